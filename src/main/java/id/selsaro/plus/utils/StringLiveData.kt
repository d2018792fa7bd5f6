package id.selsaro.plus.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The string stored under key, as LiveData: observers get the current value when they become
 * active and every later write of that key.
 */
fun SharedPreferences.stringLiveData(key: String, default: String): LiveData<String> =
    SharedPreferenceStringLiveData(this, key, default)

private class SharedPreferenceStringLiveData(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: String,
) : LiveData<String>() {

    // The listener is kept in a field because SharedPreferences holds registered listeners only
    // weakly. A lambda passed inline could be collected and stop firing.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = read()
    }

    // The `?: default` keeps the value non-null for LiveData<String>.
    private fun read(): String = prefs.getString(key, default) ?: default

    override fun onActive() {
        super.onActive()
        // The value is read again on each activation, because writes made while the listener was
        // unregistered were not seen.
        value = read()
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
