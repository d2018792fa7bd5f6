/*
 * Pairs each app theme's style resource with a display title and a flag for whether it is a night
 * mode.
 */
package id.selsaro.plus.data.state

import id.selsaro.plus.R

enum class AppTheme(val id: Int, val title: String, val isNightMode: Boolean) {
    DEFAULT(id = R.style.Theme_Main, title = "Main", false),
    NIGHT(id = R.style.Theme_Main_Night, title = "Night", true)
}
