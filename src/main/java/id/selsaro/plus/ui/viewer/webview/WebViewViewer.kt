/*
 * Shows a chapter's images as one scrolling HTML page inside a WebView, which sits in a frame that
 * is the viewer's view. setItems builds the page from the image URLs and loads it with the app
 * assets as base, so the page's stylesheets, scripts and font load locally. The processor's tap,
 * bottom and scroll listeners drive the reader activity's menu. In tap-side mode, side taps
 * animate the page by three quarters of the screen height. Buttons in the page call back into the
 * activity through the JavaScriptInterface registered as "android".
 */
package id.selsaro.plus.ui.viewer.webview

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.viewer.BaseViewer
import kotlin.math.cos

class WebViewViewer(val activity: ReaderActivity) : BaseViewer {
    private val webViewProcessor = WebViewProcessor(activity)
    private val frame = WebViewFrame(activity)
    var isLoading = false
    private var urlImages: List<String>? = null
    /**
     * Multiplied before dividing so integer math keeps its value: a 2400-pixel screen gives
     * 2400*3/4 = 1800, whereas 3/4 evaluated first would be 0.
     */
    private var scrollDistance = activity.resources.displayMetrics.heightPixels * 3 / 4
    /**
     * Read once when the viewer is built, so a later preference change applies only if this field
     * is reassigned.
     */
    var isTapSideMode = activity.preferences.readerSettings.getAutoScrollMode() == AutoScrollMode.TAP_SIDE

    init {
        webViewProcessor.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isScrollbarFadingEnabled = true
            overScrollMode = View.OVER_SCROLL_NEVER
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isHapticFeedbackEnabled = false
            // JavaScript must be on for the page script that binds the buttons and the image error
            // fallback.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setSupportZoom(true)
            webChromeClient = WebChromeClient()
            // Exposed to the page as window.android, the name its script uses to call openComment
            // and openNextChapter.
            addJavascriptInterface(JavaScriptInterface(), "android")
            webViewClient = object : WebViewClient() {

            }

            setTapListener {
                // Outside tap-side mode a tap only opens the menu and never closes it; closing is
                // left to the scroll listener.
                if (!isTapSideMode) {
                    if (!activity.menuVisible) activity.toggleMenu()
                } else {
                    when {
                        // Zones compare the tap's screen x with the view width: with a width of
                        // 1080, x below 270 scrolls up, above 810 scrolls down, and anything
                        // between toggles the menu.
                        it.rawX < width * 0.25 -> {
                            scrollUp()
                        }
                        it.rawX > width * 0.75 -> {
                            scrollDown()
                        }
                        else -> {
                            activity.toggleMenu()
                        }
                    }
                }
            }
            setBottomListener { activity.showMenu() }
            setScrollListener {
                if (activity.menuVisible) activity.toggleMenu()
            }
        }
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frame.addView(webViewProcessor)
    }

    private fun scrollUp() {
        // Animates the scrollY property from the current offset to the offset minus one scroll
        // distance. The target is fixed when the animator is built, so each tap starts from
        // wherever the page is at that moment.
        val animator = ObjectAnimator.ofInt(
            webViewProcessor,
            "scrollY",
            webViewProcessor.scrollY - scrollDistance
        )
        // Cosine ease-in-out, f(t) = cos((t+1)π)/2 + 0.5, gives 0 at t=0, 0.5 at t=0.5 and 1 at
        // t=1, so the motion starts and ends slowly.
        animator.interpolator = TimeInterpolator {
            return@TimeInterpolator (
                cos((it + 1) * Math.PI) / 2.0
            ).toFloat() + 0.5f
        }
        animator.duration = 700L
        animator.start()
    }

    private fun scrollDown() {
        val animator = ObjectAnimator.ofInt(
            webViewProcessor,
            "scrollY",
            webViewProcessor.scrollY + scrollDistance
        )
        animator.interpolator = TimeInterpolator {
            return@TimeInterpolator (
                cos((it + 1) * Math.PI) / 2.0
            ).toFloat() + 0.5f
        }
        animator.duration = 700L
        animator.start()
    }

    private fun generateHtmlContent(listImage: List<String>): String {
        // Titles are HTML-escaped so characters such as < or & show as text instead of changing
        // the markup.
        val seriesTitle = TextUtils.htmlEncode("${activity.mainReaderHeads().seriesTitle}")
        val chapterTitle = TextUtils.htmlEncode("${activity.visibleChapter.second}")
        // Without a next chapter the button is left out, and the script's click binding on
        // #openNextChapter then matches nothing.
        val nextChapterButton = if (activity.nextChapter != null) "<button id=\"openNextChapter\" type=\"button\" class=\"btn btn-primary w-100\">Chapter Selanjutnya</button>" else ""
        // ${'$'} emits a literal dollar sign for jQuery, because a bare $ in this raw string would
        // start a Kotlin template. If an image fails to load, the script retries it with
        // "i0.wp.com/" removed from its src.
        return """
            <html>
                <head>
                    <meta http-equiv="Content-Type" content="text/html; charset=utf-8"/>
                    <link href="./css/bootstrap.min.css" type="text/css" rel="stylesheet"/>
                    <link href="./css/styles.css" type="text/css" rel="stylesheet"/>
                    <style type="text/css">
                        @font-face {
                            font-family: "Nunito Sans";
                            src: url("./font/NunitoSans-Regular.ttf");
                        }
                        img {
                            display: inline;
                            height: auto;
                            max-width: 100%;
                        }
                        .panel {
                            width: 100%;
                            float: left;
                            min-height: 100px;
                        }
                    </style>
                </head>
                <body class="d-flex flex-column justify-content-center">
                    <div class="d-flex align-items-center justify-content-center py-4">
                        <span class="fw-bold my-2">$chapterTitle</span>
                    </div>
                    ${generateContent(listImage)}
                    <div class="d-flex flex-column align-items-start justify-content-center px-3 py-4">
                        <span class="fs-4 fw-bold">$seriesTitle</span>
                        <span class="fw-normal text-secondary mb-4">$chapterTitle</span>
                        <button id="openComment" type="button" class="btn btn-outline-primary mb-2 w-100">Lihat Komentar</button>
                        $nextChapterButton
                    </div>
                    <div style="padding-bottom: 130px;"></div>
                    <script src="./js/jquery.min.js"></script>
                    <script src="./js/bootstrap.min.js"></script>
                    <script type="text/javascript">
                        if(typeof ${'$'} != "undefined") {
                            ${'$'}(document).ready(function() {
                                ${'$'}("body").css("background","white");
                                ${'$'}(".original_img").on("error", function(){
                                    var ori = ${'$'}(this).attr("src").replace("i0.wp.com/", "");
                                    ${'$'}(this).attr("src", ori);
                                });
                                ${'$'}("#openComment").on("click", function() {
                                    window.android.openComment();
                                });
                                ${'$'}("#openNextChapter").on("click", function() {
                                    window.android.openNextChapter();
                                });
                            });
                        } else {
                            document.body.innerText = "jQuery NOT loaded";
                            alert("jQuery is NOT loaded!");
                        }
                    </script>
                </body>
            </html>
        """.trimIndent()
    }

    private fun generateContent(listImage: List<String>): String {
        val content = StringBuilder()
        listImage.forEach {
            // One panel per URL, in list order. Each URL is escaped so a quote cannot end the src
            // attribute early. An empty list yields an empty string, leaving only the title and
            // footer.
            content.append("<div class=\"panel\"><img class=\"original_img\" src=\"${TextUtils.htmlEncode(it)}\"></div>")
        }
        return content.toString()
    }

    override val view get() = frame

    /**
     * Every key event is reported as handled without any action, while generic motion events are
     * always left unhandled.
     */
    override fun handleKeyEvent(event: KeyEvent) = true

    override fun handleGenericMotionEvent(event: MotionEvent) = false

    override fun setItems(listItem: List<Any>) {
        val listString = mutableListOf<String>()
        // Non-String items are dropped silently: ["a.jpg", 5, "b.jpg"] keeps two URLs, and the
        // stored list drives the page counts.
        for (obj in listItem) if (obj is String) listString.add(obj)
        urlImages = listString
        // The assets base URL lets the page's relative ./css, ./js and ./font paths resolve to the
        // app's assets.
        webViewProcessor.loadDataWithBaseURL("file:///android_asset/",
            generateHtmlContent(listString), "text/html", "UTF-8", null)
    }

    override fun refresh() {
        // The view stays hidden during the reload. After 300 ms on the main thread it is shown at
        // zero alpha and faded to full over one second. Setting alpha in the same posted block as
        // visibility keeps it from flashing at full opacity.
        webViewProcessor.visibility = View.INVISIBLE
        webViewProcessor.reload()
        Handler(Looper.getMainLooper()).postDelayed({
            webViewProcessor.visibility = View.VISIBLE
            webViewProcessor.alpha = 0f
            webViewProcessor.animate().alpha(1f).setDuration(1000L).setInterpolator(
                DecelerateInterpolator()
            ).start()
        }, 300L)
    }

    override fun moveToPage(position: Int) {

    }

    override fun getPageLastPosition(): Int {
        // Null before setItems gives 0; an empty list gives -1.
        return if (urlImages == null) 0 else urlImages!!.size - 1
    }

    override fun getPageCount(): Int {
        return if (urlImages == null) 0 else urlImages!!.size
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun openComment() {
            activity.openComment()
        }

        @JavascriptInterface
        fun openNextChapter() {
            activity.moveChapter(true)
        }
    }
}
