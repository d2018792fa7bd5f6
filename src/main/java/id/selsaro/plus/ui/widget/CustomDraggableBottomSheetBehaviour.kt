/*
 * Limits bottom-sheet dragging to one child view: each intercepted touch turns dragging on only
 * when it lands inside draggableView's bounds.
 */
package id.selsaro.plus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CustomDraggableBottomSheetBehaviour<V : View>(context: Context, attr: AttributeSet?) :
    BottomSheetBehavior<V>(context, attr) {

    var draggableView: View? = null

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // While draggableView is null, the draggable flag is left as it was.
        draggableView?.let {
            setDraggable(parent.isPointInChildBounds(it, event.x.toInt(), event.y.toInt()))
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
