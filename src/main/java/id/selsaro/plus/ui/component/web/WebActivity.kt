/*
 * Shows a web page in a WebView, with a toolbar title and an optional action button taken from
 * intent extras that createIntent writes. The extras are stored under fixed string keys, and the
 * lazy properties read them back, turning missing values into empty strings. onCreate inflates the
 * layout and wires the toolbar, the action button and pull-to-refresh before loading the URL. The
 * WebViewClient callbacks then drive the refresh spinner and enable the action button once a page
 * has loaded. Both the navigation icon and the action button close the activity.
 */
package id.selsaro.plus.ui.component.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.databinding.ActivityWebBinding
import id.selsaro.plus.ui.base.BaseActivity

@AndroidEntryPoint
class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBinding

    /**
     * Each extra is read once, on first access, and these keys must match the ones createIntent
     * writes.
     */
    private val webTitle  by lazy { intent.getStringExtra("main.intent.extra.EXTRA_WEB_TITLE") ?: "" }
    private val webUrl    by lazy { intent.getStringExtra("main.intent.extra.EXTRA_WEB_URL") ?: "" }
    private val webActionText by lazy { intent.getStringExtra("main.intent.extra.EXTRA_WEB_ACTION_TEXT") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // An empty title, such as one passed as "" to createIntent, shows "Web Page" instead.
        binding.toolbar.title = webTitle.ifEmpty { "Web Page" }

        when (webActionText.length) {

            // Empty action text hides the whole action container; createIntent turns a null
            // actionText into "", so it lands here.
            0    -> binding.flAction.isGone = true

            else -> {
                // Action stays disabled until the page has finished loading
                binding.btnAction.text      = webActionText
                binding.btnAction.isEnabled = false
            }
        }

        binding.btnAction.setOnClickListener { finish() }

        // Reload restarts the load callbacks, so onPageFinished or onReceivedError later stop the
        // spinner.
        binding.swipe.setOnRefreshListener { binding.webView.reload() }

        binding.webView.settings.apply {
            javaScriptEnabled       = true
            builtInZoomControls     = false
            displayZoomControls     = false
        }

        binding.webView.loadUrl(webUrl.ifEmpty { "" })

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                binding.swipe.isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.swipe.isRefreshing  = false
                // This runs on every finished load, reloads included, and is what re-enables the
                // button disabled above.
                binding.btnAction.isEnabled = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // This stops the spinner after a failed load, while the action button keeps
                // whatever state it had.
                binding.swipe.isRefreshing  = false
            }
        }
    }

    companion object {
        fun createIntent(context: Context, title: String, webUrl: String, actionText : String? = null): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_WEB_TITLE", title)
                putExtra("main.intent.extra.EXTRA_WEB_URL", webUrl)
                // A null actionText is stored as an empty string, which tells onCreate to hide the
                // action area.
                putExtra("main.intent.extra.EXTRA_WEB_ACTION_TEXT", actionText ?: "")
            }
        }
    }
}
