/*
 * Drives MainActivity's tabs under Robolectric. Each test seeds the test server and the Room
 * tables (history, collections, downloads, bookmarks), signs in if needed, opens the activity at a
 * tab with openMain, and then taps real views. The click helpers settle the looper and return the
 * next started Intent, so assertions read the target screen's class and extras. Tab fragments are
 * found by MainActivity.TAG_FRAGMENT plus the tab index, and pager pages by "f" plus the page
 * index. openMain must run before main, fragment or controller are used, because controller is
 * lateinit and only openMain sets it.
 */
package id.selsaro.plus.ui.component.main

import android.content.Intent
import android.content.res.Configuration
import android.provider.Browser
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.model.QueryKey
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.ui.adapter.BookmarkAdapter
import id.selsaro.plus.ui.adapter.CollectionAdapter
import id.selsaro.plus.ui.adapter.CommentAdapter
import id.selsaro.plus.ui.adapter.DownloadAdapter
import id.selsaro.plus.ui.adapter.HistoryAdapter
import id.selsaro.plus.ui.adapter.HistoryLatestAdapter
import id.selsaro.plus.ui.adapter.NewsAdapter
import id.selsaro.plus.ui.adapter.NewsVerticalGridAdapter
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity
import id.selsaro.plus.ui.component.content.popular.PopularActivity
import id.selsaro.plus.ui.component.download.details.DownloadActivity
import id.selsaro.plus.ui.component.legal.LegalActivity
import id.selsaro.plus.ui.component.main.account.AccountFragment
import id.selsaro.plus.ui.component.main.community.CommunityFragment
import id.selsaro.plus.ui.component.main.home.HomeFragment
import id.selsaro.plus.ui.component.main.library.LibraryFragment
import id.selsaro.plus.ui.component.main.news.NewsFragment
import id.selsaro.plus.ui.component.purchase.list.PurchaseListActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.component.settings.SettingsActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.updater.UpdaterActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.ui.sheet.SheetReply
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's tabs as a subscribed member uses them, with the account tab's menu. MainActivity is started directly, behind
 * its package-name and secure-seeds checks: they finish it in onCreate as written (ThisApp gives no
 * key here), and Robolectric still runs the rest of its start, so its tabs are built and shown in
 * MainActivity itself. The init config is the one the splash screen fetched from the stand-in.
 */
class MainTabsTest : AppTestBase() {

    /**
     * Each openMain call replaces this, so after a second openMain every helper works on the
     * newest activity, as the alert test relies on.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads through the controller on every use, so after controller.recreate() it returns the
     * recreated activity rather than the one that was destroyed.
     */
    private val main: MainActivity get() = controller.get()

    /**
     * Fetches the init config only when none is stored, so a config a test edited and refetched is
     * kept. It signs in a subscribed member unless member is false, for tests that signed in
     * themselves. The activity is expected to be finishing already, and selectMenu still shows the
     * requested tab on it.
     */
    private fun openMain(tab: Int = 0, member: Boolean = true): MainActivity {
        if (PreferencesManager.init(app).lastInitData == null) fetchInitConfig()
        if (member) signIn("Main Reader", subscribed = true)
        controller = launch(MainActivity::class.java)
        assertTrue(main.isFinishing)
        main.selectMenu(tab)
        settle()
        // Drains every Intent the start queued, so later nextStartedActivity reads see only what
        // the test's own taps started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /**
     * Tab 3, for example, is looked up as TAG_FRAGMENT + "3". The !! fails with a
     * NullPointerException when no fragment holds that tag.
     */
    private fun fragment(tab: Int): Fragment =
        main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + tab)!!

    /**
     * With no id the view itself is clicked; otherwise its descendant with that id is clicked, and
     * requireViewById throws if there is none. It returns the Intent started after settling, or
     * null when the tap started nothing, so callers expecting a screen use !!.
     */
    private fun View.click(id: Int = View.NO_ID): Intent? {
        (if (id == View.NO_ID) this else requireViewById<View>(id)).performClick()
        settle()
        return shadowOf(app).nextStartedActivity
    }

    /** Taps the shown row that reads [word], as a user finds it. */
    private fun View.clickWord(word: String): Intent? {
        // Returns null when the tapped row starts no activity.
        tapText(word)
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Only shown lists count, so a list with the same adapter type on a hidden pager page is
     * skipped. first() throws when nothing matches.
     */
    private inline fun <reified T> View.list(): RecyclerView =
        findAll { it is RecyclerView && it.adapter is T && it.isShown }.first() as RecyclerView

    /** The header (title and action) of the home section titled [title]. */
    private fun View.header(title: String): View =
        findAll { it.id == R.id.item_action_top && it.findViewById<TextView>(R.id.tv_title)?.text == title }.first()

    /** The top menu entry that shows [text]. */
    private fun View.menuEntry(text: String): View =
        findAll { it is TextView && it.text == text && (it.parent as View).hasOnClickListeners() }.single().parent as View

    /**
     * Works only for laid-out positions; a row that is not bound gives null, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Hidden TextViews are left out so the list matches what a user sees, in findAll's order.
     */
    private fun texts(view: View): List<String> =
        view.findAll { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * A wrong key makes seriesId return null silently, whereas readerHeads and newsProps throw on
     * a missing extra.
     */
    private fun Intent?.seriesId() = this!!.getStringExtra("main.intent.extra.EXTRA_SERIES_ID")
    private fun Intent?.readerHeads() = this!!.getParcelableExtra<ReaderHeads>("main.intent.extra.EXTRA_READER_HEADS")!!
    private fun Intent?.newsProps() = this!!.getParcelableExtra<NewsProps>("main.intent.extra.EXTRA_NEWS_PROPS")!!

    /**
     * Settles after the tap so the confirmed action, such as a delete or rename, has run before
     * the test reads the database.
     */
    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_confirm).performClick()
        settle()
    }


    /**
     * Only the series id, title and chapter id vary. Every other field is fixed, so every seeded
     * history row shows the same type, chapter name and page figures.
     */
    private fun history(seriesId: String, title: String, chapterId: String) =
        HistoryData(null, null, null, seriesId, title, "manhwa", null, chapterId, "Chapter 2", 3, 1)

    @Test
    fun eachTabShowsWhatItsCallLoads() {
        // The comment fills the community feed and the history row fills the library tab, which
        // gives both tabs something to show.
        commentAs(server.createMember("Ana"), "101", "The lantern chapter was lovely")
        runBlocking { db.historyDao().insert(history("105", "Iron Caravan", "10501")) }
        openMain()
        // Proves MainActivity asked for its config during start, before any tab was chosen.
        assertTrue(server.requests.any { "config/main" in it })

        // Each tab, the server call that fills it (the home index, the news list, the global
        // feed, the bookmarks; the account tab reads the local account) and what it shows.
        val tabs = listOf(
            Triple(HomeFragment::class, "content=homepage", "Skyward Orchard"),
            Triple(NewsFragment::class, "/index/manga/", "Skyward Orchard"),
            Triple(CommunityFragment::class, "feed/posts/discover", "The lantern chapter was lovely"),
            Triple(LibraryFragment::class, "bookmark/list", "Iron Caravan"),
            Triple(AccountFragment::class, null, "Main Reader"),
        )
        // The request check only shows the call was sent at some point during the test, not that
        // this tab's selection sent it.
        tabs.forEachIndexed { index, (type, call, text) ->
            main.selectMenu(index)
            settle()
            assertTrue(type.isInstance(fragment(index)))
            assertTrue(fragment(index).isVisible)
            if (call != null) assertTrue(call, server.requests.any { call in it })
            // waitUntil polls until the text appears; a timeout is rethrown with the visible
            // texts, so a failure shows what the tab showed instead.
            runCatching { waitUntil { text in visibleTexts(main) } }.onFailure { throw AssertionError("$text not in ${visibleTexts(main)}") }
        }
    }

    @Test
    fun homeTapsOpenTheirScreens() {
        runBlocking { db.historyDao().insert(history("102", "The Ninth Gate", "10202")) }
        // This root view stays valid for the whole test, so lookups after tab switches reuse it
        // instead of fetching it again.
        val home = openMain(0).let { fragment(0).requireView() }
        assertTrue(texts(home).containsAll(listOf("Update Terbaru", "Hot", "Rekomendasi", "Extras")))
        // The bell must carry a drawable, not merely exist in the layout.
        assertNotNull(home.requireViewById<ImageView>(R.id.iv_bell).drawable)

        // Series, chapter and the history strip.
        val latest = home.list<NewsVerticalGridAdapter>()
        // Tapping the whole row opens the series; tapping the chapter name inside the same row
        // opens the reader at a chapter instead.
        assertEquals(SeriesActivity::class.java.name, latest.row(0).click()!!.component!!.className)
        assertTrue(latest.row(0).click(R.id.tv_chapter_name).readerHeads().chapterId.startsWith("10"))
        val strip = home.list<HistoryLatestAdapter>().row(0)
        // The stored page index 1 of 3 reads as page 2, as in Library > History.
        assertEquals("Chapter 2 \u00b7 2/3", strip.requireViewById<TextView>(R.id.tv_info).text.toString())
        // The strip continues exactly the chapter id stored in the seeded history row.
        assertEquals("10202", strip.click().readerHeads().chapterId)
        assertEquals(ReaderActivity::class.java.name, home.click(R.id.cv_backdrop)!!.component!!.className)

        // News headers and the top menu.
        assertEquals("hot", home.header("Hot").click().newsProps().other)
        assertEquals("rekomendasi", home.header("Rekomendasi").click().newsProps().other)
        assertEquals(PopularActivity::class.java.name, home.menuEntry("Popular").click()!!.component!!.className)
        // These menu entries reuse the same keys as the section headers, so both routes open the
        // same list.
        assertEquals("hot", home.menuEntry("Hot").click().newsProps().other)
        assertEquals("rekomendasi", home.menuEntry("Recommended").click().newsProps().other)
        // Premium starts no screen. It adds the subscription sheet to the home fragment's child
        // manager, which is why the check looks there.
        home.menuEntry("Premium").click()
        assertTrue(fragment(0).childFragmentManager.findFragmentByTag("SheetSubscription") is SheetSubscription)
        home.menuEntry("Disclaimer").click()
        assertTrue("Disclaimer" in visibleTexts(main))
        // The disclaimer dialog is confirmed so it does not sit over the views the next taps need.
        confirmLatestDialog()

        // The query library: its title above its options; choose an option, then search with it.
        assertEquals("Libraries", texts(home.requireViewById<View>(R.id.rl_option1).parent as View).first())
        // The chooser dialog lists labels. The chosen label shows in tv_option1, while the search
        // Intent carries a different query value, "berwarna", under the key "other".
        home.click(R.id.rl_option1)
        val chooser = ShadowDialog.getLatestDialog()
        chooser.requireViewById<View>(R.id.rv_content).findAll { it is TextView && it.text == "Coloured" }.first().performClick()
        settle()
        assertEquals("Coloured", home.requireViewById<TextView>(R.id.tv_option1).text)
        val search = home.click(R.id.btn_search)!!
        assertEquals(FeaturedActivity::class.java.name, search.component!!.className)
        assertEquals(listOf(QueryKey("other", "berwarna")), search.newsProps().queries)

        // Section headers that switch tabs: news, and history on the library's first page.
        home.header("Update Terbaru").click()
        assertTrue(fragment(1) is NewsFragment && fragment(1).isVisible)
        // Home must be selected again before its next header can be tapped.
        main.selectMenu(0)
        settle()
        home.header(app.getString(R.string.continue_reads)).click()
        // The continue-reads header selects the library tab, index 3.
        assertTrue(fragment(3).isVisible)
    }

    @Test
    fun homeReloadButtonAsksForTheIndexAgainAfterAFailure() {
        val home = openMain(0).let { fragment(0).requireView() }
        // Only the next homepage request fails, so the reload tap below gets a normal answer.
        server.failNext("content=homepage")
        home.click(R.id.fab_main)
        val reload = home.requireViewById<View>(R.id.ll_reload)
        assertTrue(reload.isShown)
        // The whole message shows, wrapped to the lines it needs.
        val message = reload.requireViewById<TextView>(R.id.tv_error_message)
        assertEquals("Service unavailable", message.text.toString())
        // The view must be at least as tall as its text layout plus padding; a shorter view would
        // clip the wrapped lines.
        assertTrue(message.height >= message.layout.height + message.totalPaddingTop + message.totalPaddingBottom)

        // The panel hides once the repeated request succeeds.
        reload.click(R.id.btn_reload)
        assertFalse(reload.isShown)
    }

    @Test
    fun communityPostTapOpensItsRepliesInASheet() {
        commentAs(server.createMember("Budi"), "101", "Budi on lanterns")
        val community = openMain(2).let { fragment(2) }
        // The feed is a child fragment of the community tab, found by its tag.
        val feed = community.childFragmentManager.findFragmentByTag("CommentFragment")!!.requireView()
        feed.list<CommentAdapter>().row(0).performClick()
        // The tap only queues the sheet's transaction; executing it here lets the lookup below
        // find the sheet.
        community.childFragmentManager.executePendingTransactions()

        settle()
        val sheet = community.childFragmentManager.findFragmentByTag("SheetReply") as SheetReply
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue(sheet.requireView().findAll { it is TextView && it.isShown && it.text == "Budi on lanterns" }.isNotEmpty())

        // Turning the screen brings the sheet back on the same post.
        controller.recreate()
        settle()
        val turned = fragment(2).childFragmentManager.findFragmentByTag("SheetReply") as SheetReply
        assertTrue(turned.requireView().findAll { it is TextView && it.isShown && it.text == "Budi on lanterns" }.isNotEmpty())
    }

    @Test
    fun newsPagesListTheCatalogueAndFavouritesComeFromLocalBookmarks() {
        // Signs in before openMain so the bookmarks can be added through the API; member = false
        // stops openMain from signing in a second time.
        signIn("Main Reader", subscribed = true)
        val bookmarked = listOf("101", "102", "103", "104", "105")
        runBlocking { bookmarked.forEach { injected.apiService.bookmarkAdd(BookmarkAddRequest(null, it, null, true)) } }
        openMain(1, member = false)
        val news = fragment(1) as NewsFragment
        // Pages are turned without animation and found in the tab's child manager by "f" plus the
        // page index.
        fun page(index: Int): RecyclerView {
            news.requireView().requireViewById<ViewPager2>(R.id.vp_main).setCurrentItem(index, false)
            settle()
            return news.childFragmentManager.findFragmentByTag("f$index")!!.requireView().list<NewsAdapter>()
        }
        // All: the first page of four and its load-more row; favourites: each bookmarked series
        // once, in one answer with no load-more row; manga: the three manga of the catalogue.
        assertEquals(true to 5, page(0).let { ("Skyward Orchard" in texts(it)) to it.adapter!!.itemCount })
        // Every row is TYPE_NEWS, which shows the favourites page has no load-more row.
        assertEquals(List(5) { NewsAdapter.TYPE_NEWS }, page(1).adapter!!.let { a -> (0 until a.itemCount).map(a::getItemViewType) })
        assertEquals(true to 3, page(2).let { ("Skyward Orchard" in texts(it)) to it.adapter!!.itemCount })
    }

    @Test
    fun libraryPagesContinueOpenRenameAndDelete() {
        runBlocking {
            db.historyDao().insert(history("102", "The Ninth Gate", "10202"))
            // One collection named "Night reads" holding series 102, for the rename and delete
            // steps below.
            db.collectionDao().insert(CollectionData(null, "Night reads", "102", "The Ninth Gate", null, "manhwa", null, 0, 1, null))
            db.downloadDao().insert(DownloadData(chapterId = "10301", chapterName = "Chapter 1", max = 3, progress = 3,
                seriesCoverImage = null, seriesId = "103", seriesTitle = "Tea House Detective", seriesType = "manhua", seriesGenre = null))
        }
        // The bookmark must be added while signed in. Its update count is then set directly in the
        // DAO, as a push would set it.
        signIn("Main Reader", subscribed = true)
        runBlocking {
            injected.apiService.bookmarkAdd(BookmarkAddRequest(null, "101", "Harbor of Lanterns", true))
            // A series-update push counted two new chapters for this bookmark.
            db.bookmarkDao().update(db.bookmarkDao().getDetails("101").first()!!.copy(updateNum = 2))
        }
        // member = false because the sign-in above already happened.
        openMain(3, member = false)
        val library = fragment(3) as LibraryFragment
        fun page(index: Int): View {
            library.moveToPage(index)
            settle()
            return library.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
        }

        // History: continue reading, and delete after the confirm dialog.
        val histories = page(0).list<HistoryAdapter>()
        assertEquals("10202", histories.row(0).click().readerHeads().chapterId)
        // After the delete, the dialog's confirm must run before the history table is empty.
        pickRowOption(histories.row(0), app.getString(R.string.delete))
        confirmLatestDialog()
        assertTrue(runBlocking { db.historyDao().getAll().first() }.isEmpty())

        // Bookmarks: the local list with its update count, cleared when the series is opened.
        val bookmarks = page(1).list<BookmarkAdapter>()
        assertTrue("Harbor of Lanterns" in texts(bookmarks))
        assertEquals("101", bookmarks.row(0).click().seriesId())
        // Opening the series from its bookmark row resets updateNum from 2 to 0.
        assertEquals(0, runBlocking { db.bookmarkDao().getDetails("101").first() }!!.updateNum)

        // Collections: rename, then delete, each through its dialog.
        val collections = page(2)
        collections.list<CollectionAdapter>().row(0).click(R.id.ll_edit)
        // The name is typed with spaces around it; the lookup by the trimmed name proves the
        // spaces are stripped before saving.
        ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.ed_input).setText(" Weekend reads ")
        confirmLatestDialog()
        assertEquals(listOf("102"), runBlocking { db.collectionDao().getListByName("Weekend reads").first() }.map { it.seriesId })
        // row(0) is the same collection after the rename, because the list holds only one.
        collections.list<CollectionAdapter>().row(0).click(R.id.ll_delete)
        confirmLatestDialog()
        assertTrue(runBlocking { db.collectionDao().getListWithTotal().first() }.isEmpty())

        // Downloads: the cover opens the series, the row its downloaded chapters.
        val downloads = page(3).list<DownloadAdapter>()
        // The cover and the row start different screens: the cover opens the series, the row the
        // download details.
        assertEquals("103", downloads.row(0).click(R.id.cv_cover).seriesId())
        assertEquals(DownloadActivity::class.java.name, downloads.row(0).click()!!.component!!.className)

        // A series' "see collections" returns here with the library open, and turns to its page.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("main.intent.extra.EXTRA_NOTIFICATION_COLLECTION", "helper"))
        settle()
        assertEquals(2, library.requireView().requireViewById<ViewPager2>(R.id.vp_main).currentItem)
    }

    @Test
    fun accountMenuOpensItsScreensAndAsksAGuestToSignIn() {
        openMain(4)
        val account = fragment(4).requireView()
        assertTrue("Main Reader" in visibleTexts(main))
        // A signed-in member does not see the sign-in panel.
        assertFalse(account.requireViewById<View>(R.id.ll_account_auth).isShown)
        listOf(
            R.id.rl_account_details to AccountActivity::class, R.id.ll_menu_purchase to PurchaseListActivity::class,
            R.id.ll_menu_settings to SettingsActivity::class, R.id.ll_menu_legal to LegalActivity::class,
            R.id.ll_updater to UpdaterActivity::class,
        ).forEach { (id, screen) -> assertEquals(screen.java.name, account.click(id)!!.component!!.className) }
        // The upgrade card opens the subscription sheet in the account fragment's child manager,
        // not a new screen.
        account.click(R.id.cv_menu_upgrade)
        assertTrue(fragment(4).childFragmentManager.findFragmentByTag("SheetSubscription") is SheetSubscription)

        // Help opens in the web screen; rating and feedback open as Custom Tabs with the app's header.
        val help = account.clickWord("Help center")!!
        assertEquals(WebActivity::class.java.name, help.component!!.className)
        // Help stays in the app: the web screen gets the server's help page as its URL extra.
        assertEquals("${server.origin}/pages/help", help.getStringExtra("main.intent.extra.EXTRA_WEB_URL"))
        listOf("Rate the app" to "rating", "Send feedback" to "feedback").forEach { (word, page) ->
            val tabIntent = account.clickWord(word)!!
            assertEquals(Intent.ACTION_VIEW to "${server.origin}/pages/$page", tabIntent.action to tabIntent.dataString)
            // Each Custom Tab Intent carries a headers bundle with the app's package name, read
            // through Browser.EXTRA_HEADERS.
            assertEquals(app.packageName, tabIntent.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("x-app-package-name"))
        }

        // About: the version of this build.
        account.click(R.id.ll_menu_about)
        val about = ShadowDialog.getLatestDialog()
        assertTrue(about.isShowing)
        assertTrue(about.requireViewById<TextView>(R.id.tv_version).text.contains("2.3.0"))
        assertTrue(about.window!!.decorView.findAll { it is TextView && it.isShown && it.text == app.getString(R.string.about_text) }.isNotEmpty())

        // A guest: MainActivity sends them to sign-in, and the tab asks them to sign in too.
        runBlocking { db.accountDao().clear() }
        settle()
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(account.requireViewById<View>(R.id.ll_account_auth).isShown)
        assertFalse(account.requireViewById<View>(R.id.ll_account_card).isShown)
        // As a guest, the purchase entry opens a sheet whose button leads to sign-in, instead of
        // opening the purchase list.
        account.click(R.id.ll_menu_purchase)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(SignInActivity::class.java.name, sheet.requireViewById<View>(R.id.btn_sign_in).click()!!.component!!.className)
    }

    @Test
    fun alertBannerAndForcedUpdateFollowTheInitConfig() {
        // The alert fields are edited before openMain, so the first fetched config already holds
        // them.
        listOf("main_alert_title" to "Maintenance tonight", "main_alert_body" to "Reading pauses from 22:00.",
            "main_alert_updated_at" to "2026-12-01").forEach { (key, value) ->
            server.editInitConfig("app_contents", key, JsonPrimitive(value))
        }
        openMain()
        val banner = main.requireViewById<View>(R.id.alert_container)
        assertTrue(banner.isVisible)
        assertEquals("Maintenance tonight", main.requireViewById<TextView>(R.id.tv_alert_title).text)
        banner.click()
        assertTrue("Reading pauses from 22:00." in visibleTexts(main))
        // The dialog with the alert body is closed before the banner's close icon is tapped.
        confirmLatestDialog()
        main.requireViewById<View>(R.id.iv_alert_close).click()
        assertFalse(banner.isVisible)
        // A second launch with the same alert keeps the banner hidden, so closing it is remembered
        // for that alert.
        assertFalse(openMain(member = false).requireViewById<View>(R.id.alert_container).isVisible)

        // A new alert shows again; a forced version above this build's asks to update.
        server.editInitConfig("app_contents", "main_alert_updated_at", JsonPrimitive("2026-12-02"))
        server.editInitConfig("version_config", "forced_app_version", JsonPrimitive(12))
        server.editInitConfig("version_config", "forced_dialog_title", JsonPrimitive("Update required"))
        server.editInitConfig("version_config", "forced_redirect_url", JsonPrimitive("${server.origin}/pages/update"))
        // The refetch is needed because openMain only fetches a config when none is stored.
        fetchInitConfig()
        openMain(member = false)
        assertTrue(main.requireViewById<View>(R.id.alert_container).isVisible)
        val update = ShadowDialog.getLatestDialog()
        assertTrue(update.isShowing)
        assertTrue("Update required" in visibleTexts(main))
        // The cancel button is hidden, so the forced update dialog cannot be dismissed; confirming
        // opens the redirect URL.
        assertFalse(update.requireViewById<View>(R.id.tv_cancel).isShown)
        update.requireViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("${server.origin}/pages/update", shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * Masks uiMode down to the night bits, so other uiMode flags do not affect the check.
     */
    private fun isNight(configuration: Configuration) =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun themeToggleKeepsTheOpenTabReachesOtherScreensAndDoubleBackExits() {
        openMain(3)
        // The toggle saves NIGHT and sets AppCompat's default night mode. The library tab stays
        // selected through the theme change and home stays hidden.
        fragment(3).requireView().requireViewById<View>(R.id.iv_theme).performClick()
        settle()
        assertEquals(AppTheme.NIGHT, PreferencesManager.init(app).appTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(fragment(3).isVisible)
        assertFalse(fragment(0).isVisible)

        // The gates finished the screen at its start; from here the flag shows the back presses'.
        shadowOf(main).resetIsFinishing()
        main.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows a toast and leaves the activity open; the second one
        // finishes it.
        assertEquals(app.getString(R.string.double_back_pressed), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // Other screens open in night mode, also when recreated.
        val settings = launch(SettingsActivity::class.java)
        assertTrue(isNight(settings.get().resources.configuration))
        assertTrue(isNight(settings.recreate().get().resources.configuration))
    }
}
