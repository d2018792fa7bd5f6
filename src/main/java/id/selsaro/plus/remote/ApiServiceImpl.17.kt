package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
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

/**
 * Every call runs on Dispatchers.IO and turns any thrown Exception into ApiResult.Error via
 * parseError, so callers get a result instead of a throw.
 */
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {
    override suspend fun commentAdd(commentAddRequest: CommentAddRequest): ApiResult<CommentAddResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // baseUrl may be null; then the request URL becomes the empty string rather than
                // the relative path alone.
                val baseUrl = apiConfig().baseUrl
                // Headers are resolved before the request block, so the builder only appends a
                // ready value.
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/add") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    // The body is serialized by the client's installed content negotiation; a
                    // missing serializer throws and is reported as ApiResult.Error.
                    setBody(commentAddRequest)
                }.body<CommentAddResponse>())
            }
        } catch (e: Exception) { ApiResult.Error(parseError(e)) }
    }
    override suspend fun commentUpdate(commentUpdateRequest: CommentUpdateRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/update") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    setBody(commentUpdateRequest)
                }.body<BaseResponse>())
            }
        } catch (e: Exception) { ApiResult.Error(parseError(e)) }
    }
}
