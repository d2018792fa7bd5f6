package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on Dispatchers.IO and returns an ApiResult instead of throwing, so callers only
 * need to check for Success or Error.
 */
class ApiServiceImpl(private val httpClient: HttpClient) :
    ApiService {

    override suspend fun replyAdd(replyAddRequest: ReplyAddRequest): ApiResult<ReplyAddResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // The config and headers are read again on every request, so changes take effect
                // on the next call.
                val baseUrl = apiConfig().baseUrl
                val header = apiHeaders()

                httpClient.post {
                    method = HttpMethod.Post
                    // This must come before the next url call, which reads the encoded path this
                    // sets.
                    url("reply/add")
                    // Prefix the relative endpoint path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(header) }
                    setBody(replyAddRequest)
                }.body<ReplyAddResponse>().let { ApiResult.Success(it) }
            }
        } catch (error: Exception) {
            // Failures while sending the request or parsing the body end up here as
            // ApiResult.Error.
            ApiResult.Error(parseError(error))
        }
    }

    override suspend fun replyUpdate(replyUpdateRequest: ReplyUpdateRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val header = apiHeaders()

                httpClient.post {
                    method = HttpMethod.Post
                    // This must come before the next url call, which reads the encoded path this
                    // sets.
                    url("reply/update")
                    // Prefix the relative endpoint path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(header) }
                    setBody(replyUpdateRequest)
                }.body<BaseResponse>().let { ApiResult.Success(it) }
            }
        } catch (error: Exception) {
            ApiResult.Error(parseError(error))
        }
    }

}
