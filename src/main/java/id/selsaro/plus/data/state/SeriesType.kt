/*
 * Lists the series kinds, each with a lowercase id and display title.
 */
package id.selsaro.plus.data.state

enum class SeriesType(val id: String, val title: String) {
    MANGA("manga", "Manga"),
    MANHUA("manhua", "Manhua"),
    MANHWA("manhwa", "Manhwa");
}
