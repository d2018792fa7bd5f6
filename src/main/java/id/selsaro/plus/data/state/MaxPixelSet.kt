/*
 * Offers maximum pixel presets, each mapping a string id and title to a pixel count that rises
 * from 4000 to 10000 in steps of 2000.
 */
package id.selsaro.plus.data.state

enum class MaxPixelSet(val id: String, val title: String, val pixel: Int) {
    NORMAL(id = "normal", title = "Normal", pixel = 4000),
    MEDIUM(id = "medium", title = "Medium", pixel = 6000),
    HIGH(id = "high", title = "High", pixel = 8000),
    ULTRA(id = "ultra", title = "Ultra", pixel = 10000),
}
