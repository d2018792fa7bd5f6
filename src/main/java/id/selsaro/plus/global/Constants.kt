/*
 * Holds app-wide constants: a few scalar values, the string keys for stored preferences, share and
 * legal page urls, and the report reasons offered in three contexts. The three public report lists
 * are filtered views of one private master list, so each reason's label and its isEmail and
 * isMessage flags are defined once.
 */
package id.selsaro.plus.global

import id.selsaro.plus.data.model.ReportType

object Constants {

    const val BROKEN_IMAGE_URL = "https://static.thenounproject.com/png/2932881-200.png"
    const val MAX_PIXEL_IMAGE_HEIGHT = 4000
    const val WORK_DOWNLOAD_DATA = "work_download_data"
    const val SESSION_ID_KEY = "SESSION_ID"

    //SHARED PREFERENCES
    const val PREF_APP_THEME_ID = "pref_app_theme_id"
    const val PREF_LAST_INIT_DATA = "pref_last_init_data"
    const val PREF_MOBILE_TOKEN = "pref_mobile_token"
    const val PREF_FCM_TOKEN = "pref_fcm_token"
    const val PREF_ACCOUNT_CACHE = "pref_account_cache"
    const val PREF_API_CONFIG = "pref_api_config"
    const val PREF_DOWNLOAD_THREAD = "pref_download_thread"
    /**
     * Stored values are keyed by the string, not the constant name, so this name and its value may
     * differ. Changing any key string here leaves values stored under the old key unread.
     */
    const val PREF_DOWNLOAD_TASKS = "pref_download_workers"
    const val PREF_DOWNLOAD_FOLDER = "pref_download_folder"
    const val PREF_STICKER_CACHE = "pref_sticker_cache"
    const val PREF_APP_MIGRATION = "pref_app_migration"
    const val PREF_SHOULD_LAUNCH_APP_REVIEW = "pref_should_launch_app_review"
    const val PREF_ASK_APP_REVIEW_DATE = "pref_ask_app_review_date"
    const val PREF_READER_SETTINGS = "pref_reader_settings"
    const val PREF_MAX_PIXEL_SET = "pref_max_pixel_set"
    const val PREF_DISCLAIMER_AGREED = "pref_disclaimer_agreed"
    const val PREF_USE_PUSH_NOTIFICATION = "pref_use_push_notification"
    const val PREF_MAIN_ALERT_DISMISSED_AT = "pref_main_alert_dismissed_at"

    //URLS
    const val SHARE_URL = "https://reader-site.example/share/"
    const val PRIVACY_POLICY_URL = ""
    const val TERMS_URL = ""

    /**
     * Must stay declared above the filtered lists. Object properties initialize top to bottom, and
     * a list filtered before this one is set would hit a null reference.
     */
    private val reportTypes: List<ReportType> = listOf(
        ReportType(type = "spam", name = "Spam"),
        ReportType(type = "hate_speech", name = "Ujaran kebencian"),
        ReportType(type = "spoiler", name = "Spoiler kejauhan"),
        ReportType(type = "misinformation", name = "Penipuan atau informasi palsu"),
        ReportType(type = "sexual", name = "Konten dewasa"),
        ReportType(type = "violence", name = "Konten kekerasan atau menjijikan"),
        ReportType(type = "privacy_violation", name = "Pelanggaran privasi"),
        ReportType(type = "external_promotion", name = "Promosi eksternal"),
        ReportType(type = "gamble", name = "Perjudian dan penipuan"),
        ReportType(type = "inappropriate", name = "Nama tidak pantas"),
        ReportType(type = "broken_content", name = "Konten rusak", isMessage = true),
        ReportType(type = "copyright_violation", name = "Pelanggaran hak cipta", isEmail = true, isMessage = true),
        ReportType(type = "other", name = "Masalah lain", isEmail = true, isMessage = true),
    )

    val reportSeries: List<ReportType> = reportTypes.filter {
        listOf(
            "broken_content",
            "hate_speech",
            "misinformation",
            "sexual",
            "violence",
            "copyright_violation",
            "other"
        ).contains(it.type)
    }

    val reportComment: List<ReportType> = reportTypes.filter {
        listOf(
            "spam",
            "hate_speech",
            "spoiler",
            "misinformation",
            "sexual",
            "violence",
            "privacy_violation",
            "external_promotion",
            "gamble",
            "other"
        ).contains(it.type)
    }

    /**
     * Likewise inappropriate, listed first here, lands sixth of seven, after violence and before
     * other.
     */
    val reportMember: List<ReportType> = reportTypes.filter {
        listOf(
            "inappropriate",
            "spam",
            "hate_speech",
            "misinformation",
            "sexual",
            "violence",
            "other",
        ).contains(it.type)
    }
}
