/*
 * Builds intent extra keys by prefixing each name with a shared private base, so a sender and a
 * receiver using the same constant agree on the key.
 */
package id.selsaro.plus.global

object Extras {
    /**
     * Must stay const, because the keys below are const val only while their templates refer to
     * compile-time constants alone.
     */
    private const val BASE_STRING = "main.intent.extra"

    /**
     * Each key is the base, a dot, then the name; for example, EXTRA_SERIES_ID becomes
     * main.intent.extra.EXTRA_SERIES_ID. Editing the base renames every key at once.
     */
    const val EXTRA_OPTIONS = "$BASE_STRING.EXTRA_OPTIONS"
    const val EXTRA_SERIES_TYPE = "$BASE_STRING.EXTRA_SERIES_TYPE"
    const val EXTRA_SERIES_ID = "$BASE_STRING.EXTRA_SERIES_ID"
    const val EXTRA_HASH_ID = "$BASE_STRING.EXTRA_HASH_ID"
    const val EXTRA_CHAPTER_ID = "$BASE_STRING.EXTRA_CHAPTER_ID"
    const val EXTRA_ORDER_ID = "$BASE_STRING.EXTRA_ORDER_ID"
    const val EXTRA_COMMENT_TYPE_ID = "$BASE_STRING.EXTRA_COMMENT_TYPE_ID"
    const val EXTRA_MEMBER_CODE = "$BASE_STRING.EXTRA_MEMBER_CODE"
    const val EXTRA_USER_LIST_TYPE = "$BASE_STRING.EXTRA_USER_LIST_TYPE"
    const val EXTRA_NEWS_PROPS = "$BASE_STRING.EXTRA_NEWS_PROPS"
    const val EXTRA_READER_HEADS = "$BASE_STRING.EXTRA_READER_HEADS"
    const val EXTRA_USER_LIST_HEADS = "$BASE_STRING.EXTRA_USER_LIST_HEADS"
    const val EXTRA_FEATURED_TITLE = "$BASE_STRING.EXTRA_FEATURED_TITLE"

    const val EXTRA_WEB_URL = "$BASE_STRING.EXTRA_WEB_URL"
    const val EXTRA_WEB_TITLE = "$BASE_STRING.EXTRA_WEB_TITLE"
    const val EXTRA_WEB_ACTION_TEXT = "$BASE_STRING.EXTRA_WEB_ACTION_TEXT"

    const val EXTRA_REACTION_EMOTES_JSON = "$BASE_STRING.EXTRA_REACTION_EMOTES_JSON"
    /**
     * The braces give the same result as the plain $ form used elsewhere.
     */
    const val EXTRA_TICKET_ID = "${BASE_STRING}.EXTRA_TICKET_ID"

    const val EXTRA_DOWNLOAD_HEADS = "$BASE_STRING.EXTRA_DOWNLOAD_HEADS"
    const val EXTRA_COLLECTION_NAME = "$BASE_STRING.EXTRA_COLLECTION_NAME"

    const val EXTRA_IS_OFFLINE_MODE = "$BASE_STRING.EXTRA_IS_OFFLINE_MODE"
    const val EXTRA_NOTIFICATION_DOWNLOAD = "$BASE_STRING.EXTRA_NOTIFICATION_DOWNLOAD"
    const val EXTRA_NOTIFICATION_HISTORY = "$BASE_STRING.EXTRA_NOTIFICATION_HISTORY"
    const val EXTRA_NOTIFICATION_COLLECTION = "$BASE_STRING.EXTRA_NOTIFICATION_COLLECTION"
}
