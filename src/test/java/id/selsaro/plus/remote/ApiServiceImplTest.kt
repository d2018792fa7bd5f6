package id.selsaro.plus.remote

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.state.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * ApiServiceImpl as the real Hilt component builds it (here through FcmService's injected fields),
 * over HTTP to the stand-in server, and the API config it follows.
 */
class ApiServiceImplTest : AppTestBase() {

    @After
    fun clearRemoteConfig() {
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
    }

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
        assertEquals("NOT_FOUND", errorCode(injected.apiService.getContentGenres()))
    }

    @Test
    fun tokenHeadersAreSentOnlyWithAStoredAccount() = runBlocking {
        val api = injected.apiService
        val token = server.idTokenFor("open-1", "reader@example.org", "Reader")
        // An unknown account: the server's error body comes back as the error.
        assertEquals("RETURN_TO_REGISTER", errorCode(api.signIn(SignInRequest(token, "open-1", "google.com"))))

        val registered = api.register(RegisterRequest(token, "open-1", "google.com", "Reader", null, null))
        assertTrue(registered is ApiResult.Success)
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
        deliverPush("action_id" to "api_config", "data" to json(newer))
        assertEquals(newer, injected.preferences.apiConfig)
        deliverPush("action_id" to "api_config", "data" to json(config("old", saved.timestamp)))
        assertEquals(newer, injected.preferences.apiConfig)
    }
}
