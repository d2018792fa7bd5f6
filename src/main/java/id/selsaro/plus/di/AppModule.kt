/*
 * Provides app-wide singletons: the preferences manager and a preconfigured Custom Tabs intent.
 * For the intent, the method starts an asynchronous bind to the Chrome Custom Tabs service, then
 * builds the intent straight away and attaches extra headers to it. The connection callback runs
 * later and writes the client and session into local variables captured by the callback.
 */
package id.selsaro.plus.di

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * PreferencesManager.init is called once because of the singleton scope, and every consumer
     * shares that instance.
     */
    @Provides @Singleton
    fun providePreferences(@ApplicationContext appContext: Context) =
        PreferencesManager.init(appContext)

    @Provides @Singleton
    fun provideCustomTabsIntent(@ApplicationContext appContext: Context): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()
        var customTabsClient: CustomTabsClient? = null
        var session: CustomTabsSession? = null
        // Binding returns immediately. When Chrome connects, the callback warms up the browser and
        // sets a new session on the builder. If Chrome is absent or the bind fails, the callback
        // never runs.
        CustomTabsClient.bindCustomTabsService(appContext, "com.android.chrome",
            object : CustomTabsServiceConnection() {
                override fun onServiceDisconnected(name: ComponentName?) = Unit
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    client.also { customTabsClient = it }.warmup(0)
                    val newSession = client.newSession(object : CustomTabsCallback() {})
                    if (newSession != null) {
                        session = newSession
                        builder.setSession(newSession)
                    }
                    if (session != null) builder.setSession(session!!)
                }
            }
        )

        return builder.build().also {
            val headers = Bundle().apply {
                putString("x-app-package-name", "id.selsaro.plus")
                putInt("x-app-version-code", 11)
            }
            // Browser.EXTRA_HEADERS asks the browser to send these entries as HTTP headers when it
            // loads the URL.
            it.intent.putExtra(Browser.EXTRA_HEADERS, headers)
        }
    }
}
