package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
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
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun reactCommentAdd(
        commentHashId: String,
        emote: String
    ): ApiResult<BaseResponse> = try {
        // Config, headers and the request all run on the IO dispatcher, so callers may invoke this
        // from the main thread.
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.post("react/comment/add") {
                // Prefix the endpoint path with the configured base URL; an unset base URL leaves an empty URL
                url(baseUrl?.let { it + this@post.url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                // The body is built as a JsonObject, so the client needs JSON content negotiation
                // installed to send it.
                setBody(buildJsonObject {
                    put("comment_hash_id", commentHashId)
                    put("emote", emote)
                })
            }.body<BaseResponse>()
            ApiResult.Success(response)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun reactCommentDelete(
        commentHashId: String
    ): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.post("react/comment/delete") {
                // Prefix the endpoint path with the configured base URL; an unset base URL leaves an empty URL
                url(baseUrl?.let { it + this@post.url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                setBody(buildJsonObject {
                    put("comment_hash_id", commentHashId)
                })
            }.body<BaseResponse>()
            ApiResult.Success(response)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }
}
