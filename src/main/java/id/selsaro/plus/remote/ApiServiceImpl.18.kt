package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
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

// Comment delete and reply list requests, each built on the IO dispatcher,
// with failures mapped to an error result.
class ApiServiceImpl(private val httpClient: HttpClient) : ApiService {
    override suspend fun commentDelete(hashId: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Config and headers are read inside the IO context, before the request builder
                // runs, so the builder only copies ready values.
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/delete") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(buildJsonObject {
                        put(
                            key = "hash_id",
                            value = hashId
                        )
                    })
                }.body<BaseResponse>())
            }
        } catch (e: Exception) {
            // Any exception from config, the request or body decoding ends up here as an error
            // result.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getReplies(replyListRequest: ReplyListRequest): ApiResult<ReplyListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.get("reply/list") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter(
                        key = "comment_hash_id",
                        value = replyListRequest.commentHashId
                    )
                    // use_parent is true only on the first page: a null page counts as page 1, so
                    // null or 1 give true and 2 or more give false.
                    parameter(
                        key = "use_parent",
                        value = (replyListRequest.page ?: 1) < 2
                    )
                    parameter(
                        key = "sort_type",
                        value = replyListRequest.sortType
                    )
                    // A null page is passed straight to parameter, which leaves it out of the
                    // query, while use_parent still treats it as page 1.
                    parameter(
                        key = "page",
                        value = replyListRequest.page
                    )
                }.body<ReplyListResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
