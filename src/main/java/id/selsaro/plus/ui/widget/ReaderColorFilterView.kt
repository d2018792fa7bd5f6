/*
 * Overlay view that paints its whole area with one color, blended with what is drawn beneath it by
 * a selectable PorterDuff mode. setNightShift shows it or removes it from layout.
 */
package id.selsaro.plus.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class ReaderColorFilterView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val colorFilterPaint = Paint()

    init {
        // Not clickable, so touches pass through to the views below.
        isClickable = false
        isFocusable = false
        // Starts with a default tint in mode 5, which is DARKEN.
        setFilterColor(Color.argb(78, 115, 82, 61), 5)
    }

    fun setFilterColor(color: Int, filterMode: Int) {
        colorFilterPaint.color = color
        // Codes 1 to 5 choose a blend mode. Any other value, including 0, draws the color plainly
        // over the content.
        val mode = when (filterMode) {
            1 -> PorterDuff.Mode.MULTIPLY
            2 -> PorterDuff.Mode.SCREEN
            3 -> PorterDuff.Mode.OVERLAY
            4 -> PorterDuff.Mode.LIGHTEN
            5 -> PorterDuff.Mode.DARKEN
            else -> PorterDuff.Mode.SRC_OVER
        }
        colorFilterPaint.xfermode = PorterDuffXfermode(mode)
        // Redraws so the new color and mode take effect at once.
        invalidate()
    }

    fun setNightShift(enabled: Boolean) {
        visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPaint(colorFilterPaint)
    }

}
