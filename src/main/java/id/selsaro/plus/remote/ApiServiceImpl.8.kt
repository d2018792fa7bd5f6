package id.selsaro.plus.remote

import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.api.user.followers.UserFollowersResponse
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

/**
 * Maps every failure to ApiResult.Error instead of throwing, so callers only branch on the result
 * type.
 */
public class ApiServiceImpl(
    private val httpClient: HttpClient
): ApiService {

    /**
     * A failed request or a body that cannot be read as UserBookmarksResponse both end up as
     * Error.
     */
    override suspend fun getUserBookmarks(code: String): ApiResult<UserBookmarksResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Config and headers are read on each call, so changes apply to the next request
                // without rebuilding the client.
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("user/bookmarks") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("code", code)
                }.body<UserBookmarksResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Catching Exception also catches CancellationException, so a cancelled caller
            // receives an Error result rather than cancellation propagating.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getUserFollowers(code: String, page: Int?): ApiResult<UserFollowersResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("user/followers") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("code", code)
                    // Ktor's parameter skips null values, so a null page sends no page query
                    // parameter at all.
                    parameter("page", page)
                }.body<UserFollowersResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

}
