package id.selsaro.plus.remote

import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.api.config.main.MainResponse
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file holds part of the ApiServiceImpl class: the remote calls that load
// the main configuration and the init configuration, and the error handling for them.
// Members used here but declared in other parts of the class:
//   private fun apiConfig(): ApiConfig
//   private suspend fun apiHeaders(): Headers
//   private suspend fun parseError(e: Exception): BaseResponse
class ApiServiceImpl(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun getMain(): ApiResult<MainResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()
                // Headers are fetched before the request is built, so the same values are sent and
                // cached.
                val response = httpClient.prepareGet {
                    url("config/main")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                }.execute()
                val result = response.body<MainResponse>()
                val owned = result.data?.accountInfo?.goods
                // The account cache is written only when the response code is exactly "OK", so a
                // failed or non-OK reply leaves the previous cache in place. The member code is
                // taken from the request headers, not the response.
                if (result.code == "OK") preferences.setAccountCache(AccountCache(apiHeaders["x-member-code"], owned))
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            // Every exception, including network, parsing and cancellation, is turned into
            // ApiResult.Error through parseError, so callers never see a throw.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun init(): ApiResult<InitResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()
                val response = httpClient.preparePost {
                    url("config/init")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                }.execute()
                val result = response.body<InitResponse>()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

}
