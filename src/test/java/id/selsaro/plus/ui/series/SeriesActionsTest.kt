/*
 * Drives the series 101 details screen and checks each user action against the fake server, the
 * local tables, and the intents the screen starts. The actions are favourite and reminder toggles,
 * pull to refresh, the collections sheet, share, chapter report, and chapter and download taps.
 * Started screens are not launched; shadowOf(app).nextStartedActivity hands back the intent so its
 * extras can be read.
 */
package id.selsaro.plus.ui.series

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.ui.component.download.selection.DownloadSelectionActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a user does on the series details screen. */
class SeriesActionsTest : AppTestBase() {

    /**
     * Takes the first value of the bookmark details flow; it is null once the series has no
     * bookmark, as the unfavourite step asserts.
     */
    private fun localBookmark(seriesId: String) = runBlocking { db.bookmarkDao().getDetails(seriesId).first() }

    @Test
    fun bookmarkAndNotifyReachServerAndLocalTable() {
        val ana = signIn("Ana")
        val activity = openSeries("101")

        // Favouriting stores the bookmark on the server and locally with the reminder on
        // (useNotify 1).
        activity.views.llFavorite.performClick()
        settle()
        assertEquals(listOf("101"), server.bookmarksOf(ana.code))
        assertEquals(1, localBookmark("101")?.useNotify)
        assertEquals("Favorited", activity.views.tvFavorite.text.toString())

        activity.views.llNotified.performClick()
        settle()
        val listed = getAs(ana, "bookmark/list")["data"]!!.jsonArray.single().jsonObject
        // The JSON element's text is compared, so the server must send use_notify as the bare
        // number 0; a string would print with quotes.
        assertEquals(listed.toString(), "0", listed["use_notify"].toString())
        assertEquals(0, localBookmark("101")?.useNotify)

        // A second favourite tap removes the bookmark from both the server and the local table.
        activity.views.llFavorite.performClick()
        settle()
        assertEquals(emptyList<String>(), server.bookmarksOf(ana.code))
        assertNull(localBookmark("101"))
        assertEquals("Favorite", activity.views.tvFavorite.text.toString())
    }

    @Test
    fun pullToRefreshKeepsTheReminderAndClearsTheNewChapterBadge() {
        signIn("Ana")
        val activity = openSeries("101")
        activity.views.llFavorite.performClick()
        settle()
        // updateNum 2 gives the bookmark a new-chapter count, which the refresh must clear.
        runBlocking { db.bookmarkDao().update(localBookmark("101")!!.copy(updateNum = 2)) }
        settle()

        // A pull past the threshold calls the layout's refresh listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(activity.views.swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        // After the refresh the reminder stays on (1) and the new-chapter count drops to 0.
        assertEquals(listOf(1, 0), localBookmark("101")!!.let { listOf(it.useNotify, it.updateNum) })
        assertEquals("Reminder on", activity.views.tvNotified.text.toString())
    }

    @Test
    fun addsToNewAndExistingCollectionAndRemoves() {
        // "Weekend" already exists but holds only series 102, so it is offered in the sheet
        // without series 101 in it.
        runBlocking { db.collectionDao().insert(CollectionData(null, "Weekend", "102", "The Ninth Gate", null, "manga", null, 0, 0, null)) }
        val activity = openSeries("101")
        // Collection rows are per series, so filtering on series 101 gives the names of the
        // collections it is in.
        fun inCollections() = runBlocking { db.collectionDao().getList().first() }.filter { it.seriesId == "101" }.map { it.name }

        // A new collection.
        activity.views.llCollection.performClick()
        settle()
        // "Add" opens a second dialog for the name, which becomes the latest dialog.
        ShadowDialog.getLatestDialog().laidOut().findAll { it is TextView && it.text.toString() == "Add" }.single().performClick()
        val input = ShadowDialog.getLatestDialog()
        input.requireViewById<EditText>(R.id.ed_input).setText("  Favourites ")
        input.requireViewById<View>(R.id.tv_confirm).performClick()
        settle()
        // The padded input is stored trimmed as "Favourites".
        assertEquals(listOf("Favourites"), inCollections())

        // The existing one: tick it and close the sheet.
        activity.views.llCollection.performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.laidOut().tapText("Weekend")
        // Ticks are written when the sheet is closed; closing with the X keeps the Weekend tick.
        sheet.requireViewById<View>(R.id.iv_close).performClick()
        settle()
        assertEquals(setOf("Favourites", "Weekend"), inCollections().toSet())

        // Untick both and close: the series leaves them.
        activity.views.llCollection.performClick()
        settle()
        val again = ShadowDialog.getLatestDialog()
        // Clicking every rl_container row unticks both collections the series is in.
        again.laidOut().findAll { it.id == R.id.rl_container }.forEach { it.performClick() }
        again.requireViewById<View>(R.id.iv_close).performClick()
        settle()
        assertEquals(emptyList<String>(), inCollections())

        // Tick one and go back: the tick is kept too.
        activity.views.llCollection.performClick()
        settle()
        val back = ShadowDialog.getLatestDialog()
        back.laidOut().tapText("Weekend")
        // Back dismisses the sheet and still keeps the tick, so the series ends up only in
        // Weekend.
        back.onBackPressed()
        settle()
        assertEquals(listOf("Weekend"), inCollections())
    }

    @Test
    fun shareBuildsTheSeriesLink() {
        // The init config is fetched first; the expected link starts with the fake server's
        // origin.
        fetchInitConfig()
        val activity = openSeries("101")
        activity.views.llShare.performClick()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is inside the intent wrapped by the chooser.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text == server.origin + "/share?series_id=101")
    }

    @Test
    fun reportingAChapterNeedsAMessageThenReachesTheServer() {
        val activity = openSeries("101")
        activity.chapterRow(0).requireViewById<View>(R.id.ll_report).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.laidOut().findAll { it is TextView && it.text.toString() == "Konten rusak" }.single().performClick()

        // Submitting with an empty message sets an error on the message field and sends nothing.
        sheet.requireViewById<View>(R.id.btn_submit).performClick()
        assertNotNull(sheet.requireViewById<TextInputLayout>(R.id.ed_layout_message).error)
        assertTrue(server.reports.isEmpty())

        (sheet.window!!.decorView.findAll { it is TextInputLayout && it.hint == "Message" && it.isShown }.single() as TextInputLayout)
            .editText!!.setText("Page 2 is blank")
        sheet.requireViewById<View>(R.id.btn_submit).performClick()
        settle()
        val report = server.reports.single()
        // Row 0 is chapter 10103 while row 1 is 10102, so the chapter list runs newest first;
        // "Konten rusak" maps to broken_content.
        assertEquals(listOf("chapter", "10103", "broken_content", "Page 2 is blank"), listOf(report.contentId, report.hashId, report.type, report.message))
    }

    @Test
    fun chapterTapStartsTheReaderWithThatChapter() {
        val activity = openSeries("101")
        activity.chapterRow(1).requireViewById<View>(R.id.rl_container).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, started.component!!.className)
        // The reader gets its chapter, series and title in one ReaderHeads parcelable under this
        // extra key.
        val heads = started.getParcelableExtra("main.intent.extra.EXTRA_READER_HEADS", ReaderHeads::class.java)!!
        assertEquals(listOf("10102", "101", "Harbor of Lanterns"), listOf(heads.chapterId, heads.seriesId, heads.seriesTitle))
    }

    @Test
    fun downloadStartsTheDownloadSelection() {
        val activity = openSeries("101")
        activity.views.llDownload.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DownloadSelectionActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("main.intent.extra.EXTRA_SERIES_ID"))
    }
}
