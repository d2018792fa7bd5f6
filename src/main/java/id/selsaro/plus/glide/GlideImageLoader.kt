/*
 * Loads a url into one ImageView through Glide while reporting download progress. load shows the
 * optional frame, then passes the url and a progress listener to ProgressAppGlideModule.expect,
 * and then starts a cross-fading request built with the caller's options and listener. Progress
 * callbacks update the optional bar and keep the frame visible.
 */
package id.selsaro.plus.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import id.selsaro.plus.ui.widget.ReaderProgressBar

class GlideImageLoader(
    private val mContext: Context,
    private val mImageView: ImageView,
    private val mProgressBar: ReaderProgressBar? = null,
    private val mFrameLayout: ViewGroup? = null,
    private val mRequestListener: RequestListener<Drawable>? = null
) {

    fun load(url: String?, options: RequestOptions?) {
        // Either argument missing makes the call a no-op, so the frame stays as it was and no
        // request starts.
        if (url == null || options == null) return

        onConnecting()

        ProgressAppGlideModule.expect(url, object : ProgressAppGlideModule.UIonProgressListener {
            override fun getGranularityPercentage(): Float {
                return 1.0f
            }

            override fun onProgress(bytesRead: Long, expectedLength: Long) {
                mFrameLayout?.apply {
                    if (visibility != View.VISIBLE)
                        visibility = View.VISIBLE
                }

                // Skipped when the length is zero or negative, which avoids dividing by zero.
                // Multiplying before dividing keeps precision: 512 of 2048 bytes gives 51200 /
                // 2048 = 25.
                if (mProgressBar != null && expectedLength > 0) {
                    mProgressBar.setProgress((bytesRead * 100 / expectedLength).toInt())
                }
            }
        })

        Glide.with(mContext)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .listener(mRequestListener)
            .into(mImageView)
    }

    private fun onConnecting() {
        mFrameLayout?.visibility = View.VISIBLE
    }
}
