package id.selsaro.plus.remote

import id.selsaro.plus.data.api.user.following.UserFollowingResponse
import id.selsaro.plus.data.api.user.visitors.UserVisitorsResponse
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
 * Both endpoints take the same code and page query and differ only in path and response type.
 */
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun getUserFollowing(code: String?, page: Int?): ApiResult<UserFollowingResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Config and headers are read on every call, so changes apply to the next request.
                // A null baseUrl leaves the request URL empty.
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()

                val response = httpClient.get("user/following") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                    // A null code or page adds no query parameter, so both can be left out to use
                    // the server defaults.
                    parameter("code", code)
                    parameter("page", page)
                }
                ApiResult.Success(response.body<UserFollowingResponse>())
            }
        } catch (e: Exception) {
            // Any exception, whether from the request, a non-success response or body decoding,
            // becomes an ApiResult.Error, so callers never see an exception.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getUserVisitors(code: String?, page: Int?): ApiResult<UserVisitorsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()

                val response = httpClient.get("user/visitors") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                    parameter("code", code)
                    parameter("page", page)
                }
                ApiResult.Success(response.body<UserVisitorsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
