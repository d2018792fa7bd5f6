package id.selsaro.plus.ui.widget.carausel

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import id.selsaro.plus.data.model.ImageCarousel
import id.selsaro.plus.utils.Extension.loadImage

/**
 * One carousel picture: cropped to fill the item, with rounded (8dp) corners.
 */
class OverlayImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val cornerRadius = 8 * resources.displayMetrics.density

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    fun setImage(image: ImageCarousel) {
        loadImage(image.image)
    }
}
