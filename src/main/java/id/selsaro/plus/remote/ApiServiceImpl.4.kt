package id.selsaro.plus.remote

import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val httpClient: HttpClient,
    private val preferences: PreferencesManager,
    private val appDatabase: AppDatabase
) : ApiService {
    // Sends the sign-out request, then clears the local account and bookmark data
    // when the server answers "OK".
    override suspend fun signOut(): ApiResult<SignOutResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                // The request has no inline host: url("auth/sign-out") sets only the path, then
                // the second url call replaces it with baseUrl followed by that encoded path, so
                // the path must be set first.
                val res = httpClient.post {
                    method = HttpMethod.Post
                    url("auth/sign-out")
                    // Prefixes the configured base URL to the request path.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<SignOutResponse>()
                // Local data is cleared only on a "OK" code; any other code is still returned as
                // Success with the account and bookmarks left intact.
                if (res.code == "OK") {
                    preferences.mobileToken = ""
                    preferences.accountCache = null
                    appDatabase.accountDao().clear()
                    appDatabase.bookmarkDao().clear()
                }
                ApiResult.Success(res)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
