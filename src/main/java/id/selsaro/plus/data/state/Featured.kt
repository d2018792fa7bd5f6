/*
 * Lists the featured categories, each with a string id and a display label.
 */
package id.selsaro.plus.data.state

enum class Featured(val id: String, val label: String) {
    HOT("hot", "Hot"),
    RECOMMENDED("rekomendasi", "Rekomendasi"),
    COLORED("berwarna", "Berwarna"),
}
