package id.selsaro.plus.ui.reader

import androidx.recyclerview.widget.LinearLayoutManager
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.ui.component.reader.ReaderActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReaderActivityTest : AppTestBase() {

    private val heads = ReaderHeads("10101", "Chapter 1", null, null, "101", "Harbor of Lanterns", "manga")

    @Test
    fun showsTheChapterPagesAndSavesTheHistory() {
        val controller = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads))
        val activity = controller.get()

        // Header, the chapter's three pages from the content host, footer.
        assertEquals(listOf(2, 0, 0, 0, 3), pageTypes(activity))

        // The stored page is the top page's index within the chapter: page 2 on top is 1, and
        // the chapter's end (its footer on top) keeps the last page, 2 of 3.
        val list = findRecycler(activity.binding.viewerContainer)!!
        list.scrollToPosition(2)
        settle()
        activity.applyHistory()
        settle()
        assertEquals(1, runBlocking { db.historyDao().getDetails("101").first() }!!.pageLastView)
        list.scrollToPosition(4)
        settle()
        controller.pause()
        settle()
        val history = runBlocking { db.historyDao().getDetails("101").first() }!!
        assertEquals("10101", history.chapterId)
        assertEquals(listOf("10101"), history.chapterMarker.map { it.chapterId })
        assertEquals(2, history.pageLastView)

        // Reopened, the reader starts at that page: the third page's row is on top.
        val again = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads)).get()
        val layout = findRecycler(again.binding.viewerContainer)!!.layoutManager as LinearLayoutManager
        assertEquals(3, layout.findFirstVisibleItemPosition())
    }

    @Test
    fun nextAndPreviousChapterReplaceThePagesAndMoveTheHistory() {
        val controller = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads))
        val activity = controller.get()

        activity.moveChapter(true)
        settle()

        assertEquals("10102", activity.readerHeads.chapterId)
        assertEquals(listOf(2, 0, 0, 0, 3), pageTypes(activity))
        controller.pause()
        settle()
        val history = runBlocking { db.historyDao().getDetails("101").first() }!!
        assertEquals("10102", history.chapterId)
        assertEquals(setOf("10101", "10102"), history.chapterMarker.map { it.chapterId }.toSet())

        // And back: the previous chapter of 10102 is 10101.
        controller.resume()
        activity.moveChapter(false)
        settle()
        assertEquals("10101", activity.readerHeads.chapterId)
        assertEquals(listOf(2, 0, 0, 0, 3), pageTypes(activity))
    }

    @Test
    fun leavingAfterAChapterAsksForAReviewAndStoresTheAsk() {
        val controller = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads))
        val activity = controller.get()
        assertTrue(activity.preferences.shouldLaunchAppReview)
        val before = System.currentTimeMillis()

        // No Play Store here: the flow gets no review info, and the ask is stored all the same.
        activity.onBackPressedDispatcher.onBackPressed()
        controller.pause()
        settle()
        assertFalse(activity.preferences.shouldLaunchAppReview)
        assertTrue(activity.preferences.askAppReviewTime >= before)
    }
}
