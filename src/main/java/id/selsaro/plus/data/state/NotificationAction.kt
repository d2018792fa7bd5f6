/*
 * Lists notification action kinds, each identified only by a lowercase snake_case string id that
 * matches its constant name, for example ACCOUNT_SIGN_OUT maps to account_sign_out.
 */
package id.selsaro.plus.data.state

enum class NotificationAction(val id: String) {
    API_CONFIG(id = "api_config"),
    BROWSER(id = "browser"),
    BOOKMARK(id = "bookmark"),
    CHAPTER(id = "chapter"),
    DEFAULT(id = "default"),
    INIT(id = "init"),
    PURCHASE(id = "purchase"),
    REPLY(id = "reply"),
    REPORT(id = "report"),
    SERIES(id = "series"),
    USER(id = "user"),
    ACCOUNT_SIGN_OUT(id = "account_sign_out")
}
