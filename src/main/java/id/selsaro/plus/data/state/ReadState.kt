/*
 * Marks an item as read or unread, with a string id and a display title.
 */
package id.selsaro.plus.data.state

enum class ReadState(	val id: String, val title: String) {
    UNREAD(id = "unread", title = "Belum Dibaca"),
    READ(id = "read", title = "Dibaca"),
}
