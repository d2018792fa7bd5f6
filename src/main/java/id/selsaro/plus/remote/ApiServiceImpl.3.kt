package id.selsaro.plus.remote

import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the class ApiServiceImpl. This part implements the
// sign-in call: it builds the request, sends it, stores the returned account
// and maps failures to an error result. Members used here but declared
// elsewhere in the class:
//
// private fun apiConfig(): ApiConfig
// private suspend fun apiHeaders(): Headers
// private suspend fun parseError(e: Exception): BaseResponse
class ApiServiceImpl(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase
) : ApiService {

    override suspend fun signIn(signInRequest: SignInRequest): ApiResult<SignInResponse> {
        try {
            // Network, preferences and database work all run on the IO dispatcher.
            return withContext(Dispatchers.IO) {

                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()

                // SIGN_IN_URL is relative; the url() call below rebuilds it from the configured
                // base. If baseUrl is null the URL becomes empty.
                val response = httpClient.post(SIGN_IN_URL) {
                    // Prefix the configured base URL to the request path
                    url(baseUrl?.let { it + url.encodedPath }.orEmpty())
                    headers {
                        appendAll(headers)
                    }
                    setBody(signInRequest)
                }.body<SignInResponse>()

                // A non-OK code still returns Success carrying the raw response, so callers must
                // check response.code; token, account row and cache are only written on OK.
                if (response.code != "OK") {
                    return@withContext ApiResult.Success(response)
                }

                // The token is stored before the database write; if that write throws, the token
                // stays set while the error is returned.
                preferences.mobileToken = response.data.mobileToken
                val account = response.data.account
                val accountData: AccountData = AccountData(
                    code = account.code,
                    username = account.username,
                    displayName = account.displayName,
                    profileRole = account.profileRole,
                    profileImage = account.profileImage,
                    profileBio = account.profileBio,
                    gender = account.gender,
                    dateOfBirth = account.dateOfBirth,
                    email = account.email
                )
                // Clear before insert so the table holds only the signed-in account, never a
                // previous user's row.
                appDatabase.accountDao().apply {
                    clear()
                    insert(accountData)
                }
                preferences.accountCache = AccountCache(
                    code = account.code,
                    goodCodes = response.data.goods
                )
                return@withContext ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Any failure, including network, body parsing or database errors, maps to Error via
            // parseError instead of propagating.
            return ApiResult.Error(parseError(e))
        }
    }

}

private const val SIGN_IN_URL = "auth/third-party/sign-in"
