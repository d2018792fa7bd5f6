package id.selsaro.plus.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round progress for a reader page being loaded: a faint ring with an arc for the percentage.
 */
class ReaderProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var progress = 0

    private val strokeWidthPx = 4 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.argb(60, 128, 128, 128)
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(66, 133, 244)
    }

    private val bounds = RectF()

    /** Percentage from 0 to 100; values outside are clamped. */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    /** Fills the ring, then fades the bar out and hides it. */
    fun completeAndFadeOut() {
        setProgress(100)
        animate().alpha(0f).setDuration(250).withEndAction {
            visibility = GONE
            alpha = 1f
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidthPx / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        // Starts at twelve o'clock and runs clockwise: 25 draws a quarter ring.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, arcPaint)
    }
}
