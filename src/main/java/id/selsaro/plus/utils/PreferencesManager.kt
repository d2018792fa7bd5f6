/*
 * Keeps app settings, tokens and cached server objects in one private SharedPreferences file named
 * "main". The companion's init must run before any instance is built or any property is read,
 * because every accessor goes through the static lateinit handle it sets. Init also captures the
 * default downloads URI. Simple values sit under fixed keys, while structured objects are stored
 * as JSON and decoded with Extension.json, falling back to null, a default or an empty list when
 * decoding fails. Every write commits synchronously, so setters block until the change is saved.
 */
package id.selsaro.plus.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.core.content.edit

import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.model.InitData
import id.selsaro.plus.data.model.QueryKey
import id.selsaro.plus.data.model.ReaderSettings
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.data.state.MaxPixelSet
import id.selsaro.plus.service.download.DownloadTask

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PreferencesManager {
    /**
     * Reading the shared handle here means constructing an instance before init throws
     * UninitializedPropertyAccessException.
     */
    val prefs: SharedPreferences = preferences

    companion object {
        /**
         * Shared by all instances, so calling init again repoints every existing instance at the
         * new handle.
         */
        private lateinit var preferences: SharedPreferences
        /**
         * Stays empty until init runs, and getDownloadFolder falls back to it.
         */
        private var defaultDownloadsDir: String = ""

        fun init(context: Context): PreferencesManager {
            preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)
            defaultDownloadsDir = Uri.fromFile(DiskUtil.getDefaultRootDir(context, "downloads")).toString()

            return PreferencesManager()
        }
    }

    /**
     * Matches the stored enum name, so a missing key or a renamed entry resolves to
     * AppTheme.DEFAULT.
     */
    var appTheme: AppTheme
        get() = AppTheme.entries.firstOrNull { x -> x.name == preferences.getString("pref_app_theme_id", "") } ?: AppTheme.DEFAULT
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_app_theme_id", value.name)
            }
        }

    var disclaimerAgreed: Boolean
        get() = preferences.getBoolean("pref_disclaimer_agreed", false)
        set(value) {
            preferences.edit(commit = true) {
                putBoolean("pref_disclaimer_agreed", value)
            }
        }

    var fcmToken: String
        get() = preferences.getString("pref_fcm_token", "") ?: ""
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_fcm_token", value)
            }
        }

    var mobileToken: String
        get() = preferences.getString("pref_mobile_token", "") ?: ""
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_mobile_token", value)
            }
        }

    var apiConfig: ApiConfig?
        get() {
            // An absent key returns "", which is not null and so gets past the elvis. Decoding it
            // throws, and runCatching turns that into null, as it does for any unparsable JSON.
            val value = preferences.getString("pref_api_config", "") ?: return null

            return runCatching {
                Extension.json.decodeFromString<ApiConfig>(value)
            }.getOrNull()
        }
        set(value) {
            preferences.edit(commit = true) {
                // A null value is encoded as the JSON literal null. Decoding that as a non-null
                // ApiConfig fails, so the getter reads it back as null.
                val data = Json.encodeToString(value)

                putString("pref_api_config", data)
            }
        }

    var lastInitData: InitData?
        get() {
            val value = preferences.getString("pref_last_init_data", "") ?: return null

            return runCatching {
                Extension.json.decodeFromString<InitData>(value)
            }.getOrNull()
        }
        set(value) {
            preferences.edit(commit = true) {
                val data = Json.encodeToString(value)

                putString("pref_last_init_data", data)
            }
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var usePushNotification: Boolean
        get() = preferences.getBoolean("pref_use_push_notification", true)
        set(value) {
            preferences.edit(commit = true) {
                putBoolean("pref_use_push_notification", value)
            }
        }

    var accountCache: AccountCache?
        get() {
            val value = preferences.getString("pref_account_cache", "") ?: return null

            return runCatching {
                Extension.json.decodeFromString<AccountCache>(value)
            }.getOrNull()
        }
        set(value) {
            preferences.edit(commit = true) {
                val data = Json.encodeToString(value)

                putString("pref_account_cache", data)
            }
        }

    var shouldLaunchAppReview: Boolean
        get() = preferences.getBoolean("pref_should_launch_app_review", true)
        set(value) {
            preferences.edit(commit = true) {
                putBoolean("pref_should_launch_app_review", value)
            }
        }

    /**
     * Holds 0L until a time is first stored.
     */
    var askAppReviewTime: Long
        get() = preferences.getLong("pref_ask_app_review_date", 0L)
        set(value) {
                preferences.edit(commit = true) {
                putLong("pref_ask_app_review_date", value)
            }
        }

    var maxPixelSet: MaxPixelSet
        get() {
            val id = preferences.getString("pref_max_pixel_set", "") ?: ""

            // Looks up by id rather than by enum name, so an unknown or missing id resolves to
            // NORMAL.
            return MaxPixelSet.entries.firstOrNull { x -> x.id == id } ?: MaxPixelSet.NORMAL
        }
        set(value) {
            preferences.edit(commit = true) {
                // Passes the value through the same id lookup, so the stored id always belongs to
                // an existing entry.
                putString("pref_max_pixel_set", (MaxPixelSet.entries.firstOrNull { x -> x.id == value.id } ?: MaxPixelSet.NORMAL).id)
            }
        }

    var readerSettings: ReaderSettings
        get() {
            val readerSettings = preferences.getString("pref_reader_settings", "").let {
                if (it == null) return@let null

                runCatching {
                    Extension.json.decodeFromString<ReaderSettings>(it)
                }.getOrNull()
            } ?: ReaderSettings()

            // Reads and decodes accountCache on every get, so a missing or unparsable account
            // counts as not subscribed. Only the returned copy is masked, but writing that copy
            // back through the setter replaces the stored choices.
            val subscribed = accountCache?.goods?.isSubscribed == true

            // Marathon and auto scroll are only kept for subscribed accounts
            return readerSettings.copy(
                useMarathon = if (subscribed) readerSettings.useMarathon else false,
                autoScrollMode = readerSettings.autoScrollMode.takeIf { subscribed } ?: AutoScrollMode.INACTIVE.id,
            )
        }
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_reader_settings", Json.encodeToString(value))
            }
        }

    var stickerCache: StickerAllResponse?
        get() {
            val value = preferences.getString("pref_sticker_cache", "") ?: return null

            return runCatching {
                Extension.json.decodeFromString<StickerAllResponse>(value)
            }.getOrNull()
        }
        set(value) {
            preferences.edit(commit = true) {
                val data = Json.encodeToString(value)

                putString("pref_sticker_cache", data)
            }
        }

    var mainAlertDismissedAt: String
        get() = preferences.getString("pref_main_alert_dismissed_at", "") ?: ""
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_main_alert_dismissed_at", value)
            }
        }

    var appMigration: Map<String, String>
        get() {
            // Stored as a list of QueryKey, not as a JSON object. A failed decode gives null,
            // which orEmpty turns into an empty map.
            val value = preferences.getString("pref_app_migration", "").let {
                if (it == null) return@let emptyList()

                runCatching {
                    Extension.json.decodeFromString<List<QueryKey>>(it)
                }.getOrNull()
            }

            // A null value becomes "", and with duplicate keys the last one wins: [a=1, a=2] gives
            // {a=2}.
            return value.orEmpty().associate { x -> x.key to x.value.orEmpty() }
        }
        set(value) {
            preferences.edit(commit = true) {
                putString("pref_app_migration", Json.encodeToString(value.map { QueryKey(key = it.key, value = it.value) }))
            }
        }

    /**
     * Needs a non-empty code that equals the cached memberCode and a cached subscribed flag. With
     * no cached account, the comparison against null makes it false.
     */
    fun isSubscribed(memberCode: String): Boolean {
        if (memberCode.isEmpty()) return false

        // Each accountCache access decodes the JSON again, so this method parses it twice.
        val subscribed = accountCache?.goods?.isSubscribed == true

        return memberCode == accountCache?.memberCode && subscribed
    }

    fun getDownloadFolder(): String? {
        // Returns the default captured at init when no folder is stored.
        return preferences.getString("pref_download_folder", defaultDownloadsDir)
    }

    fun setDownloadFolder(folder: String?) {
        preferences.edit(commit = true) {
            // A null folder removes the key, so later reads return the default directory again.
            putString("pref_download_folder", folder)
        }
    }

    fun getDownloadThread(): Int {
        // Defaults to one thread. The setter stores any Int without a range check.
        return preferences.getInt("pref_download_thread", 1)
    }

    fun setDownloadThread(value: Int) {
        preferences.edit(commit = true) {
            putInt("pref_download_thread", value)
        }
    }

    fun getDownloadTasks(): List<DownloadTask> {
        // Stored under the "pref_download_workers" key. A missing key or corrupt JSON gives an
        // empty list, so a decode failure looks the same as having no tasks.
        val value = preferences.getString("pref_download_workers", "").let {
            if (it == null) return@let emptyList()

            runCatching {
                Extension.json.decodeFromString<List<DownloadTask>>(it)
            }.getOrNull()
        }

        return value ?: emptyList()
    }

    fun setDownloadTasks(value: List<DownloadTask>) {
        preferences.edit(commit = true) {
            putString("pref_download_workers", Json.encodeToString(value))
        }
    }
}
