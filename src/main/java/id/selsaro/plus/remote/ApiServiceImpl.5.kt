package id.selsaro.plus.remote

import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
    private val appDatabase: AppDatabase,
) : ApiService {

    override suspend fun getAccountDetails(): ApiResult<AccountDetailsResponse> {
        return try {
            // Network and database work both run on the IO dispatcher, so callers may invoke this
            // from the main thread.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get {
                    // Set first so the relative path is available as url.encodedPath for the base
                    // URL prefix below.
                    url("account/details")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<AccountDetailsResponse>()
                // Any code other than "OK" returns the response unchanged, skipping the local
                // account update and the cache write.
                if (response.code != "OK")
                    return@withContext ApiResult.Success(response)
                response.apply {
                    // A null account also returns the response as-is, so nothing is stored
                    // locally.
                    val account = data.account
                        ?: return@withContext ApiResult.Success(this)
                    appDatabase.accountDao().update(
                        AccountData(
                            code = account.code,
                            username = account.username,
                            displayName = account.displayName,
                            profileRole = account.profileRole,
                            profileImage = account.profileImage,
                            profileBio = account.profileBio,
                            gender = account.gender,
                            dateOfBirth = account.dateOfBirth,
                            email = account.email,
                        ),
                    )

                    // The cache is written only when goods are present, keyed by the account code;
                    // absent goods leave any earlier cache untouched.
                    data.goods?.let {
                        preferences.setAccountCache(
                            AccountCache(
                                account.code,
                                it,
                            ),
                        )
                    }
                }.let {
                    ApiResult.Success(it)
                }
            }
        } catch (e: Exception) {
            // Any exception from the request, body parsing or local writes becomes an Error result
            // instead of propagating.
            ApiResult.Error(parseError(e))
        }
    }

}
