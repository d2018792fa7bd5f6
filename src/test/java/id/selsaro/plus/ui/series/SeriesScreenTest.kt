/*
 * Opens the series details screen through openSeries and checks what it shows. That covers the
 * header texts and backdrop, the chapter preview, and the synopsis that expands on tap. It also
 * covers read markers taken from local history, the comment preview gated by the fetched config,
 * and the reload path for an unknown id. Each test sets up history rows, config or comments before
 * opening the screen, because the screen reads them while it loads.
 */
package id.selsaro.plus.ui.series

import android.widget.TextView
import androidx.core.content.ContextCompat
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.history.HistoryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the series details screen shows for a series of the stand-in's seed data. */
class SeriesScreenTest : AppTestBase() {

    @Test
    fun showsTheSeriesWithCoverGenresSynopsisChaptersAndRelated() {
        val activity = openSeries("101")
        val texts = visibleTexts(activity)

        assertTrue(texts.toString(), texts.containsAll(listOf("Harbor of Lanterns", "Fantasy", "Adventure", "15+", "Skyward Orchard")))
        // The backdrop is fetched from the server by series id, and the image view holds a
        // drawable once it has loaded.
        assertTrue(server.requests.toString(), server.requests.any { it.endsWith("/images/backdrop/101.png") })
        assertNotNull(activity.views.ivBackdrop.drawable)
        // Newest chapter first in the preview.
        assertEquals(listOf("ch. 3", "ch. 2", "ch. 1"), (0..2).map { activity.chapterRow(it).requireViewById<TextView>(R.id.tv_chapter_name).text.toString() })
        // Synopsis: three lines, a tap shows all, another tap shows three again.
        val synopsis = activity.views.tvDescription
        assertEquals("A lighthouse keeper's daughter follows floating lanterns to a harbor that only appears at night.", synopsis.text.toString())
        assertEquals(3, synopsis.maxLines)
        synopsis.performClick()
        assertEquals(Int.MAX_VALUE, synopsis.maxLines)
        synopsis.performClick()
        assertEquals(3, synopsis.maxLines)
    }

    @Test
    fun marksReadChaptersFromHistory() {
        // Chapter 1 was read to its last page, 3 of 3, while chapter 2 stopped at page 1.
        val markers = """[{"chapter_id":"10101","chapter_name":"Chapter 1","page_total":3,"page_last_view":3},{"chapter_id":"10102","chapter_name":"Chapter 2","page_total":3,"page_last_view":1}]"""
        runBlocking {
            // The row names 10102 as last read, which makes the open button read "Read Chapter 2".
            db.historyDao().insert(HistoryData(null, markers, null, "101", "Harbor of Lanterns", "manga", null, "10102", "Chapter 2", 3, 1))
        }
        val activity = openSeries("101")

        assertEquals("Read Chapter 2", activity.views.btnOpenChapter.text.toString())
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        val rows = (0..2).map { activity.chapterRow(it) }
        // Rows: ch. 3 (unread), ch. 2 (last read, marked), ch. 1 (read).
        assertEquals(listOf(false, true, true), rows.map { it.requireViewById<TextView>(R.id.tv_chapter_name).currentTextColor == primary })
        // Only the last-read row shows the marker icon, while both read rows take the primary
        // colour.
        assertEquals(listOf(false, true, false), rows.map { it.requireViewById<android.view.View>(R.id.iv_marker).isShown })
    }

    @Test
    fun showsCommentCountWhenTheConfigTurnsPreviewOn() {
        // The config is fetched before opening, since the comment count shows only when it turns
        // preview on.
        fetchInitConfig()
        val budi = server.createMember("Budi")
        commentAs(budi, "101", "The lanterns are lovely")
        commentAs(budi, "101", "Chapter 3 please")

        val activity = openSeries("101")

        // The preview request is what supplies the comment count of 2 and the first comment's
        // text.
        assertTrue(server.requests.toString(), server.requests.any { "preview/series" in it })
        assertTrue(activity.views.layoutSeriesInfo.llComment.isShown)
        assertEquals("2", activity.views.layoutSeriesInfo.tvCommentNum.text.toString())
        assertTrue(visibleTexts(activity).contains("The lanterns are lovely"))
    }

    @Test
    fun unknownSeriesShowsTheErrorWithReload() {
        val activity = openSeries("999")

        // An unknown id shows the reload layout in place of the swipe content.
        assertTrue(activity.views.llReload.root.isShown)
        assertFalse(activity.views.swipe.isShown)
        assertTrue(activity.views.llReload.tvErrorMessage.text.isNotEmpty())
        activity.views.llReload.btnReload.performClick()
        settle()
        // The first load plus the reload make two content requests for id 999; both fail, so the
        // error layout stays.
        assertEquals(2, server.requests.count { "content=manga&id=999" in it })
        assertTrue(activity.views.llReload.root.isShown)
    }
}
