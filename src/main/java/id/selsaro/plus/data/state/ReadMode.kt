/*
 * Lists the two reader modes, each with a stored string id and a display title.
 */
package id.selsaro.plus.data.state

enum class ReadMode(val id: String, val title: String) {
    LAZY_LOAD(id = "lazy_load", title = "Webtoon (Lazy Load)"),
    WEB_VIEW(id = "web_view", title = "Turbo (Load at Once)")
}
