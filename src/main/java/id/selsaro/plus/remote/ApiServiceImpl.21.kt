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

internal class ApiServiceImpl(
    private val httpClient: HttpClient,
) : ApiService {

    override suspend fun reactChapterAdd(
        seriesId: String,
        chapterId: String,
        emote: String,
    ): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            // Config and headers are read once, before the request builder runs, so the builder
            // only applies values that are already resolved.
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            httpClient.post("react/chapter/add") {
                // Prefix the relative path with the configured base URL, or clear it when none is set
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers {
                    appendAll(requestHeaders)
                }
                // The body is a JSON object with three string fields, sent as given, even when
                // empty.
                setBody(buildJsonObject {
                    put("series_id", seriesId)
                    put("chapter_id", chapterId)
                    put("emote", emote)
                })
            }.body<BaseResponse>()
        }.let {
            ApiResult.Success(it)
        }
    } catch (e: Exception) {
        parseError(e).let {
            ApiResult.Error(it)
        }
    }

}
