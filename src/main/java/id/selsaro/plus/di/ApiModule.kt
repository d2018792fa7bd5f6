/*
 * Builds the networking pieces that ApiServiceImpl is assembled from: a Ktor client on the Android
 * engine, a fixed set of default headers, and a one-time offline flag. The client, the headers and
 * the flag are created by separate provider methods, and Dagger passes them together into
 * provideApiService, which also receives the preferences and database. The headers and the offline
 * flag are singletons, so they are computed once from the device state at first injection. The
 * client is not scoped, so each injection point gets a new client.
 */
package id.selsaro.plus.di

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.webkit.WebView
import androidx.core.os.ConfigurationCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import id.selsaro.plus.ThisApp
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.remote.ApiService
import id.selsaro.plus.remote.ApiServiceImpl
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.request.accept
import io.ktor.client.utils.buildHeaders
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
object ApiModule {

    /**
     * One timeout in milliseconds (60 seconds), shared by the request, connect and socket limits.
     */
    private const val TIME_OUT: Long = 60_000

    /**
     * Without a scope annotation, every consumer that asks for an HttpClient gets a new client
     * with its own connection pool. With expectSuccess set, a non-2xx status throws instead of
     * returning.
     */
    @Provides
    fun provideHttpClient() = HttpClient(Android) {
        // Throws a response exception for failed calls
        expectSuccess = true
        // Service timeout
        install(HttpTimeout) {
            requestTimeoutMillis = TIME_OUT
            connectTimeoutMillis = TIME_OUT
            socketTimeoutMillis = TIME_OUT
        }
        // Returned an HTTP response in JSON format
        install(ContentNegotiation) {
            json(
                json = Json {
                    // Extra response fields are ignored, and lenient parsing accepts loosely
                    // formatted JSON. Request bodies leave out properties that hold their default
                    // value or are null. A missing nullable field decodes as null.
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = false
                    explicitNulls = false
                }
            )
        }

        // Defines the default configuration of the request
        defaultRequest {
            accept(ContentType.Application.Json)
            headers {
                // A Content-Type set on an individual request is kept, and the JSON type is only
                // added when none is present.
                appendIfNameAbsent(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            }
        }
    }
    private fun configureLogging(config: LoggingConfig) = with(config) {
        logger = object : Logger {
            override fun log(message: String) {
                Log.v("Logger Ktor =>", message)
            }
        }
        level = LogLevel.ALL
    }

    private fun configureResponseObserver(config: ResponseObserverConfig) = with(config) {
        onResponse { response ->
            Log.d("TAG_HTTP_STATUS_LOGGER", response.status.value.toString())
        }
    }

    @Singleton @Provides
    fun provideDefaultHeaders(@ApplicationContext appContext: Context): Headers {
        // If creating a WebView throws, for example where no WebView provider is available, the
        // User-Agent falls back to the literal "Ktor".
        val userAgentString = runCatching { WebView(appContext).settings.userAgentString }.getOrDefault("Ktor")
        // Reads the system-wide configuration rather than the app's. When the locale list is
        // empty, the null locale gives an empty country code header.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        val countryCode = locale?.country.orEmpty()
        // The package name and version code are fixed literals. AppModule sends the same values as
        // Custom Tabs extras, so both places need to change together.
        return buildHeaders {
            append(HttpHeaders.UserAgent, userAgentString)
            append("x-secure-seeds", ThisApp.s.orEmpty())
            append("x-package-name", "id.selsaro.plus")
            append("x-version-code", "11")
            append("x-country-code", countryCode)
        }
    }

    /**
     * Evaluated once as a singleton, so this value reflects connectivity at first injection only.
     * False means a validated internet connection over Wi-Fi, VPN, cellular or Ethernet; with no
     * active network it is true.
     */
    @Provides @Singleton
    fun provideIsOffline(@ApplicationContext appContext: Context): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return true
        return !(
                activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && (
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                )
    }

    /**
     * The one ApiService instance keeps the offline flag and headers captured at first injection
     * for the life of the singleton.
     */
    @Provides @Singleton
    fun provideApiService(preferences: PreferencesManager, httpClient: HttpClient,
                          defaultHeaders: Headers, appDatabase: AppDatabase,
                          isOffline: Boolean): ApiService =
        ApiServiceImpl(preferences, httpClient, defaultHeaders, appDatabase, isOffline)
}
