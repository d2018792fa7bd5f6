/*
 * Lists the reader auto-scroll modes, each with a stored string id and a display title.
 */
package id.selsaro.plus.data.state

enum class AutoScrollMode(val id: String, val title: String) {
    SCROLL("scroll", "Putar Otomatis"),
    TAP_SIDE("tap_side", "Tap Samping"),
    INACTIVE("inactive", "Manual"),
}
