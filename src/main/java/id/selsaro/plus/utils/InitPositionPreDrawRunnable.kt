/*
 * Moves a RecyclerView item to where its snap helper would settle it, by turning the helper's snap
 * distance into a scroll offset.
 */
package id.selsaro.plus.utils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class InitPositionPreDrawRunnable(private val view: View, private val manager: RecyclerView.LayoutManager, private val position: Int, private val snapHelper: SnapHelper?, private val recyclerView: RecyclerView) : Runnable {

    override fun run() {
        val snapView = manager.findViewByPosition(position)
        // If the item at position is not laid out, or snapHelper is null, the list is left as it
        // is.
        if (snapView != null) {
            val snapPixels = snapHelper?.calculateDistanceToFinalSnap(manager, snapView)
            // Only the x distance is used, negated, so a distance of -400 becomes an offset of
            // 400; scrolling happens only with a LinearLayoutManager.
            if (snapPixels != null) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, -snapPixels[0])
            }
        }
    }
}
