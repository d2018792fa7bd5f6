package id.selsaro.plus.remote

import id.selsaro.plus.data.api.preview.PreviewChapterResponse
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
) : ApiService {

    override suspend fun getPreviewChapter(
        seriesId: String,
        chapterId: String,
    ): ApiResult<PreviewChapterResponse> = try {
        withContext(Dispatchers.IO) {
            // Config and headers are read once per call, so each request sees the current
            // settings.
            val (baseUrl, requestHeaders) = apiConfig().baseUrl to apiHeaders()
            httpClient.get("preview/chapter") {
                // Path "preview/chapter" becomes the encoded path, so a non-null base URL is
                // prefixed to it; a null base URL yields an empty URL rather than throwing here.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                parameter("series_id", seriesId)
                parameter("chapter_id", chapterId)
            }.body<PreviewChapterResponse>().let { ApiResult.Success(it) }
        }
    } catch (e: Exception) {
        // Any failure, including network, decoding or a missing base URL, becomes ApiResult.Error
        // instead of propagating.
        ApiResult.Error(parseError(e))
    }

    override suspend fun getAllSticker(): ApiResult<StickerAllResponse> {
        // Reads the persisted cache before any network call, so a matching cache avoids the
        // request entirely.
        val cache = preferences.stickerCache
        val cachedUpdatedAt = cache?.updatedAt
        val appUpdatedAt = preferences.lastInitData?.mainConfig?.stickerUpdatedAt

        // Reuse the cached stickers while their timestamp matches the one from the last init data.
        if (cache != null && !cachedUpdatedAt.isNullOrEmpty() && !appUpdatedAt.isNullOrEmpty()) {
            // Both timestamps must be non-empty and equal; otherwise the list is fetched again.
            if (cachedUpdatedAt == appUpdatedAt) return ApiResult.Success(cache)
        }

        return try {
            withContext(Dispatchers.IO) {
                val (baseUrl, requestHeaders) = apiConfig().baseUrl to apiHeaders()
                // A successful fetch overwrites the cache, whose updatedAt is compared on later
                // calls.
                httpClient.get("sticker/all") {
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<StickerAllResponse>()
                    .also { preferences.stickerCache = it }
                    .let { ApiResult.Success(it) }
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
