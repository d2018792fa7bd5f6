package id.selsaro.plus.ui.viewer.webtoon

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Page list that reports single taps and the release of a press. Touching the list stops any
 * running scroll, so a press held longer than the long-press timeout counts as a hold.
 */
class WebtoonRecyclerView(context: Context) : RecyclerView(context) {

    private var tapListener: ((MotionEvent) -> Unit)? = null
    private var holdReleaseListener: ((Boolean) -> Unit)? = null
    private var downTime = 0L

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tapListener?.invoke(e)
            return true
        }
    })

    fun setTapListener(listener: (MotionEvent) -> Unit) {
        tapListener = listener
    }

    /**
     * The listener gets true when the press lasted at least the long-press timeout.
     */
    fun setHoldReleaseListener(listener: (Boolean) -> Unit) {
        holdReleaseListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downTime = e.eventTime
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                holdReleaseListener?.invoke(e.eventTime - downTime >= ViewConfiguration.getLongPressTimeout())
            }
        }
        return super.onTouchEvent(e)
    }
}
