/*
 * Lays out pages like LinearLayoutManager, but with item prefetch turned off. Extra off-screen
 * layout space is fixed at construction to half the window height between the system bars. Callers
 * can ask for the last child whose end edge lies inside the parent. They can also set
 * scrollerSpeedPerPixel to tune the speed of smoothScrollToPosition.
 */
package androidx.recyclerview.widget

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

import androidx.core.view.WindowInsetsCompat

import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.utils.Extension

class WebtoonLayoutManager(private val activity: ReaderActivity) : LinearLayoutManager(activity) {

    companion object {
        /**
         * These are milliseconds per pixel for LinearSmoothScroller, so the smaller SPEED_FAST
         * scrolls quicker than SPEED_STANDARD.
         */
        const val SPEED_STANDARD = 7.8f
        const val SPEED_FAST = 4.2f

        enum class STEP {
            SPEED1, SPEED2, STOP
        }
    }

    /**
     * While this is null, smooth scrolls use SPEED_STANDARD.
     */
    var scrollerSpeedPerPixel: Float? = null

    // Half of the visible height between the system bars
    private val extraLayoutSpace = with(Extension) {
        val currentHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metric = activity.windowManager.currentWindowMetrics
            val insets = metric.windowInsets.getInsets(WindowInsets.Type.systemBars())
            metric.bounds.height() - insets.bottom - insets.top
        } else {
            val decorView = activity.window.decorView
            val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            activity.resources.displayMetrics.heightPixels - insets.bottom - insets.top
        }
        // For example, a 2400-pixel window with an 80-pixel top bar and a 120-pixel bottom bar
        // gives (2400 - 120 - 80) / 2 = 1100.
        currentHeight / 2
    }

    var scrollerStep: Companion.STEP = Companion.STEP.STOP

    init {
        isItemPrefetchEnabled = false
    }

    @Deprecated("Deprecated in Java")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return extraLayoutSpace
    }

    fun findLastEndVisibleItemPosition(): Int {
        ensureLayoutState()
        // Current start index, inclusive
        val start = 0

        // Current end index, exclusive
        val end = childCount

        // Search backwards for a view whose end lies at or before the end of the parent
        val view = if (mOrientation == HORIZONTAL) {
            // Children are scanned from the last index down to 0, since the -1 bound is exclusive.
            // With the acceptable flags set to 0, only a child whose end is at or before the
            // parent's end can match, and the first match wins.
            mHorizontalBoundCheck.findOneViewWithinBoundFlags(
                end - 1,
                start - 1,
                ViewBoundsCheck.FLAG_CVE_EQ_PVE or ViewBoundsCheck.FLAG_CVE_LT_PVE,
                0
            )
        } else {
            mVerticalBoundCheck.findOneViewWithinBoundFlags(
                end - 1,
                start - 1,
                ViewBoundsCheck.FLAG_CVE_EQ_PVE or ViewBoundsCheck.FLAG_CVE_LT_PVE,
                0
            )
        }
        // The result is -1 when there are no children or every child ends past the parent's end.
        return if (view == null) {
            -1
        } else {
            getPosition(view)
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A scroll starts only while the list can still move downward. Otherwise, or when
        // recyclerView is null, the call does nothing.
        if (recyclerView?.canScrollVertically(1) == true) {
            startSmoothScroll(object : LinearSmoothScroller(activity) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    return scrollerSpeedPerPixel ?: SPEED_STANDARD
                }
            }.apply {
                this.targetPosition = position
            })
        }
    }
}
