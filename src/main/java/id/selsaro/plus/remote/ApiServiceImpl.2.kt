package id.selsaro.plus.remote

import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.register.RegisterResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase,
) : ApiService {

    override suspend fun register(registerRequest: RegisterRequest): ApiResult<RegisterResponse> {
        return try {
            // The network call and the database writes both run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post {
                    method = HttpMethod.Post
                    // The relative path is set first so its encoded path can be read back and
                    // prefixed with the base URL below.
                    url("auth/third-party/register")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(registerRequest)
                }.body<RegisterResponse>()

                // Only an "OK" code stores the token and account, but every decoded response is
                // still returned as Success, so callers must check the code themselves.
                if (response.code == "OK") {
                    with(response) {
                        // The token is saved before the account rows are replaced.
                        preferences.setMobileToken(data.mobileToken)
                        with(data.account) {
                            AccountData(
                                code = code,
                                username = username,
                                displayName = displayName,
                                profileRole = profileRole,
                                profileImage = profileImage,
                                profileBio = profileBio,
                                gender = gender,
                                dateOfBirth = dateOfBirth,
                                email = email,
                            )
                        }
                    }.also {
                        appDatabase.accountDao().apply {
                            // Clearing before inserting leaves exactly one stored account, the one
                            // just registered.
                            clear()
                            insert(it)
                        }
                    }
                }

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Any exception, including a failed body decode or database write, becomes an Error
            // result instead of propagating.
            ApiResult.Error(parseError(e))
        }
    }

}
