/*
 * Lists the two gender options, each with a string id and a display title.
 */
package id.selsaro.plus.data.state

enum class Gender(val id: String, val title: String) {
    MALE("male", "Laki-Laki"),
    FEMALE("female", "Perempuan"),
    ;
}
