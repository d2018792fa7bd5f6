package id.selsaro.plus.remote

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.di.ApiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.ServerSocket

/**
 * ApiServiceImpl as the real Hilt component builds it (here through FcmService's injected fields),
 * over HTTP to the stand-in server, and the API config it follows.
 */
class ApiServiceImplTest : AppTestBase() {

    @After
    fun clearRemoteConfig() {
        // Remote config defaults would otherwise carry over into the next test.
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
    }

    /**
     * Only the index URL and the timestamp differ from the server's own config.
     */
    private fun config(indexPath: String, timestamp: Int) = ApiConfig(
        server.baseUrl, "${server.origin}/$indexPath/", server.baseContentUrl, timestamp,
    )

    private fun json(config: ApiConfig) = Json.encodeToString(ApiConfig.serializer(), config)

    private fun errorCode(result: ApiResult<*>) = (result as? ApiResult.Error)?.error?.code

    @Test
    fun newerOfRemoteAndSavedConfigIsUsed() = runBlocking {
        val saved = injected.preferences.apiConfig!!
        // An older remote config (its index path does not exist) loses to the saved one.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("api_config_json" to json(config("nowhere", saved.timestamp - 1))))
        assertTrue(injected.apiService.getContentGenres() is ApiResult.Success)
        // A newer one wins.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("api_config_json" to json(config("nowhere", saved.timestamp + 1))))
        // NOT_FOUND shows the newer config's /nowhere/ index path was really used.
        assertEquals("NOT_FOUND", errorCode(injected.apiService.getContentGenres()))
    }

    @Test
    fun anUnreachableServerIsReportedAsItsFailureWhileOnlineAndAsOfflineWithNoNetwork() = runBlocking {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network is marked as validated Wi-Fi with internet, so the app sees itself as
        // online.
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // A newer config sends the index to a port nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        val saved = injected.preferences.apiConfig!!
        // The host is the server's own, with only the port changed.
        val unreachable = ApiConfig(server.baseUrl, "${server.origin.substringBeforeLast(':')}:$closedPort/", server.baseContentUrl, saved.timestamp + 1)
        Firebase.remoteConfig.setDefaultsAsync(mapOf("api_config_json" to json(unreachable)))
        val error = (injected.apiService.getContentGenres() as ApiResult.Error).error
        assertEquals("ANDROID_ERROR", error.code)
        // While online, the connection failure is reported as-is rather than as the offline
        // message.
        assertNotEquals("Oops, internet offline", error.message)

        // With no active network, the module reports offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertTrue(ApiModule.provideIsOffline(app))
    }

    @Test
    fun tokenHeadersAreSentOnlyWithAStoredAccount() = runBlocking {
        val api = injected.apiService
        val token = server.idTokenFor("open-1", "reader@example.org", "Reader")
        // An unknown account: the server's error body comes back as the error.
        assertEquals("RETURN_TO_REGISTER", errorCode(api.signIn(SignInRequest(token, "open-1", "google.com"))))

        val registered = api.register(RegisterRequest(token, "open-1", "google.com", "Reader", null, null))
        assertTrue(registered is ApiResult.Success)
        // Registering stores the account row that member headers depend on.
        assertTrue(db.accountDao().getDetails().first() != null)
        assertEquals("OK", (api.getAccountDetails() as ApiResult.Success).response.code)

        // The token stays saved, but without the account row no member headers are sent.
        db.accountDao().clear()
        assertTrue(injected.preferences.mobileToken.isNotEmpty())
        // "Please sign in first" is the server's answer to a call that carries no member headers.
        val error = (api.getAccountDetails() as ApiResult.Error).error
        assertEquals("UNAUTHORIZED" to "Please sign in first", error.code to error.message)
    }

    @Test
    fun apiConfigPushReplacesOnlyAnOlderSetting() {
        val saved = injected.preferences.apiConfig!!
        val newer = config("index", saved.timestamp + 1)
        // A pushed api_config with a newer timestamp replaces the saved setting.
        deliverPush("action_id" to "api_config", "data" to json(newer))
        assertEquals(newer, injected.preferences.apiConfig)
        // This config is older than the one now saved, so it is ignored.
        deliverPush("action_id" to "api_config", "data" to json(config("old", saved.timestamp)))
        assertEquals(newer, injected.preferences.apiConfig)
    }
}
