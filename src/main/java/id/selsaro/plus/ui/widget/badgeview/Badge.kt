package id.selsaro.plus.ui.widget.badgeview

import android.view.View

/**
 * A count shown at a corner of another view. Each setter returns the badge, so calls chain.
 */
interface Badge {
    /** Above 0 shows the number (99+ beyond 99), 0 hides the badge, below 0 shows a plain dot. */
    fun setBadgeNumber(badgeNumber: Int): Badge

    /** Gravity.TOP / BOTTOM combined with START / END (or LEFT / RIGHT). */
    fun setBadgeGravity(gravity: Int): Badge

    /** Distance from the corner; in dp when isDpValue, else in pixels. */
    fun setGravityOffset(offset: Float, isDpValue: Boolean): Badge

    /** In sp when isSpValue, else in pixels. */
    fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge

    fun setShowShadow(showShadow: Boolean): Badge

    /** The view the badge sits on; binding again moves it there. */
    fun bindTarget(targetView: View): Badge
}
