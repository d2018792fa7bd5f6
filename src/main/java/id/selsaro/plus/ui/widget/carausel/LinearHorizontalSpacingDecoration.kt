package id.selsaro.plus.ui.widget.carausel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * innerSpacing pixels between neighbouring items of a horizontal list, half on each side.
 */
class LinearHorizontalSpacingDecoration(private val innerSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) 0 else innerSpacing / 2
        outRect.right = if (position == state.itemCount - 1) 0 else innerSpacing / 2
    }
}
