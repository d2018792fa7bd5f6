package id.selsaro.plus.ui.viewer.webview

import android.content.Context
import android.widget.FrameLayout

/**
 * Root view of the web view viewer; holds the page's WebView.
 */
class WebViewFrame(context: Context) : FrameLayout(context)
