/*
 * Passes an app bar's lift-on-scroll updates to a callback as elevation and background colour,
 * dropping the progress value.
 */
package id.selsaro.plus.utils

import com.google.android.material.appbar.AppBarLayout

class LiftOnScrollListener(private val onLifted: (elevation: Float, backgroundColor: Int) -> Unit): AppBarLayout.LiftOnScrollProgressListener() {

    override fun onUpdate(elevation: Float, backgroundColor: Int, progress: Float) {
        onLifted.invoke(elevation, backgroundColor)
    }
}
