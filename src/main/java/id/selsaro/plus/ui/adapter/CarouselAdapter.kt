/*
 * Lays out carousel images whose width follows each image's aspect ratio, within bounds taken from
 * the parent. In loop mode the item count is effectively unbounded and positions wrap around the
 * image list. Clicking an image scrolls the RecyclerView so that image is centered.
 */
package id.selsaro.plus.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.data.model.ImageCarousel
import id.selsaro.plus.ui.widget.carausel.OverlayImageView
import id.selsaro.plus.utils.Extension.dpToPx
import id.selsaro.plus.utils.Extension.smoothScrollToCenteredPosition
import kotlin.math.roundToInt

class CarouselAdapter(
    private val images: List<ImageCarousel>,
    private val isLoop: Boolean = false
) : RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    private var hasInitParentDimensions = false
    private var maxImageWidth: Int = 0
    private var maxImageHeight: Int = 0
    private var maxImageAspectRatio: Float = 1f

    override fun getItemCount(): Int {
        return if (isLoop) Integer.MAX_VALUE else images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The bounds are measured once, from the first parent, and kept for every later holder.
        if (!hasInitParentDimensions) {
            maxImageWidth = parent.width - (56.dpToPx * 2)
            maxImageHeight = parent.height
            maxImageAspectRatio = maxImageWidth.toFloat() / maxImageHeight.toFloat()
            hasInitParentDimensions = true
        }
        return ViewHolder(OverlayImageView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val image = if (isLoop) images[position % images.size] else images[position]
        val aspectRatio = image.aspectRatio
        // Take a 1000×500 parent with a 56dp inset of 56px per side: the width cap is 888 and the
        // cap ratio is 1.776. An image with ratio 1.0 gets width 500, and one with ratio 2.0 gets
        // the 888 cap.
        val imageWidth = if (aspectRatio < maxImageAspectRatio) {
            (maxImageHeight * aspectRatio).roundToInt()
        } else {
            maxImageWidth
        }
        // A height of -1 is MATCH_PARENT.
        viewHolder.overlayImageView.layoutParams = RecyclerView.LayoutParams(imageWidth, -1)
        viewHolder.overlayImageView.setImage(image)
        viewHolder.overlayImageView.setOnClickListener {
            val rv = viewHolder.overlayImageView.parent as RecyclerView
            rv.smoothScrollToCenteredPosition(position)
        }
    }

    inner class ViewHolder(val overlayImageView: OverlayImageView) :
        RecyclerView.ViewHolder(overlayImageView)
}
