package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.Extension
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class ApiServiceImpl(
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase
) : ApiService {

    // Sends the bookmark update and, on success, mirrors the notify flag into the local bookmark.
    override suspend fun bookmarkUpdate(bookmarkUpdateRequest: BookmarkUpdateRequest): ApiResult<BaseResponse> {
        return try {
            // The network call and the Room reads and writes that follow all run on the IO
            // dispatcher, keeping blocking work off the caller's thread.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request {
                    method = HttpMethod.Post
                    url("bookmark/update")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(bookmarkUpdateRequest)
                }
                response.body<BaseResponse>().also {
                    // The local bookmark changes only when the server answers "OK". Any other code
                    // is still returned as Success, leaving local data untouched.
                    if (it.code == "OK") {
                        // firstOrNull takes one snapshot of the details flow. If no local bookmark
                        // exists for the series, nothing is written.
                        appDatabase.bookmarkDao().getDetails(bookmarkUpdateRequest.seriesId)
                            .firstOrNull()?.let { data ->
                                appDatabase.bookmarkDao().update(
                                    BookmarkData(
                                        data.id,
                                        data.createdAt,
                                        data.seriesCoverImage,
                                        data.seriesId,
                                        data.seriesTitle,
                                        data.updatedAt,
                                        Extension.then(bookmarkUpdateRequest.useNotify) { 1 } ?: 0,
                                        data.updateNum,
                                        data.updateTs,
                                        data.attributesJson
                                    )
                                )
                            }
                    }
                }
            }.let {
                ApiResult.Success(it)
            }
        } catch (e: Exception) {
            // Any exception, whether network, parsing or database, becomes an ApiResult.Error
            // instead of propagating to the caller.
            ApiResult.Error(parseError(e))
        }
    }

}
