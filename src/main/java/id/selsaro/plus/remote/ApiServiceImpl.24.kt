package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ApiServiceImpl(
    private val httpClient: HttpClient,
) : ApiService {

    /**
     * Any exception from reading config or headers, sending the request or decoding the body is
     * returned as ApiResult.Error instead of being thrown.
     */
    override suspend fun reactReplyAdd(replyHashId: String?, emote: String?): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            // Config and headers are read inside the IO context, so any blocking work they do
            // stays off the caller's thread.
            val config = apiConfig() // get config
            val headers = apiHeaders() // get headers
            val response = httpClient.post("react/reply/add") {
                // prefix the path with the configured base url
                url(config.baseUrl?.plus(url.encodedPath) ?: "")
                // set headers
                headers {
                    appendAll(headers)
                }
                // set body
                setBody(buildJsonObject {
                    // A null replyHashId or emote is written as a JSON null, not left out of the
                    // body.
                    put("reply_hash_id", replyHashId)
                    put("emote", emote)
                })
            }
            // Decoding is part of the try, so a body that does not match BaseResponse also becomes
            // an error result.
            val rp = response.body<BaseResponse>()
            ApiResult.Success(rp)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun getReactReplies(hashId: String?, page: Int?): ApiResult<ReactListResponse> = try {
        withContext(Dispatchers.IO) {
            val config = apiConfig() // get config
            val headers = apiHeaders() // get headers
            val response = httpClient.get("react/reply/list") {
                // prefix the path with the configured base url
                url(config.baseUrl?.plus(url.encodedPath) ?: "")
                // set headers
                headers {
                    appendAll(headers)
                }
                // Ktor skips a parameter whose value is null, so a null page or hashId is left out
                // of the query.
                parameter("page", page)
                parameter("reply_hash_id", hashId)
            }
            val rp = response.body<ReactListResponse>()
            ApiResult.Success(rp)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

}
