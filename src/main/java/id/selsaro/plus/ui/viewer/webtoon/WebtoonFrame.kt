package id.selsaro.plus.ui.viewer.webtoon

import android.content.Context
import android.widget.FrameLayout

/**
 * Root view of the webtoon viewer; holds the page list.
 */
class WebtoonFrame(context: Context) : FrameLayout(context)
