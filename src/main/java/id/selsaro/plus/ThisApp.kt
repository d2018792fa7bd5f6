package id.selsaro.plus

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import javax.inject.Inject

@HiltAndroidApp
class ThisApp : Hilt_ThisApp(), Configuration.Provider {

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager builds its workers through Hilt, so @HiltWorker classes get their dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Injection runs in super.onCreate, so the fields are set from here on.
        super.onCreate()
        // This is set only after injection, so readers always get an instance whose fields are
        // ready. Reading it before onCreate has run throws, because the property is lateinit.
        instance = this
        s = s()
    }

    /**
     * The app's secret. Its source is not part of this project, so it gives no key: the value is
     * empty, and the checks that need a key fail.
     */
    fun s(): String = ""

    /**
     * Applies the saved preferences to the running app: the stored theme picks the night mode.
     */
    fun syncPreferences() {
        // This needs the injected preferences. Calling it before onCreate throws, because the
        // field is lateinit and still unset.
        Utility.switchAppCompactTheme(preferences.appTheme)
    }

    companion object {
        lateinit var instance: ThisApp
            private set

        /**
         * The secret as read at start; null until the app has been created.
         */
        var s: String? = null
            private set
    }
}
