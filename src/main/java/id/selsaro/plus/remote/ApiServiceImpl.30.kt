package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Requests run their network work on the IO dispatcher and turn a failure into an error result.
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun applyTrialSubscription(
        itemCode: String
    ): ApiResult<BaseResponse> {
        // The try wraps the whole block, so failures from config lookup, headers, the request or
        // body decoding all come back as ApiResult.Error instead of being thrown.
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val response = httpClient.post {
                    // The relative path is set first only so the next line can read it back from
                    // url.encodedPath and join it onto the base URL.
                    url("trial-subscription/apply")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(headers)
                    }
                    setBody(
                        buildJsonObject {
                            // The body is a JSON object holding only the item code under
                            // "item_code".
                            put("item_code", itemCode)
                        }
                    )
                }.body<BaseResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(
                parseError(e)
            )
        }
    }

    override suspend fun getContentIndex(): ApiResult<ContentIndexResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseIndexUrl
                val headers = apiHeaders()
                // A null index URL is passed on as an empty string rather than being rejected
                // here.
                val response = httpClient.get(baseUrl ?: "") {
                    headers {
                        appendAll(headers)
                    }
                    // Asks the index endpoint for the homepage content only.
                    parameter("content", "homepage")
                }.body<ContentIndexResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(
                parseError(e)
            )
        }
    }

}
