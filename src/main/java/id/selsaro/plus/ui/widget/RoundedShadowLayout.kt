package id.selsaro.plus.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A card-like container: rounded corners (8dp) that clip the content, and a soft shadow from its
 * elevation (2dp unless the layout sets one).
 */
class RoundedShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val cornerRadius = 8 * resources.displayMetrics.density

    init {
        if (elevation == 0f) elevation = 2 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
