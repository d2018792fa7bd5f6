package id.selsaro.plus.remote

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both calls hit the same base content URL and tell resources apart only by the "content" and "id"
 * query parameters.
 */
class ApiServiceImpl(private val httpClient: HttpClient) : ApiService {

    /**
     * Runs the request on Dispatchers.IO. Any exception thrown while building, sending or decoding
     * is returned as ApiResult.Error rather than thrown to the caller.
     */
    override suspend fun getContentSeries(seriesId: String): ApiResult<ContentSeriesResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseContentUrl = apiConfig().baseContentUrl
                val requestHeaders = apiHeaders()
                // A missing base URL falls back to an empty one
                (baseContentUrl ?: "")
                    .let {
                        httpClient.get(it) {
                            headers {
                                appendAll(requestHeaders)
                            }
                            // "manga" selects series data at the shared endpoint. The series id is
                            // sent unchanged as "id".
                            parameter("content", "manga")
                            parameter("id", seriesId)
                        }.body<ContentSeriesResponse>()
                    }
                    .let {
                        ApiResult.Success(it)
                    }
            }
        } catch (e: Exception) {
            // parseError turns the caught exception into the payload of the error result, so a
            // failed request still yields a value.
            parseError(e).let { ApiResult.Error(it) }
        }
    }

    override suspend fun getContentChapter(chapterId: String): ApiResult<ContentChapterResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseContentUrl = apiConfig().baseContentUrl
                val requestHeaders = apiHeaders()
                // A missing base URL falls back to an empty one
                (baseContentUrl ?: "")
                    .let {
                        httpClient.get(it) {
                            headers {
                                appendAll(requestHeaders)
                            }
                            // "chapter" selects chapter content at the same endpoint as the series
                            // call.
                            parameter("content", "chapter")
                            parameter("id", chapterId)
                        }.body<ContentChapterResponse>()
                    }
                    .let {
                        ApiResult.Success(it)
                    }
            }
        } catch (e: Exception) {
            parseError(e).let { ApiResult.Error(it) }
        }
    }

}
