/*
 * Lists app migration steps by string id, and FIVE is the only entry.
 */
package id.selsaro.plus.data.state

enum class AppMigrations(val id: String) {
    FIVE("5");
}
