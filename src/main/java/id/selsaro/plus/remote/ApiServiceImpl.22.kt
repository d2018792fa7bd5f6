package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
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

class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun reactChapterDelete(
        seriesId: String,
        chapterId: String
    ): ApiResult<BaseResponse> {
        // Any failure, whether in the network call or in decoding the body, is returned as
        // ApiResult.Error instead of being thrown to the caller.
        return try {
            withContext(Dispatchers.IO) {
                // Config and headers are read once, before the request is built, so the request
                // block only uses these captured values.
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post("react/chapter/delete") {
                    // Prefix the endpoint path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    // Both IDs are sent as JSON string fields with snake_case keys.
                    setBody(buildJsonObject {
                        put("series_id", seriesId)
                        put("chapter_id", chapterId)
                    })
                }

                // Decoding happens inside the try, so a response of the wrong shape also ends as
                // an error result.
                val body = response.body<BaseResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getReactComments(
        hashId: String,
        page: Int?
    ): ApiResult<ReactListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("react/comment/list") {
                    // Prefix the endpoint path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("comment_hash_id", hashId)
                    // Ktor's parameter() adds nothing for a null value, so the first request can
                    // omit page and the server's default page applies.
                    parameter("page", page)
                }

                val body = response.body<ReactListResponse>()

                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
