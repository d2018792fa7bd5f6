package id.selsaro.plus.ui.widget.carausel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and the last item so that each of them can be scrolled to the middle of the
 * list.
 */
class BoundsOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams.width.takeIf { it > 0 } ?: view.width
        val offset = ((parent.width - itemWidth) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = offset
        if (position == state.itemCount - 1) outRect.right = offset
    }
}
