package id.selsaro.plus.remote

import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call returns ApiResult rather than throwing; failures in URL building, headers or decoding
 * all end as ApiResult.Error.
 */
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {
    override suspend fun getContentSearch(
        query: String,
        page: Int?
    ): ApiResult<ContentNewsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // The page segment is only appended when a page is given; a missing base URL yields an empty URL
                val requestUrl = apiConfig().baseIndexUrl
                    ?.plus(page?.let { "page/$page/" }.orEmpty())
                    .orEmpty()
                val requestHeaders = apiHeaders()
                // The query goes out as the "s" parameter of a GET to the index URL, e.g. page 2
                // gives ".../page/2/?s=query".
                val response = httpClient.request {
                    url(requestUrl)
                    headers { appendAll(requestHeaders) }
                    parameter("s", query)
                    method = HttpMethod.Get
                }.body<ContentNewsResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Catching Exception also catches coroutine cancellation, so a cancelled search
            // returns an Error result.
            ApiResult.Error(parseError(e))
        }
    }
}
