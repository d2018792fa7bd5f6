package id.selsaro.plus.ui.viewer

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

/**
 * A way of showing a chapter inside the reader. The reader adds [view] to its container and hands
 * over the items that renderReaderImages builds for it.
 */
interface BaseViewer {
    val view: View

    /**
     * Index of the last page passed in the chapter being read, used as the history marker.
     */
    fun getPageLastPosition(): Int

    fun getPageCount(): Int

    fun setItems(listItem: List<Any>)

    fun moveToPage(position: Int)

    fun handleGenericMotionEvent(event: MotionEvent): Boolean

    fun handleKeyEvent(event: KeyEvent): Boolean

    fun refresh()
}
