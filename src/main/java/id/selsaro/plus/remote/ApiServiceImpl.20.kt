package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Each call returns ApiResult.Error built by parseError instead of throwing, so callers branch on
 * the result rather than catching exceptions.
 */
class ApiServiceImpl(private val httpClient: HttpClient) : ApiService {

    override suspend fun replyDelete(hashId: String): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            // Config and headers are read once per call, before the request builder runs, so one
            // request never mixes two configurations.
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            ApiResult.Success(
                httpClient.post {
                    method = HttpMethod.Post
                    // This first url() call only sets encodedPath; the next line reads that path
                    // back and joins it to baseUrl, so the order of these two calls matters.
                    url("reply/delete")
                    // Prefix the request path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(buildJsonObject {
                        put("hash_id", hashId)
                    })
                }.body<BaseResponse>()
            )
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun getReactChapters(
        seriesId: String,
        chapterId: String,
        page: Int?
    ): ApiResult<ReactListResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            ApiResult.Success(
                httpClient.get {
                    url("react/chapter/list")
                    // Prefix the request path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("series_id", seriesId)
                    parameter("chapter_id", chapterId)
                    // Ktor omits a parameter whose value is null, so a null page sends no page key
                    // at all.
                    parameter("page", page)
                }.body<ReactListResponse>()
            )
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

}
