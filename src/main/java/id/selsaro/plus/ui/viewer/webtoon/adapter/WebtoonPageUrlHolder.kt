/*
 * Shows one reader page loaded from a URL inside a RecyclerView row. A placeholder container with
 * a logo and a hidden error message sits behind an image view that is created on first bind.
 * bindItem shows the logo, hides the image and starts the load through ImageUtil with a Glide
 * listener. On failure the logo gives way to a tappable error text that asks the adapter to rebind
 * the row. On success the container hides and the row wraps the image, while recycle clears the
 * Glide request on the image view.
 */
package id.selsaro.plus.ui.viewer.webtoon.adapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import id.selsaro.plus.R
import id.selsaro.plus.utils.Extension.dpToPx
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.setOnClickTrampoline
import id.selsaro.plus.utils.ImageUtil

class WebtoonPageUrlHolder(
    private val frame: FrameLayout,
    private val screenHeight: Int,
    private val maxPixelImageHeight: Int? = null
) : RecyclerView.ViewHolder(frame) {

    private var imageView: ImageView? = null
    /**
     * Both are assigned by createPageContainer during pageContainer's initializer; their null
     * initializers run first only because they are declared above it.
     */
    private var imageViewLoader: ImageView? = null
    private var textViewOnError: TextView? = null
    /**
     * Runs before init, so the container is the frame's first child and the image view added later
     * is stacked above it.
     */
    private val pageContainer: FrameLayout = createPageContainer()

    init {
        val bg = frame.context.getColorFromAttr(R.attr.bgReader)
        frame.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                screenHeight
            )
        frame.setBackgroundColor(bg)
    }

    /**
     * Creates the single image view once, pinned to the top of the row; later binds reuse it.
     */
    private fun initImageView(): ImageView {
        if (imageView != null) return imageView!!
        return ImageView(frame.context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP
                }
            imageView = this
            frame.addView(this)
        }
    }

    private fun createPageContainer(): FrameLayout {
        val container = FrameLayout(frame.context)
        val bgColor = container.context.getColorFromAttr(R.attr.greyLightColor)
        val textColor = container.context.getColorFromAttr(R.attr.greyMedDarkColor)

        val imageViewPlaceholder = ImageView(frame.context).apply {
            isVisible = false
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
            // The logo is sized to 26dp tall, with its width following from adjustViewBounds.
            setImageResource(R.drawable.app_text_logo_gray)

            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    26.dpToPx
                ).apply {
                    gravity = Gravity.CENTER
                }
        }

        val textPlaceholder = TextView(frame.context).apply {
            isVisible =  false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text = container.context.getString(R.string.failed_load_image_message)
            includeFontPadding = false
            setTextColor(textColor)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            // Tapping the error text reloads this page
            setOnClickTrampoline {
                // bindingAdapter is null when the holder is not bound to an adapter, and then the
                // tap does nothing.
                bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
            }
        }

        container.apply {
            setBackgroundColor(bgColor)
            addView(imageViewPlaceholder)
            addView(textPlaceholder)

            imageViewLoader = imageViewPlaceholder
            textViewOnError = textPlaceholder

            // The container is one screen tall, so a wrapping row is still a full screen high
            // whenever the container is visible.
            frame.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight)
        }
        return container
    }

    fun recycle() {
        // Only the request is cleared; the next bindItem restores every visibility.
        imageView?.let {
            Glide.with(frame.context).clear(it)
        }
    }

    fun bindItem(imageUrl: String) {
        // Undoes whatever a previous failure or success left: logo on, error text off, image
        // hidden.
        pageContainer.isVisible = true
        imageViewLoader?.isVisible = true
        textViewOnError?.isVisible = false

        initImageView().run {
            isVisible = false
            ImageUtil.loadReaderImageUrl(frame.context, imageUrl, this, object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The image is still GONE, so WRAP_CONTENT measures only the screen-tall
                    // container; on a 2000 px screen the failed row stays 2000 px.
                    pageContainer.isVisible = true
                    imageViewLoader?.isVisible = false
                    textViewOnError?.isVisible = true
                    frame.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    frame.invalidate()
                    // Returning false leaves the failure to Glide's normal handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    textViewOnError?.isVisible = false
                    imageViewLoader?.isVisible = false
                    isVisible = true
                    // GONE drops the container's screen height from measurement, so the
                    // WRAP_CONTENT below sizes the row by the image alone.
                    pageContainer.isVisible = false
                    frame.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    frame.invalidate()
                    // Returning false lets Glide put the drawable into the image view itself.
                    return false
                }
            }, maxPixelImageHeight)
        }
    }
}
