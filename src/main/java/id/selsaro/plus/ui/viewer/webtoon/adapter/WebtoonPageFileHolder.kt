/*
 * Shows one locally stored reader page inside a RecyclerView row. The row holds an overlay with a
 * page number and a progress bar, plus an image view created on first bind. bindItem resets the
 * overlay and hands the file to ImageUtil with a Glide listener. The listener's callbacks then
 * swap the overlay for the image and resize the row. recycle blanks the number and clears the
 * Glide request on the image view, so a reused holder does not show the old page.
 */
package id.selsaro.plus.ui.viewer.webtoon.adapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hippo.unifile.UniFile
import id.selsaro.plus.R
import id.selsaro.plus.ui.widget.ReaderProgressBar
import id.selsaro.plus.utils.Extension.dpToPx
import id.selsaro.plus.utils.ImageUtil

class WebtoonPageFileHolder(
    private val frame: FrameLayout,
    private val screenHeight: Int
) : RecyclerView.ViewHolder(frame) {

    private var imageView: ImageView? = null
    /**
     * Set inside createProgressBar, which runs as progressBar's initializer, so it is always
     * assigned before any method reads it.
     */
    private lateinit var progressContainer: ViewGroup
    private var textProgress: TextView? = null
    /**
     * Properties initialize in declaration order: imageView and textProgress get their nulls
     * first, then this call assigns progressContainer and textProgress. Moving this declaration
     * above textProgress would let that null overwrite the text view. It also runs before init, so
     * the overlay becomes the frame's first child.
     */
    private val progressBar: ReaderProgressBar = createProgressBar()

    /**
     * Each row starts one screen tall so unloaded pages take space. A loaded page switches it to
     * WRAP_CONTENT; a page that fails keeps the screen height.
     */
    init {
        frame.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                screenHeight
            )
    }

    /**
     * Builds the image view once per holder and reuses it on later binds; because it is added
     * after the overlay, it is stacked above it.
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
                )
            imageView = this
            frame.addView(this)
        }
    }

    private fun createProgressBar(): ReaderProgressBar {
        progressContainer = FrameLayout(frame.context)
        frame.addView(progressContainer, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight)
        val progress = ReaderProgressBar(frame.context).apply {
            val size = 68.dpToPx
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // The bar's top sits a quarter screen down; on a 2000 px screen that is 500 px.
                setMargins(0, screenHeight / 4, 0, 0)
            }
        }
        val textView = TextView(frame.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            text = ""
            setTextColor(ContextCompat.getColor(frame.context, R.color.grey_dark))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Starting 21dp below the bar's top puts the number inside the 68dp bar's area;
                // the bar is added after the text, so it is drawn on top of it.
                setMargins(0, (screenHeight / 4) + 21.dpToPx, 0, 0)
            }
        }
        progressContainer.addView(textView)
        progressContainer.addView(progress)
        textProgress = textView
        return progress
    }

    fun recycle() {
        // Only the number and the request are reset; visibility and row height are set again by
        // the next bindItem and its callbacks.
        textProgress?.text = ""
        imageView?.let {
            Glide.with(frame.context).clear(it)
        }
    }

    fun bindItem(uniFile: UniFile, position: Int) {
        // The label is 1-based: position 0 shows "1".
        textProgress?.text = (position + 1).toString()
        progressContainer.isVisible = true
        progressBar.isVisible = true
        // No other setProgress call is made here; the bar next changes only through
        // completeAndFadeOut once the image is ready.
        progressBar.setProgress(20)

        initImageView().run {
            // The image stays hidden until onResourceReady, so the overlay is what shows while
            // loading.
            isVisible = false
            ImageUtil.loadReaderImageFile(frame.context, uniFile, this, object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The overlay stays visible, so a failed page shows only its number on a
                    // screen-tall row.
                    progressBar.isVisible = false
                    frame.layoutParams.height = screenHeight
                    frame.invalidate()
                    // Returning false leaves the failure to Glide's normal handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    progressBar.completeAndFadeOut()
                    isVisible = true
                    progressContainer.isVisible = false
                    // The row now takes the image's height, which adjustViewBounds derives from
                    // the full row width.
                    frame.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    frame.invalidate()
                    // Returning false lets Glide set the drawable into the image view itself.
                    return false
                }
            })
        }
    }
}
