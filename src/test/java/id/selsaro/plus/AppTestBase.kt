package id.selsaro.plus

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.FirebaseMessagingService
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivitySeriesBinding
import id.selsaro.plus.service.firebase.FcmService
import id.selsaro.plus.stubs.server.ApiServer
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.library.LibraryFragment
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import id.selsaro.plus.utils.PreferencesManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Test support shared by the start class and the job tests: the app as the manifest declares it
 * (its Application class, so the real Hilt component, Room database and ApiServiceImpl) talking
 * over HTTP to the stand-in API server of stubs/server.
 *
 * Before each test a fresh [server] listens on a free loopback port and the app's own API config
 * setting (pref_api_config) points every base URL at it. Activities are built the way the system
 * would start them; [settle] runs the main looper until the app's background calls are answered.
 * The tests' shared steps stand here too: sign-in, pushes, the init config, other users' calls to
 * the server, and finding and picking views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTestBase {

    lateinit var server: ApiServer

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ApiServer.start()
        writeApiConfig(app, server)
        // WorkManager keeps its instance in statics, which outlive each test's new Application:
        // drop it so this test's app (its Hilt worker factory and database) starts its own.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // The host has no browser with a Custom Tabs service (as on a device without one): binding
        // to it fails, and the app's Custom Tabs still open by intent.
        shadowOf(app).declareActionUnbindable(CUSTOM_TABS_SERVICE)
    }

    @After
    fun stopServer() {
        // AppCompat keeps every live activity in a static list (a night-mode switch recreates them
        // all): end this test's screens so the next test's switch doesn't reach them.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * The real Hilt component's singletons (apiService, preferences, accountDao, bookmarkDao,
     * notificationDao), the same instances the screens get: FcmService's injected fields. Its
     * onCreate is called directly: the controller's create() would also run the main looper, and
     * with it whatever a screen has posted, at the first use of these fields.
     */
    val injected: FcmService by lazy { Robolectric.buildService(FcmService::class.java).get().apply { onCreate() } }

    /** The app's Room database: the Hilt component's single instance, the one its DAOs work on. */
    val db: AppDatabase by lazy {
        injected.accountDao.javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(injected.accountDao) as AppDatabase
    }

    /**
     * A new member of the stand-in server, signed in through the app's own ApiService.signIn
     * (which stores the account row, the mobile token and the account cache), as the sign-in
     * screen does. With [subscribed] the test first marks the member subscribed on the server:
     * the only way past the subscription gate. Call it before starting the screens.
     */
    fun signIn(displayName: String = "Test Reader", subscribed: Boolean = false): ApiServer.Member {
        val member = server.createMember(displayName, "${displayName.lowercase().replace(' ', '.')}@example.com")
        if (subscribed) server.markSubscribed(member.code)
        val token = server.idTokenFor(member.openId, member.email, member.displayName)
        val result = runBlocking { injected.apiService.signIn(SignInRequest(token, member.openId, member.providerId)) }
        check(result is ApiResult.Success && result.response.code == "OK") { "Sign-in failed: $result" }
        return member
    }

    /**
     * Delivers the stand-in server's pushes for [memberCode] to the app's FcmService, as the push
     * service would (the data keys as started-intent extras); returns how many.
     */
    fun deliverPushes(memberCode: String): Int {
        val pushes = server.takeNotifications(memberCode)
        pushes.forEach { push -> deliverPush(*push.data.toList().toTypedArray()) }
        settle()
        return pushes.size
    }

    /** Delivers one push with [data] to the app's FcmService, as the push service would, and settles. */
    fun deliverPush(vararg data: Pair<String, String>) {
        val intent = Intent(app, FcmService::class.java).setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        injected.onStartCommand(intent, 0, 1)
        settle()
    }

    /**
     * Keeps the server's config/init answer, asked through the app's ApiService, as the last init
     * data, as the splash screen does on a start.
     */
    fun fetchInitConfig() {
        val result = runBlocking { injected.apiService.init() }
        check(result is ApiResult.Success) { "Init failed: $result" }
        injected.preferences.lastInitData = result.response.data
    }

    /**
     * Another user's call straight to the stand-in server (what their app would send, with a live
     * token of their own), or with [who] null an anonymous one; returns the JSON answer.
     */
    fun postAs(who: ApiServer.Member?, path: String, body: String): JsonObject = callAs(who, path) {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
    }

    /** A GET straight to the stand-in server as [who] (or anonymous); returns the JSON answer. */
    fun getAs(who: ApiServer.Member?, pathAndQuery: String): JsonObject = callAs(who, pathAndQuery) {}

    private fun callAs(who: ApiServer.Member?, path: String, send: HttpURLConnection.() -> Unit): JsonObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        who?.let {
            connection.setRequestProperty("x-member-code", it.code)
            connection.setRequestProperty("x-mobile-token", server.sessionFor(it))
        }
        connection.send()
        return Json.parseToJsonElement(connection.inputStream.bufferedReader().use { it.readText() }).jsonObject
    }

    /** Posts a comment on [seriesId] as [who]; returns its hash id. */
    fun commentAs(who: ApiServer.Member, seriesId: String, body: String): String =
        postAs(who, "comment/add", """{"series_id":"$seriesId","body":"$body"}""")["data"]!!.jsonObject["hash_id"]!!.jsonPrimitive.content

    /**
     * Builds [activityClass] through its whole start (create, start, resume, visible) with
     * [intent] and settles.
     */
    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = Robolectric.buildActivity(activityClass, intent ?: Intent(app, activityClass)).setup()
        launched += controller
        settle()
        return controller
    }

    /**
     * Opens the activities started since the last call, one after the other, pausing (and, if
     * it finished, destroying) the one below; returns the controller of the top one.
     */
    fun followStarts(from: ActivityController<out Activity>, maxHops: Int = 5): ActivityController<out Activity> {
        var current = from
        repeat(maxHops) {
            val next = shadowOf(app).nextStartedActivity ?: return current
            if (next.component == null) {
                println("The app opened an outside screen: $next")
                return current
            }
            current.pause().stop()
            if (current.get().isFinishing) current.destroy()
            current = launch(activityClass(next), next)
        }
        return current
    }

    /**
     * Runs the main looper (and its clock) until nothing is left to run on it and the stand-in
     * server has had no request for a second (time for the app's background threads to decode
     * the last answer and post the result), or until [timeoutMillis].
     */
    fun settle(timeoutMillis: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = -1L
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(STEP_MILLIS))
            val quiet = server.isIdle(SERVER_QUIET_MILLIS) && looper.isIdle && !backgroundBusy()
            val now = System.currentTimeMillis()
            if (!quiet) quietSince = -1L
            else if (quietSince < 0) quietSince = now
            else if (now - quietSince >= QUIET_MILLIS) return
            Thread.sleep(STEP_MILLIS)
        }
    }

    /** True while one of the app's background threads (coroutines, Room, Glide) is running. */
    private fun backgroundBusy(): Boolean = Thread.getAllStackTraces().keys.any { thread ->
        thread.state == Thread.State.RUNNABLE && BACKGROUND_THREADS.any { thread.name.startsWith(it) }
    }

    /** Settles until [condition] holds; fails after [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Condition not met within $timeoutMillis ms" }
            looper.idleFor(Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(STEP_MILLIS)
        }
    }

    /** The texts a user sees: shown TextViews of [activity] and of the dialogs and sheets over it. */
    fun visibleTexts(activity: Activity): List<String> {
        val roots = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return roots.flatMap { root -> textsOf(root) }.distinct()
    }

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            ?: view.hint?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [activity]'s window at phone size into target/screens/[name].png. */
    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView.rootView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(SCREEN_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(SCREEN_HEIGHT, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The component of the activity the app asked to start last, or null; takes it off the queue. */
    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Clicks the view [id] of this activity. */
    fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
    }

    /** This view and every view below it that matches [predicate], in layout order. */
    fun View.findAll(predicate: (View) -> Boolean): List<View> =
        listOfNotNull(takeIf(predicate)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(predicate) } } ?: emptyList())

    /** Where this view stands on the screen. */
    val View.onScreen: Rect
        get() = IntArray(2).let { getLocationOnScreen(it); Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /**
     * Taps this view as a finger would: a touch down and up at its centre, sent to its window, so
     * the view that takes touches there gets the tap; then settles.
     */
    fun View.tap() {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0)
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /**
     * Follows [adapter]'s notifications from now on and gives the item count that a list bound to
     * it is told of: -1 once an insert is reported past that count.
     */
    fun reportedCount(adapter: RecyclerView.Adapter<*>): () -> Int {
        var count = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { count = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count = if (positionStart <= count) count + itemCount else -1 }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
        })
        return { count }
    }

    /** The first RecyclerView under [view], depth first. */
    fun findRecycler(view: View): RecyclerView? = view.findAll { it is RecyclerView }.firstOrNull() as RecyclerView?

    /** Taps the one shown text under this view that reads [text], or the row around it that takes the tap, and settles. */
    fun View.tapText(text: String) {
        val label = findAll { it is TextView && it.isShown && it.text.toString() == text }.single()
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The soft keyboard, [height] px high (0: closed), as an input sheet's window insets tell it. */
    fun keyboard(input: View, height: Int) {
        ViewCompat.dispatchApplyWindowInsets(input, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height)).build())
        settle()
    }

    /** The item types of the reader's page list (image pages between the header and the footer). */
    fun pageTypes(activity: ReaderActivity): List<Int> =
        (findRecycler(activity.binding.viewerContainer)!!.adapter as WebtoonAdapter).items.map { it.first }

    /** The root views of the windows now shown (activities, dialogs, popups), the latest last. */
    @Suppress("UNCHECKED_CAST")
    fun shownWindowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    }

    /** Picks [title] in the popup menu shown last (an appcompat PopupMenu is a list in a popup window) and settles. */
    fun pickInPopupMenu(title: String) {
        val menuList = shownWindowViews().last().findAll { it is ListView }.single() as ListView
        val item = (0 until menuList.adapter.count).single { menuList.adapter.getItem(it).toString() == title }
        menuList.performItemClick(null, item, item.toLong())
        settle()
    }

    /** The one row of this list that holds a text reading [text]. */
    fun RecyclerView.rowWithText(text: String): View =
        findAll { it.parent == this && it.findAll { v -> v is TextView && v.text.toString() == text }.isNotEmpty() }.single()

    /** Opens the options menu of a list [row] and picks [title] in it. */
    fun pickRowOption(row: View, title: String) {
        row.findViewById<View>(R.id.iv_options)!!.performClick()
        settle()
        pickInPopupMenu(title)
    }

    /** The main screen opened on its library tab, turned to [page] (0 history ... 3 downloads). */
    fun openLibraryPage(page: Int): Pair<MainActivity, LibraryFragment> {
        val main = launch(MainActivity::class.java).get()
        main.selectMenu(3)
        settle()
        val library = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + 3) as LibraryFragment
        library.moveToPage(page)
        settle()
        return main to library
    }

    /** Opens the series screen for [seriesId] the way SeriesActivity.createIntent starts it. */
    fun openSeries(seriesId: String = "101"): SeriesActivity =
        launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, seriesId)).get()

    /** The series screen's own view binding (its ids stand twice: the chapter rows have ll_download too). */
    val SeriesActivity.views: ActivitySeriesBinding
        get() = SeriesActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as ActivitySeriesBinding

    /** The row view at [position] of the series screen's chapter preview list, laid out. */
    fun SeriesActivity.chapterRow(position: Int): View {
        val list: RecyclerView = views.layoutSeriesChapters.rvChapter
        list.measure(View.MeasureSpec.makeMeasureSpec(SCREEN_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, SCREEN_WIDTH, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The dialog's window laid out at phone size (so its lists hold rows). */
    fun Dialog.laidOut(): View = window!!.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(SCREEN_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SCREEN_HEIGHT, View.MeasureSpec.AT_MOST))
        layout(0, 0, SCREEN_WIDTH, measuredHeight)
    }

    companion object {
        private const val STEP_MILLIS = 10L
        private const val QUIET_MILLIS = 300L
        private const val SERVER_QUIET_MILLIS = 1_000L
        private const val CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService"
        private val BACKGROUND_THREADS = listOf("DefaultDispatcher-worker", "arch_disk_io", "glide-")
        private const val SCREEN_WIDTH = 1080
        private const val SCREEN_HEIGHT = 2280

        /**
         * Points the app's API config setting (PreferencesManager.apiConfig, pref_api_config) at
         * [server], with a timestamp above the built-in default so it wins over any other config.
         */
        fun writeApiConfig(context: Context, server: ApiServer) {
            PreferencesManager.init(context).apiConfig = ApiConfig(
                baseUrl = server.baseUrl,
                baseIndexUrl = server.baseIndexUrl,
                baseContentUrl = server.baseContentUrl,
                timestamp = (System.currentTimeMillis() / 1000).toInt(),
            )
        }

        @Suppress("UNCHECKED_CAST")
        private fun activityClass(intent: Intent): Class<Activity> =
            Class.forName(intent.component!!.className) as Class<Activity>
    }
}
