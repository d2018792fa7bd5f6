package id.selsaro.plus.ui.widget.carausel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal list whose centred item is shown in full, while items away from the centre shrink
 * and fade: one item width from the centre they are 1/inactiveScale of their size with
 * inactiveAlpha opacity, e.g. scale 1.5 and alpha 0.34 give two thirds size at a third opacity.
 */
class ProminentLayoutManager(
    context: Context,
    private val inactiveScale: Float = 1.5f,
    private val inactiveAlpha: Float = 0.34f,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val centerX = width / 2f
        val smallest = 1f / inactiveScale
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val childWidth = child.width.takeIf { it > 0 } ?: continue
            // 0 at the centre, 1 from one item width away
            val distance = (abs(childCenterX - centerX) / childWidth).coerceAtMost(1f)
            val scale = 1f - (1f - smallest) * distance
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = 1f - (1f - inactiveAlpha) * distance
        }
    }
}
