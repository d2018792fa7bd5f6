/*
 * Waits for a view's next global layout pass, unregisters itself, and hands the view's laid-out
 * width and height to a callback once.
 */
package id.selsaro.plus.utils

import android.view.View
import android.view.ViewTreeObserver

import kotlin.jvm.internal.Ref

class DimensionsLayoutListener(private val view: View, private val layoutListener: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>, private val onDimensionsReady: (width: Int, height: Int) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A null Ref element throws UninitializedPropertyAccessException and nothing is removed.
     */
    override fun onGlobalLayout() {
        // The listener reference is expected to be set before the first layout pass
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener.element ?: throw UninitializedPropertyAccessException("lateinit property layoutListener has not been initialized"))
        // Removing first means layout changes made by the callback cannot fire this listener
        // again.
        onDimensionsReady.invoke(view.width, view.height)
    }
}
