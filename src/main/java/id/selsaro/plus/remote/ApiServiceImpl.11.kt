package id.selsaro.plus.remote

import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl : ApiService {

    private val httpClient: HttpClient

    /**
     * Runs the request on the IO dispatcher, and any exception from building, sending or decoding
     * it comes back as ApiResult.Error rather than being thrown.
     */
    override suspend fun getDiscoverPosts(page: Int?): ApiResult<FeedResponse> = try {
        withContext(Dispatchers.IO) {
            // Config and headers are read on every call, so a changed base URL or header applies
            // to the next request.
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.get("feed/posts/discover") {
                // Prefix the relative path with the configured base URL.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                // A null page leaves the query parameter out entirely.
                parameter("page", page)
            }
            // Decoding happens inside the try, so a malformed body also becomes an Error.
            ApiResult.Success(response.body<FeedResponse>())
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun getFollowedPosts(page: Int?): ApiResult<FeedResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.get("feed/posts/followed") {
                // Prefix the relative path with the configured base URL.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                parameter("page", page)
            }
            ApiResult.Success(response.body<FeedResponse>())
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

}
