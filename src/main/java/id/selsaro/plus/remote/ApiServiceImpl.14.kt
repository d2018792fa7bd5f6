package id.selsaro.plus.remote

import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.Extension.then
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase,
) : ApiService {

    override suspend fun bookmarkAdd(bookmarkAddRequest: BookmarkAddRequest): ApiResult<BookmarkAddResponse> {
        return try {
            // Network call and database insert both run on the IO dispatcher so the caller's
            // thread never blocks.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post("bookmark/add") {
                    // prefix the relative path with the base url, or use an empty url without one
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    setBody(bookmarkAddRequest)
                }.body<BookmarkAddResponse>()
                // The local row is written only when the server answers code "OK"; any other code
                // still returns Success with that response, so callers must check code themselves.
                if (response.code == "OK") {
                    // insert to bookmark
                    val bookmarkData = BookmarkData(
                        seriesId = bookmarkAddRequest.seriesId,
                        seriesTitle = bookmarkAddRequest.seriesTitle,
                        seriesCoverImage = bookmarkAddRequest.seriesCoverImage,
                        useNotify = bookmarkAddRequest.useNotify?.then { 1 }
                    )

                    // A failing insert is caught below and reported as Error, even though the
                    // server already stored the bookmark.
                    appDatabase.bookmarkDao().insert(bookmarkData)
                }
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Every exception, including HTTP, decoding and database failures, becomes
            // ApiResult.Error instead of propagating.
            ApiResult.Error(parseError(e))
        }
    }

}
