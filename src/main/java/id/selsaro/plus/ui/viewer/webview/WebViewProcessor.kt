package id.selsaro.plus.ui.viewer.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

/**
 * WebView of the web view viewer. It reports single taps, scrolls made by the user's finger and
 * reaching the bottom of the page.
 */
class WebViewProcessor(context: Context) : WebView(context) {

    private var tapListener: ((MotionEvent) -> Unit)? = null
    private var bottomListener: (() -> Unit)? = null
    private var scrollListener: (() -> Unit)? = null
    private var isTouching = false

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tapListener?.invoke(e)
            return true
        }
    })

    fun setTapListener(listener: (MotionEvent) -> Unit) {
        tapListener = listener
    }

    fun setBottomListener(listener: () -> Unit) {
        bottomListener = listener
    }

    fun setScrollListener(listener: () -> Unit) {
        scrollListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        isTouching = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE
        return super.onTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!canScrollVertically(1)) {
            bottomListener?.invoke()
        } else if (isTouching && t != oldt) {
            scrollListener?.invoke()
        }
    }
}
