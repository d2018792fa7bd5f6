package id.selsaro.plus.remote

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.buildHeaders
import io.ktor.http.Headers
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import java.net.UnknownHostException
import java.nio.charset.Charset
import javax.inject.Inject

class ApiServiceImpl @Inject constructor(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
    private val defaultHeaders: Headers,
    private val appDatabase: AppDatabase,
    private val isOffline: Boolean
) : ApiService {

    /**
     * Picks the newer of the remote and cached configs. Each field falls back to a built-in URL
     * when neither config is available. Timestamp defaults to 1, so a saved default loses to any
     * decoded config with a larger timestamp.
     */
    private fun apiConfig(): ApiConfig {
        val remoteConfig = Firebase.remoteConfig
        val configJson = remoteConfig.getString("api_config_json")
        // A missing or malformed remote value decodes to null instead of throwing. The cached
        // config then wins the comparison.
        val distConfig = runCatching {
            Json.decodeFromString(ApiConfig.serializer(), configJson)
        }.getOrNull()
        val cachedConfig = preferences.apiConfig
        // Check timestamp in order to know which one is newer.
        val updatedConfig = if ((distConfig?.timestamp ?: 0) > (cachedConfig?.timestamp ?: 0)) {
            distConfig
        } else cachedConfig

        return ApiConfig(
            baseUrl = updatedConfig?.baseUrl ?: "https://main.comic-app.example/api/mobile/v1.0/",
            baseIndexUrl = updatedConfig?.baseIndexUrl ?: "https://index.comic-app.example/",
            baseContentUrl = updatedConfig?.baseContentUrl ?: "https://content.comic-app.example/",
            timestamp = updatedConfig?.timestamp ?: 1
        )
    }

    private suspend fun apiHeaders(): Headers {
        val fcmToken = preferences.getFcmToken()
        val mobileToken = preferences.getMobileToken()
        val accountData = appDatabase.accountDao().getDetails().firstOrNull()
        return buildHeaders {
            appendAll(defaultHeaders)
            append("x-fcm-token", fcmToken)
            // Member code and mobile token are sent together or not at all. They need both a
            // stored account row and a non-empty token.
            if (accountData != null && mobileToken.isNotEmpty()) {
                append("x-member-code", accountData.code)
                append("x-mobile-token", mobileToken)
            }
        }
    }

    private suspend fun parseError(e: Exception): BaseResponse {
        e.stackTraceToString().also { Log.e("REMOTE_ERROR", it) }
        return when {
            // Both deserialization failures map to the same generic parse error.
            e is JsonConvertException || e is NoTransformationFoundException -> {
                BaseResponse("INTERNAL_ERROR", "Parse error")
            }
            e is ResponseException -> {
                // The server's error body is decoded as a BaseResponse. An undecodable body falls
                // back to a parse error.
                val body = e.response.bodyAsText(Charset.defaultCharset())
                runCatching {
                    Extension.json.decodeFromString(BaseResponse.serializer(), body)
                }.getOrNull() ?: BaseResponse("INTERNAL_ERROR", "Parse error")
            }
            else -> {
                when {
                    // Offline takes precedence, so any non-HTTP failure is reported as offline
                    // while isOffline is true.
                    isOffline -> BaseResponse("NETWORK_OFFLINE", "Oops, internet offline")
                    e is UnknownHostException -> {
                        BaseResponse("ANDROID_ERROR", "Remote server error")
                    }
                    else -> BaseResponse("ANDROID_ERROR", e.message ?: "Unknown error")
                }
            }
        }
    }
}
