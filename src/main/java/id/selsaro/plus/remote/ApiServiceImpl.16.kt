package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.local.AppDatabase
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
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase
) : ApiService {

    // region Bookmark
    override suspend fun bookmarkDelete(seriesId: String): ApiResult<BaseResponse> {
        // Any exception, including from the database delete, is turned into ApiResult.Error rather
        // than thrown, so callers only branch on the result type.
        return try {
            // Config and headers are read inside the IO context, since apiConfig and apiHeaders
            // may do blocking work.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val result = httpClient.post {
                    url("bookmark/delete")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { this.appendAll(requestHeaders) }
                    setBody(buildJsonObject {
                        put("series_id", seriesId)
                    })
                }.body<BaseResponse>()
                // The local bookmark row is removed only after the server call returned and its
                // body parsed; a network or decode failure skips this, so local and remote stay in
                // step.
                appDatabase.bookmarkDao().delete(seriesId)
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getComments(commentListRequest: CommentListRequest): ApiResult<CommentListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val result = httpClient.get {
                    url("comment/list")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { this.appendAll(requestHeaders) }
                    // Ktor drops a parameter whose value is null, so unset filters are simply
                    // omitted from the query.
                    parameter("series_id", commentListRequest.seriesId)
                    parameter("chapter_id", commentListRequest.chapterId)
                    parameter("sort_type", commentListRequest.sortType)
                    parameter("page", commentListRequest.page)
                }.body<CommentListResponse>()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // endregion
}
