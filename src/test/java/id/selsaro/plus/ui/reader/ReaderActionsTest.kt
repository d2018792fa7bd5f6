/*
 * Drives the reader activity through its menus, sheets and footer, then checks each action's
 * effect on the views, the stored preferences, the local history database and the test server.
 * Every test starts the reader on the same chapter through openReader. The helpers shown, click
 * and chooseAutoScroll find the newest showing dialog of a type, tap a view inside it, and let the
 * main thread settle before anything is asserted. Page lists are compared by view type, with the
 * header first and the footer last, so one loaded chapter reads as 2, 0, 0, 0, 3.
 */
package id.selsaro.plus.ui.reader

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.data.state.ReadMode
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetChapter
import id.selsaro.plus.ui.sheet.SheetComment
import id.selsaro.plus.ui.sheet.SheetReaderSettings
import id.selsaro.plus.ui.viewer.webtoon.WebtoonViewer
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import id.selsaro.plus.ui.viewer.webview.WebViewViewer
import id.selsaro.plus.utils.Extension
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The reader's sheets and footer: chapter sheet, reader settings (and the subscription gate
 * on auto-scroll and marathon), reaction, bookmark, comments, and a chapter that fails to load.
 */
class ReaderActionsTest : AppTestBase() {

    /**
     * Chapter 10101 of series 101, typed manga; both null arguments stay unset, and every test
     * opens the reader from this chapter.
     */
    private val heads = ReaderHeads("10101", "Chapter 1", null, null, "101", "Harbor of Lanterns", "manga")

    /**
     * Each call launches a new activity. A second call builds a reader that reads the stored
     * settings again.
     */
    private fun openReader(): ReaderActivity =
        launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads)).get()

    /**
     * The viewer's RecyclerView, found under the container; the !! fails the test at once if there
     * is none.
     */
    private val ReaderActivity.list: RecyclerView get() = findRecycler(binding.viewerContainer)!!

    /**
     * Keeps the dialogs of type that Robolectric recorded as shown, and returns the last one still
     * showing. This way a sheet reopened later wins over an earlier dismissed instance. If none is
     * showing, last throws NoSuchElementException.
     */
    private fun <T : Dialog> shown(type: Class<T>): T =
        ShadowDialog.getShownDialogs().filterIsInstance(type).last { it.isShowing }

    /**
     * Settling after the click lets the work it queued run before the caller asserts.
     */
    private fun Dialog.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        settle()
    }

    /**
     * single throws if the container holds no WebView or several. The shadow returns the data and
     * base URL last passed to loadDataWithBaseURL.
     */
    private fun loadedPage(activity: ReaderActivity) =
        shadowOf(activity.binding.viewerContainer.findAll { it is WebView }.single() as WebView).lastLoadDataWithBaseURL

    /** Picks [mode] in the settings sheet's auto-scroll menu (an appcompat PopupMenu in its own window). */
    private fun chooseAutoScroll(activity: ReaderActivity, mode: AutoScrollMode) {
        // The options button opens the settings sheet; settle lets it show before shown looks for
        // it.
        activity.binding.llOptions.performClick()
        settle()
        shown(SheetReaderSettings::class.java).click(R.id.rl_auto_scroll)
        // The menu sits in its own window, so it is matched by the mode's title text, not through
        // the sheet's views.
        pickInPopupMenu(mode.title)
    }

    @Test
    fun chapterSheetListsTheChaptersAndJumps() {
        val activity = openReader()
        // Menu item 1 opens the chapter sheet, which lists the series' three chapters.
        activity.binding.layoutReaderMenu.llMenu1.performClick()
        settle()

        val sheet = shown(SheetChapter::class.java)
        val list = sheet.findViewById<RecyclerView>(R.id.rv_chapter)!!
        assertEquals(3, list.adapter!!.itemCount)
        // The row is found by the shortened name that Extension.shortenChapterName returns.
        list.tapText(Extension.shortenChapterName("Chapter 3", true)!!)

        // Choosing a chapter dismisses the sheet and replaces the rows with chapter 10103's
        // header, three pages and footer.
        assertFalse(sheet.isShowing)
        assertEquals("10103", activity.readerHeads.chapterId)
        assertEquals(listOf(2, 0, 0, 0, 3), pageTypes(activity))
    }

    @Test
    fun readModeAndColourFilterChangeAndPersist() {
        val activity = openReader()
        activity.binding.llOptions.performClick()
        settle()
        val sheet = shown(SheetReaderSettings::class.java)
        // Night shift shows the colour overlay straight away, and the sheet stays open.
        sheet.click(R.id.rl_night_shift)
        assertEquals(View.VISIBLE, activity.binding.colorOverlay.visibility)

        sheet.click(R.id.rl_read_mode)
        // The read mode picker is the newest dialog; tapping the web view title swaps the viewer.
        ShadowDialog.getLatestDialog().window!!.decorView.tapText(ReadMode.WEB_VIEW.title)
        assertTrue(activity.viewer is WebViewViewer)
        // Every stylesheet, script and font the page names is among the app's assets.
        val page = loadedPage(activity)
        assertEquals("file:///android_asset/", page.baseUrl)
        // Each match captures the path after ./ in a quoted attribute. AssetManager.open throws
        // IOException if that asset is absent, which fails the test; the stream is closed at once.
        Regex("\"\\./([^\"]+)\"").findAll(page.data).forEach { app.assets.open(it.groupValues[1]).close() }

        // The web view's next-chapter button: the page title and the history take that chapter's name.
        activity.moveChapter(true)
        settle()
        assertTrue("<span class=\"fw-bold my-2\">Chapter 2</span>" in loadedPage(activity).data)
        // applyHistory writes the current chapter to the database; runBlocking reads the Flow's
        // first value synchronously.
        activity.applyHistory()
        settle()
        assertEquals("Chapter 2", runBlocking { db.historyDao().getDetails("101").first() }!!.chapterName)

        // A new reader opens with the stored settings.
        val again = openReader()
        assertTrue(again.viewer is WebViewViewer)
        assertEquals(View.VISIBLE, again.binding.colorOverlay.visibility)
    }

    @Test
    fun autoScrollAndMarathonOpenTheSubscriptionSheetWithoutASubscription() {
        // Signed in without a subscription, so both gated options are refused.
        signIn("Ana")
        val activity = openReader()
        activity.binding.llOptions.performClick()
        settle()
        shown(SheetReaderSettings::class.java).click(R.id.rl_marathon)
        // The gate adds the subscription sheet by tag and leaves useMarathon false.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SheetSubscription"))
        assertFalse(activity.preferences.readerSettings.useMarathon)

        // Picking SCROLL from the menu likewise leaves the stored mode INACTIVE and the play
        // button hidden.
        chooseAutoScroll(activity, AutoScrollMode.SCROLL)
        assertEquals(AutoScrollMode.INACTIVE, activity.preferences.readerSettings.getAutoScrollMode())
        assertFalse(activity.binding.ivPlayAutoScroll.isShown)
    }

    @Test
    fun autoScrollAndMarathonRunForASubscriber() {
        signIn("Ana", subscribed = true)
        val activity = openReader()
        // A subscriber's defaults: marathon on, auto-scroll by the play button.
        assertTrue(activity.preferences.readerSettings.useMarathon)

        // Marathon: reaching the end of the chapter appends the next one.
        activity.list.scrollToPosition(4)
        settle()
        assertEquals(listOf(2, 0, 0, 0, 3, 2, 0, 0, 0, 3), pageTypes(activity))
        // Its second page on top is stored as page index 1 of chapter 2, counted from its header.
        // Rows take their height as their images load, so the scroll repeats until page 2 is on top.
        val layout = activity.list.layoutManager as LinearLayoutManager
        // Rows are: header 0, pages 1 to 3, footer 4, header 5, pages 6 to 8, footer 9. Row 7 is
        // chapter 2's second page, so its stored page index is 1.
        waitUntil { activity.list.scrollToPosition(7).let { layout.findFirstVisibleItemPosition() == 7 } }
        activity.applyHistory()
        settle()
        val history = runBlocking { db.historyDao().getDetails("101").first() }!!
        assertEquals("10102" to 1, history.chapterId to history.pageLastView)

        // Switched off in the settings sheet (no subscription sheet for a subscriber), the open
        // reader stops appending at once.
        activity.binding.llOptions.performClick()
        settle()
        shown(SheetReaderSettings::class.java).click(R.id.rl_marathon)
        // For a subscriber the tap toggles the setting directly, and no subscription sheet is
        // added.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SheetSubscription"))
        assertFalse(activity.preferences.readerSettings.useMarathon)
        // Reaching the last footer, index 9, must not append a third chapter, so the list stays at
        // 10 rows.
        activity.list.scrollToPosition(9)
        settle()
        assertEquals(10, pageTypes(activity).size)

        // Auto-scroll: the play button starts the list moving at the first speed.
        activity.list.scrollToPosition(0)
        settle()
        activity.binding.ivPlayAutoScroll.performClick()
        // Play sets the layout manager's step to SPEED1; waitUntil then polls until the scroll
        // offset rises above 0.
        assertEquals(WebtoonLayoutManager.Companion.STEP.SPEED1, (activity.viewer as WebtoonViewer).getScrollerStep())
        waitUntil { activity.list.computeVerticalScrollOffset() > 0 }
    }

    @Test
    fun chapterReactionAndBookmarkReachTheServer() {
        val member = signIn("Ana")
        val activity = openReader()

        // Menu item 3 bookmarks the series; bookmarksOf returns the series ids held for that
        // member's code.
        activity.binding.layoutReaderMenu.llMenu3.performClick()
        settle()
        assertEquals(listOf("101"), server.bookmarksOf(member.code))

        activity.list.scrollToPosition(4)
        settle()
        // Position 4 is the footer, whose holder carries the reaction controls.
        val footer = activity.list.findViewHolderForAdapterPosition(4) as WebtoonAdapter.WebtoonFooterHolder
        footer.binding.llReaction.performClick()
        settle()
        // The emote picker opens in its own window, so the last shown window is searched for
        // iv_react2. The assertions below tie it to Emote.LOVE.
        shownWindowViews().last().findViewById<View>(R.id.iv_react2)!!.performClick()
        settle()

        // The chapter's reaction list on the server holds exactly the one emote just sent.
        val reactions = getAs(null, "react/chapter/list?series_id=101&chapter_id=10101")["data"]!!.jsonArray
        assertEquals(listOf(Emote.LOVE.id), reactions.map { it.jsonObject["emote"]!!.jsonPrimitive.content })
        // The footer label takes the chosen emote's title.
        assertEquals(Emote.LOVE.title, footer.binding.tvReact.text.toString())
    }

    @Test
    fun commentsOpenTheChaptersCommentSheet() {
        // Another member's comment is posted before the reader opens, so the sheet has one to
        // load.
        postAs(server.createMember("Budi"), "comment/add", """{"series_id":"101","chapter_id":"10101","body":"What a start"}""")
        val activity = openReader()
        // Menu item 2 opens SheetComment for the current chapter.
        activity.binding.layoutReaderMenu.llMenu2.performClick()
        settle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("SheetComment") as SheetComment
        assertEquals("10101", sheet.params.chapterId)
        // The sheet hosts a CommentFragment under its own child fragment tag.
        assertTrue(sheet.childFragmentManager.findFragmentByTag(SheetComment.FRAGMENT_TAG) is CommentFragment)
        assertTrue(visibleTexts(activity).toString(), "What a start" in visibleTexts(activity))
    }

    @Test
    fun chapterThatFailsToLoadShowsTheErrorAndReloads() {
        // Only the next chapter content request fails, so the first load shows the confirm dialog.
        server.failNext("content=chapter")
        val activity = openReader()

        val dialog = shown(DialogConfirm::class.java)
        val texts = visibleTexts(activity)
        // Besides the dialog, the viewer shows an inline error with a retry label.
        assertTrue(texts.toString(), "An error occurred" in texts && "Try again" in texts)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_message)!!.text.isNotBlank())
        // Confirming dismisses the dialog and loads the chapter again. The retry succeeds, giving
        // the usual five rows.
        dialog.click(R.id.tv_confirm)

        assertFalse(dialog.isShowing)
        assertEquals(listOf(2, 0, 0, 0, 3), pageTypes(activity))
    }
}
