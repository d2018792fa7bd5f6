/*
 * Sets the auto-scroll button's bottom margin from the bottom container's current height, which is
 * 0 before layout and leaves only autoScrollSpace.
 */
package id.selsaro.plus.ui.component.reader

import android.view.View
import android.view.ViewGroup

// Keeps the auto-scroll button above the bottom menu.
class SetMenuVisibilityBottomMarginRunnable(
    private val view: View,
    private val activity: ReaderActivity,
    private val autoScrollSpace: Int,
) : Runnable {
    override fun run() {
        activity.binding.ivPlayAutoScroll.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // For example, a height of 120 and a space of 16 give a margin of 136.
                bottomMargin = activity.binding.bottomContainer.height + autoScrollSpace
            }
        }
    }
}
