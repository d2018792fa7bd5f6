package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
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

/**
 * Implements ApiService over a shared HttpClient; every call runs on Dispatchers.IO and turns any
 * Exception into ApiResult.Error instead of throwing.
 */
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun reactReplyDelete(
        replyHashId: String
    ): ApiResult<BaseResponse> {
        return try {
            // The try wraps withContext, so failures inside the IO block, including a response
            // body that does not decode, still land in the catch below.
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseUrl

                val endpoint = "react/reply/delete"
                val headers = apiHeaders()

                // The endpoint is relative here; the url call inside the block replaces it with
                // baseUrl plus this path, so baseUrl must end with a slash.
                val response = httpClient.post(endpoint) {
                    // Prefix the endpoint path with the configured base URL; no base URL gives an empty URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(headers) }
                    setBody(
                        buildJsonObject {
                            put("reply_hash_id", replyHashId)
                        }
                    )
                }.body<BaseResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Catching Exception also catches coroutine cancellation, which then comes back as an
            // error result.
            return ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getPreviewSeries(seriesId: String): ApiResult<PreviewSeriesResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseUrl

                val endpoint = "preview/series"
                val headers = apiHeaders()

                val response = httpClient.get(endpoint) {
                    // Prefix the endpoint path with the configured base URL; no base URL gives an empty URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(headers) }
                    // The series id travels as a query parameter, giving for example
                    // preview/series?series_id=42.
                    parameter("series_id", seriesId)
                }.body<PreviewSeriesResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            return ApiResult.Error(parseError(e))
        }
    }
}
