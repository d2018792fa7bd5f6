package id.selsaro.plus.remote

import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApiServiceImpl(
    private val httpClient: HttpClient,
) : ApiService {
    override suspend fun getUserDetails(
        code: String,
    ): ApiResult<UserDetailsResponse> =
        try {
            // Config, headers and the request are all read on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val client = httpClient
                // The path is set first and then rewritten by prefixing the base URL to its
                // encoded path, so the relative path must be set before this line reads it.
                val response = client.request {
                    url("user/details")
                    // Prefix the path with the configured base URL; no base URL leaves it empty
                    url(baseUrl?.let { it + url.encodedPath } ?: "")

                    headers {
                        appendAll(headers)
                    }

                    // Ktor sends the code as a query parameter, encoding it as needed.
                    parameter("code", code)

                    method = HttpMethod.Get
                }
                val body = response.body<UserDetailsResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    override suspend fun getUserComments(
        code: String,
        page: Int?,
    ): ApiResult<UserCommentsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val client = httpClient
                val response = client.request {
                    url("user/comments")
                    url(baseUrl?.let { it + url.encodedPath } ?: "")

                    headers {
                        appendAll(headers)
                    }

                    parameter("code", code)
                    // Ktor skips a null parameter value, so a null page sends no page query at
                    // all.
                    parameter("page", page)

                    method = HttpMethod.Get
                }
                val body = response.body<UserCommentsResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
}
