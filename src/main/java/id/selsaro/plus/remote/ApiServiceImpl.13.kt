package id.selsaro.plus.remote

import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class ApiServiceImpl(
    private val httpClient: HttpClient, private val appDatabase: AppDatabase
) : ApiService {
    override suspend fun getBookmarks(): ApiResult<BookmarkListResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val headers = apiHeaders()
            val response = httpClient.get("bookmark/list") {
                // Without a configured base URL the request URL becomes an empty string.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
            }.body<BookmarkListResponse>()
            // A response whose code is not "OK" is still returned as Success, and the local
            // bookmark table is left untouched.
            if (response.code != "OK") return@withContext ApiResult.Success(response)
            val existingBookmarks = appDatabase.bookmarkDao().getAll().firstOrNull() ?: emptyList()
            val bookmarks = response.data.orEmpty().map { details ->
                // Keep the locally tracked update state of the same series
                val oldDetails = existingBookmarks.firstOrNull { oldDetail ->
                    oldDetail.seriesId == details.seriesId
                }
                // A null id lets the database assign a new key on insert.
                BookmarkData(
                    id = null,
                    createdAt = details.createdAt,
                    seriesCoverImage = details.seriesCoverImage,
                    seriesId = details.seriesId,
                    seriesTitle = details.seriesTitle,
                    updatedAt = details.updatedAt,
                    useNotify = details.useNotify,
                    updateNum = oldDetails?.updateNum,
                    updateTs = oldDetails?.updateTs,
                    attributesJson = oldDetails?.attributesJson
                )
            }
            // The table is cleared and refilled rather than merged, so series missing from the
            // server response are dropped locally. The old rows were read before this point so
            // their update state could be carried over.
            appDatabase.bookmarkDao().clear()
            appDatabase.bookmarkDao().insert(*bookmarks.toTypedArray())
            return@withContext ApiResult.Success(response)
        }
    } catch (error: Exception) {
        // Any exception, including a network or body-parsing failure, becomes an Error result
        // instead of propagating.
        ApiResult.Error(parseError(error))
    }
}
