package id.selsaro.plus.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.TooltipCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import id.selsaro.plus.R
import id.selsaro.plus.global.EndPoints
import id.selsaro.plus.utils.launchWhenStarted as launchOnceWhenStarted
import id.selsaro.plus.utils.safeCollectFlow as safeCollectFlowTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.floor

/**
 * Helpers shared by the screens. Each is an extension (`view.dimenToPx(..)`, or bare inside
 * `with(Extension)`), and where callers use the static form `Extension.f(receiver, ..)` a plain
 * overload takes the receiver as its first argument and does the same.
 */
object Extension {

    /**
     * The one JSON setup for stored preferences, pushed config and cached responses. Unknown keys
     * are skipped and a missing nullable field reads as null, so older or newer payloads still
     * decode.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    // --- Lifecycle

    /** Runs block once the owner is started; see the top-level launchWhenStarted. */
    fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit) =
        launchOnceWhenStarted(block)

    @JvmName("launchWhenStartedOf")
    fun launchWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.launchOnceWhenStarted(block)

    /** Collects flow while the owner is started; see the top-level safeCollectFlow. */
    fun <T> LifecycleOwner.safeCollectFlow(flow: Flow<T>, result: (T) -> Unit) =
        safeCollectFlowTop(flow, result)

    @JvmName("safeCollectFlowOf")
    fun <T> safeCollectFlow(owner: LifecycleOwner, flow: Flow<T>, result: (T) -> Unit) =
        owner.safeCollectFlowTop(flow, result)

    /** Delivers only the first value, then detaches (ObserveOnceObserver). */
    fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner, ObserveOnceObserver(this, observer))
    }

    // --- Messages

    /** Toasts are long unless isLong is false; a null message shows an empty toast. */
    fun Context.makeToast(message: String?, isLong: Boolean = true) {
        Toast.makeText(this, message.orEmpty(), if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmName("makeToastIn")
    fun makeToast(context: Context, message: String?, isLong: Boolean = true) = context.makeToast(message, isLong)

    /**
     * Shows a snackbar on this view. bottomMarginDp lifts it, e.g. above a bottom bar; with an
     * action, tapping the snackbar runs it and closes the snackbar.
     */
    fun View.makeSnackBar(message: String?, isLong: Boolean = false, bottomMarginDp: Int? = null, action: (() -> Unit)? = null) {
        val snackBar = Snackbar.make(this, message.orEmpty(), if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
        if (bottomMarginDp != null) {
            (snackBar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = bottomMarginDp.dpToPx
                snackBar.view.layoutParams = it
            }
        }
        if (action != null) {
            snackBar.view.setOnClickListener {
                action.invoke()
                snackBar.dismiss()
            }
        }
        snackBar.show()
    }

    // --- Sizes and colours

    fun View.dimenToPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

    @JvmName("dimenToPxOf")
    fun dimenToPx(view: View, @DimenRes id: Int): Int = view.dimenToPx(id)

    /** Density-independent pixels to pixels, e.g. 26.dpToPx is 52 on a 2x screen. */
    val Int.dpToPx: Int
        @JvmName("dpToPxValue")
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    fun Int.getDpToPx(): Int = dpToPx

    @JvmName("getDpToPxOf")
    fun getDpToPx(dp: Int): Int = dp.dpToPx

    /** The colour a theme attribute points at, e.g. R.attr.mono in the current day or night theme. */
    @ColorInt
    fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
    }

    @JvmName("getColorFromAttrOf")
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)

    /** Window height less the system bars, in pixels. */
    fun Activity.getVisibleScreenHeight(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metric = windowManager.currentWindowMetrics
            val insets = metric.windowInsets.getInsets(WindowInsets.Type.systemBars())
            metric.bounds.height() - insets.bottom - insets.top
        } else {
            val decorView = window.decorView
            val insets = decorView.rootWindowInsets?.let {
                WindowInsetsCompat.toWindowInsetsCompat(it, decorView).getInsets(WindowInsetsCompat.Type.systemBars())
            }
            resources.displayMetrics.heightPixels - (insets?.bottom ?: 0) - (insets?.top ?: 0)
        }
    }

    // --- Images

    /**
     * Image paths from the server may be bare file names; those are resolved against the image
     * base. Full URLs and local content or file URIs are used as they are.
     */
    fun toImage(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.contains("://")) trimmed else EndPoints.BASE_IMAGE + trimmed.trimStart('/')
    }

    private fun ImageView.request(url: String?): RequestBuilder<*> =
        Glide.with(this).load(url?.takeIf { it.isNotBlank() }?.let { toImage(it) }).error(R.drawable.no_image)

    private fun ImageView.placeholderColor() =
        ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_background))

    /** A null or failed image shows the no-image art; shouldAddBackground fills the view while it loads. */
    fun ImageView.loadImage(url: String?, shouldAddBackground: Boolean = false) {
        val request = request(url)
        (if (shouldAddBackground) request.placeholder(placeholderColor()) else request).into(this)
    }

    /** Landscape art (backdrops): cropped to the view, decoded at most 960x540. */
    fun ImageView.loadImageL(url: String?) {
        request(url).placeholder(placeholderColor()).centerCrop().override(960, 540).into(this)
    }

    /** Portrait art (covers): cropped to the view, decoded at most 480x720. */
    fun ImageView.loadImageP(url: String?) {
        request(url).placeholder(placeholderColor()).centerCrop().override(480, 720).into(this)
    }

    /** PNG bytes of the bitmap, or null when it cannot be compressed (e.g. recycled). */
    fun Bitmap.toByteArray(): ByteArray? = runCatching {
        ByteArrayOutputStream().use { stream ->
            if (compress(Bitmap.CompressFormat.PNG, 100, stream)) stream.toByteArray() else null
        }
    }.getOrNull()

    // --- Text

    inline fun <T> Boolean.then(block: () -> T): T? = if (this) block() else null

    /** Static form: a null condition counts as false. */
    @JvmName("thenIf")
    inline fun <T> then(condition: Boolean?, block: () -> T): T? = (condition == true).then(block)

    fun TextView.empty() {
        text = ""
    }

    fun TextView.underline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun justify(textView: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    /** Shows maxLines with an ellipsis; a tap expands the text fully, another tap collapses it. */
    fun TextView.moreLess(maxLines: Int) {
        this.maxLines = maxLines
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            this.maxLines = if (this.maxLines == maxLines) Int.MAX_VALUE else maxLines
        }
    }

    /** A long press copies the view's text to the clipboard. */
    fun enableCopy(textView: TextView) {
        textView.setOnLongClickListener {
            Utility.copyText(textView.context, textView.text.toString())
            textView.context.makeToast(textView.context.getString(R.string.copied), false)
            true
        }
    }

    fun String.capitalized(): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** Cuts to max characters and adds "…", e.g. "Solo Leveling" with 4 gives "Solo…". */
    fun String.ellipsize(max: Int): String = if (length > max) take(max).trimEnd() + "…" else this

    /**
     * "Chapter 12" becomes "Ch. 12" ("ch. 12" when isLower, for use inside a sentence). Names
     * without the word are only trimmed.
     */
    fun String.shortenChapterName(isLower: Boolean = false): String {
        val short = trim().replace(Regex("^chapter\\b\\.?\\s*", RegexOption.IGNORE_CASE), "Ch. ").trim()
        return if (isLower && short.startsWith("Ch. ")) "ch. " + short.removePrefix("Ch. ") else short
    }

    @JvmName("shortenChapterNameOf")
    fun shortenChapterName(name: String?, isLower: Boolean = false): String? = name?.shortenChapterName(isLower)

    /** Short counts: 999 stays, 1500 gives "1.5K", 2000000 gives "2M" (cut, never rounded up). */
    fun Number.prettyCount(): String {
        val value = toLong()
        if (value < 1000) return value.toString()
        val suffixes = "KMBT"
        var scaled = value.toDouble()
        var index = -1
        while (scaled >= 1000 && index < suffixes.lastIndex) {
            scaled /= 1000
            index++
        }
        val cut = floor(scaled * 10) / 10
        val text = if (cut % 1.0 == 0.0) cut.toLong().toString() else String.format(Locale.US, "%.1f", cut)
        return text + suffixes[index]
    }

    @JvmName("prettyCountOf")
    fun prettyCount(count: Number): String = count.prettyCount()

    /** Grouped in thousands with dots, as rupiah are written: 15000 with "Rp " gives "Rp 15.000". */
    fun Number.thousands(prefix: String = ""): String {
        val symbols = DecimalFormatSymbols(Locale.US).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        return prefix + DecimalFormat("#,##0.##", symbols).format(this)
    }

    private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    private fun String?.reformatDateTime(pattern: String): String {
        if (this.isNullOrBlank()) return ""
        val date = runCatching { SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).parse(this) }.getOrNull()
            ?: return this
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /** "2024-03-05 14:30:00" gives "05 Mar 2024, 14:30"; empty or null gives "", other text is kept. */
    fun String?.toHumanDateTimeString(): String = reformatDateTime("dd MMM yyyy, HH:mm")

    /** The date only, for lists: "2024-03-05 14:30:00" gives "05 Mar 2024". */
    fun String?.toHumanDateTimeStringAlt(): String = reformatDateTime("dd MMM yyyy")

    /**
     * How long ago a server time ("yyyy-MM-dd HH:mm:ss") was, in words: just now, seconds,
     * minutes, hours, yesterday, days, then weeks. A time that cannot be read is shown as given.
     */
    fun Context.getTimeAgo(dateTime: String?): String {
        val time = dateTime?.let { Utility.getTimeMilliSec(it) } ?: 0L
        if (time <= 0L) return dateTime.orEmpty()
        val diff = (System.currentTimeMillis() - time).coerceAtLeast(0L)
        val second = 1000L
        val minute = 60 * second
        val hour = 60 * minute
        val day = 24 * hour
        val week = 7 * day
        return when {
            diff < 10 * second -> getString(R.string.time_ago_just_now)
            diff < minute -> getString(R.string.time_ago_seconds_ago, (diff / second).toInt())
            diff < 2 * minute -> getString(R.string.time_ago_a_minute_ago)
            diff < hour -> getString(R.string.time_ago_minutes_ago, (diff / minute).toInt())
            diff < 2 * hour -> getString(R.string.time_ago_an_hour_ago)
            diff < day -> getString(R.string.time_ago_hours_ago, (diff / hour).toInt())
            diff < 2 * day -> getString(R.string.time_ago_yesterday)
            diff < week -> getString(R.string.time_ago_days_ago, (diff / day).toInt())
            diff < 2 * week -> getString(R.string.time_ago_a_week_ago)
            else -> getString(R.string.time_ago_weeks_ago, (diff / week).toInt())
        }
    }

    @JvmName("getTimeAgoOf")
    fun getTimeAgo(context: Context, dateTime: String?): String = context.getTimeAgo(dateTime)

    /** Lower-case hex of the UTF-8 bytes, e.g. "ab" gives "6162". */
    fun encodeToHex(text: String): String =
        text.toByteArray(Charsets.UTF_8).joinToString("") { "%02x".format(it.toInt() and 0xff) }

    // --- Collections and data

    /** Same size and equal elements in the same order. */
    fun <T> List<T>.deepEqualTo(other: List<T>): Boolean =
        size == other.size && indices.all { this[it] == other[it] }

    @JvmName("deepEqualToOf")
    fun <T> deepEqualTo(first: List<T>, second: List<T>): Boolean = first.deepEqualTo(second)

    /**
     * The object's fields under their JSON names, e.g. for a form body; null fields map to null
     * and every other value to its text.
     */
    inline fun <reified T> objectToMap(obj: T): Map<String, Any?> =
        json.encodeToJsonElement(obj).jsonObject.mapValues { (_, value) ->
            when (value) {
                is JsonNull -> null
                is JsonPrimitive -> value.content
                else -> value.toString()
            }
        }

    fun Uri.addUriParameter(key: String, value: String?): Uri =
        buildUpon().appendQueryParameter(key, value).build()

    @JvmName("addUriParameterOf")
    fun addUriParameter(uri: Uri, key: String, value: String?): Uri = uri.addUriParameter(key, value)

    // --- Input

    fun TextInputLayout.clearError() {
        error = null
    }

    fun TextInputLayout.showError(message: String?) {
        error = message
    }

    /** The shown error goes away as soon as the user types (ClearTextInputErrorWatcher). */
    fun TextInputLayout.clearErrorOnTyping(callback: (() -> Unit)? = null) {
        editText?.addTextChangedListener(ClearTextInputErrorWatcher(this, callback))
    }

    /** Focuses view and shows the keyboard, in window when given (e.g. a dialog's). */
    fun Activity.openIme(view: EditText, window: Window? = null) {
        view.requestFocus()
        WindowCompat.getInsetsController(window ?: this.window, view).show(WindowInsetsCompat.Type.ime())
    }

    @JvmName("openImeOf")
    fun openIme(activity: Activity, view: EditText, window: Window? = null) = activity.openIme(view, window)

    fun Activity.hideIme(view: EditText, window: Window? = null) {
        WindowCompat.getInsetsController(window ?: this.window, view).hide(WindowInsetsCompat.Type.ime())
        view.clearFocus()
    }

    @JvmName("hideImeOf")
    fun hideIme(activity: Activity, view: EditText, window: Window? = null) = activity.hideIme(view, window)

    // --- App bar, tabs, scrolling

    fun AppBarLayout.liftOnScroll(listener: (elevation: Float, backgroundColor: Int) -> Unit) {
        addLiftOnScrollProgressListener(LiftOnScrollListener(listener))
    }

    /**
     * Shows the line under the app bar (app_bar_divider) only while content is scrolled under it.
     * scrollId names the scrolling view when the app bar should not find it by itself.
     */
    fun View.applyLineLift(@IdRes scrollId: Int? = null) {
        val appBar = findViewById<AppBarLayout?>(R.id.app_bar) ?: return
        val divider = findViewById<View?>(R.id.app_bar_divider)
        if (scrollId != null) appBar.liftOnScrollTargetViewId = scrollId
        appBar.isLiftOnScroll = true
        divider?.isVisible = appBar.isLifted
        appBar.liftOnScroll { _, _ -> divider?.isVisible = appBar.isLifted }
    }

    /** With snap the view scrolls away and snaps back in; without, it stays put. */
    fun View.setScrollSnap(enabled: Boolean = true) {
        val params = layoutParams as? AppBarLayout.LayoutParams ?: return
        params.scrollFlags = if (enabled) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else 0
        layoutParams = params
    }

    /** The view (a button at the bottom) slides away while scrolling down and back when scrolling up. */
    fun View.hideBottomViewOnScroll() {
        val params = layoutParams as? CoordinatorLayout.LayoutParams ?: return
        params.behavior = HideBottomViewOnScrollBehavior<View>()
        layoutParams = params
    }

    fun TabLayout.disableTooltip() {
        for (index in 0 until tabCount) {
            getTabAt(index)?.view?.let { TooltipCompat.setTooltipText(it, null) }
        }
    }

    @JvmName("disableTooltipOf")
    fun disableTooltip(tabLayout: TabLayout) = tabLayout.disableTooltip()

    /** Scrolls smoothly until the item at position sits in the middle of the list. */
    fun RecyclerView.smoothScrollToCenteredPosition(position: Int) {
        val manager = layoutManager ?: return
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    }

    fun RecyclerView.clearDecorations() {
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }

    /** Jumps to position, then before the next draw aligns it as the snap helper would. */
    fun RecyclerView.initPosition(position: Int, snapHelper: SnapHelper? = null) {
        val manager = layoutManager ?: return
        manager.scrollToPosition(position)
        OneShotPreDrawListener.add(this, InitPositionPreDrawRunnable(this, manager, position, snapHelper, this))
    }

    /** The click runs after a short press fade; the view takes no second click until then. */
    fun View.setOnClickTrampoline(onClick: (View) -> Unit) {
        setOnClickListener { clicked ->
            isClickable = false
            val animation = AlphaAnimation(1f, 0.5f).apply {
                duration = 100
                repeatMode = Animation.REVERSE
                repeatCount = 1
                setAnimationListener(ClickTrampolineListener(onClick, clicked, this@setOnClickTrampoline))
            }
            startAnimation(animation)
        }
    }

    // --- Outside apps

    /** Opens url in a browser; nothing happens when it is empty or no app can open it. */
    fun Context.openBrowser(url: String?) {
        if (url.isNullOrBlank()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Opens this app's store listing. */
    fun Context.openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
