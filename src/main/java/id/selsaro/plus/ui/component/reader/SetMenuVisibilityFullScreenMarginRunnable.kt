package id.selsaro.plus.ui.component.reader

import android.view.View
import android.view.ViewGroup

// Keeps the auto-scroll button clear of the bottom inset unless the reader is full screen.
class SetMenuVisibilityFullScreenMarginRunnable(
    private val view: View,
    private val activity: ReaderActivity,
    private val isFullScreen: Boolean,
    private val autoScrollSpace: Int,
) : Runnable {
    override fun run() {
        activity.binding.ivPlayAutoScroll.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Full screen hides the system bars, so only the fixed spacing applies; otherwise
                // the bottom inset is added, e.g. 48 + 16 = 64.
                if (isFullScreen) {
                    bottomMargin = autoScrollSpace
                } else {
                    bottomMargin = activity.bottomInsets + autoScrollSpace
                }
            }
        }
    }
}
