/*
 * Checks chapter downloads of series 101 end to end: the selection screen starts them, the worker
 * writes rows and page files, and the offline screens and reader read them back. The helpers read
 * the current rows from the download DAO's flow and build the series folder from the download
 * folder stored in preferences. Tests steer the fake server to hold page fetches behind a latch or
 * to lose a page. They then assert each row's state and progress, the server's request log, the
 * files on disk, and the screens.
 */
package id.selsaro.plus.ui.download

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.DownloadHeads
import id.selsaro.plus.ui.adapter.DownloadTaskAdapter
import id.selsaro.plus.ui.component.download.details.DownloadActivity
import id.selsaro.plus.ui.component.download.offline.DownloadOfflineActivity
import id.selsaro.plus.ui.component.download.selection.DownloadSelectionActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CountDownLatch

class DownloadTest : AppTestBase() {

    /** The rows of series 101, newest first. */
    private fun downloads(): List<DownloadData> = runBlocking { db.downloadDao().getSeriesList("101").first() }

    /**
     * single throws when no row or more than one row has this chapter id, so a missing row fails
     * the test at once instead of yielding null.
     */
    private fun row(chapterId: String) = downloads().single { it.chapterId == chapterId }

    /** The series' folder under the app's download folder. */
    private fun seriesDir() = File(Uri.parse(PreferencesManager.init(app).getDownloadFolder()).path!!, "101")

    /** Opens the selection of series 101 with [chapterId] picked and starts the download. */
    private fun download(chapterId: String): DownloadSelectionActivity {
        // The intent carries the series id and the chapter to preselect, so clicking download
        // right away queues just that chapter.
        val selection = launch(DownloadSelectionActivity::class.java, DownloadSelectionActivity.createIntent(app, "101", chapterId)).get()
        selection.requireViewById<View>(R.id.btn_download).performClick()
        return selection
    }

    @Test
    fun selectedChapterIsDownloadedByTheWorkerAndReadOfflineWithTheServerStopped() {
        download("10102")
        // singleOrNull keeps the wait going while no row exists yet, and the 30_000 limit allows
        // time for every page fetch.
        waitUntil(30_000) { downloads().singleOrNull()?.state == DownloadData.STATE_FINISH }
        val row = downloads().single()
        assertEquals("10102", row.chapterId)
        // Progress counts stored pages: 3 here matches the three .png files checked below.
        assertEquals(3, row.progress)
        assertTrue(server.requests.any { "content=chapter" in it && "10102" in it })
        // Pages land in <download folder>/101/10102; only .png files are counted.
        assertEquals(3, File(seriesDir(), "10102").listFiles()!!.count { it.name.endsWith(".png") })

        // Offline: the downloads screen lists the series, its download screen the chapter, and a
        // finished chapter opens in the reader from its files.
        server.close()
        val offline = launch(DownloadOfflineActivity::class.java)
        // The offline list's first row is series 101; clicking it starts the details screen, which
        // followStarts returns.
        findRecycler(offline.get().window.decorView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = followStarts(offline, 1)
        assertTrue(details.get() is DownloadActivity)
        val list = findRecycler(details.get().window.decorView)!!
        // Only the one downloaded chapter is listed.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = followStarts(details, 1).get() as ReaderActivity
        // The reader was fed three offline pages, one per saved file.
        assertEquals(3, reader.offlineSource.size)
        val adapter = findRecycler(reader.binding.viewerContainer)!!.adapter as WebtoonAdapter
        // Pins the first value of each webtoon adapter item in order: five items for a three-page
        // chapter.
        assertEquals(listOf(2, 1, 1, 1, 3), adapter.items.map { it.first })
    }

    @Test
    fun twoChaptersMoveFromWaitingToRunningToFinished() {
        // With the gate closed, the server holds page responses until countDown, so a chapter
        // stays running at its first page.
        server.pageGate = CountDownLatch(1)
        val selection = launch(DownloadSelectionActivity::class.java, DownloadSelectionActivity.createIntent(app, "101", "10101")).get()
        // Row 1's container click adds the second chapter to the preselected 10101.
        selection.requireViewById<RecyclerView>(R.id.rv_chapter).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.fl_container)!!.performClick()
        selection.requireViewById<View>(R.id.btn_download).performClick()

        // Both rows are stored waiting before the workers are started on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // A bounded loop that only sleeps between reads, leaving the main thread's queue unrun, so
        // both rows are seen while still waiting.
        while (downloads().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf(DownloadData.STATE_WAIT, DownloadData.STATE_WAIT), downloads().map { it.state })

        // One download thread: the first chapter runs (held at its first page), the second waits.
        waitUntil { row("10101").state == DownloadData.STATE_DOING }
        // With one download thread busy on 10101, 10102 must still be waiting.
        assertEquals(DownloadData.STATE_WAIT, row("10102").state)

        // Opening the gate lets the held page through, and every later fetch passes freely.
        server.pageGate!!.countDown()
        waitUntil(30_000) { downloads().all { it.state == DownloadData.STATE_FINISH } }
        // Each chapter ends with all three pages stored.
        assertEquals(listOf(3, 3), downloads().map { it.progress })
    }

    @Test
    fun tappingARunningChapterOnTheDownloadScreenPausesIt() {
        val selection = launch(DownloadSelectionActivity::class.java, DownloadSelectionActivity.createIntent(app, "101", "10101")).get()
        // The details screen is opened before the download starts, so its list is already
        // following the rows when the state changes.
        val details = launch(DownloadActivity::class.java, DownloadActivity.createIntent(app, DownloadHeads("101", "Harbor of Lanterns", null))).get()
        val list = findRecycler(details.window.decorView)!!
        // The gate is set before the click so the very first page request is held.
        server.pageGate = CountDownLatch(1)
        selection.requireViewById<View>(R.id.btn_download).performClick()

        // The chapter runs, held at its first page; a tap on its row pauses it.
        waitUntil { (list.adapter as DownloadTaskAdapter).data.singleOrNull()?.state == DownloadData.STATE_DOING && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { row("10101").state == DownloadData.STATE_PAUSE }

        // The page being fetched is kept; the work stops there and the row stays paused.
        server.pageGate!!.countDown()
        // The page that was already being fetched still completes, bringing progress to 1.
        waitUntil { row("10101").progress == 1 }
        settle()
        assertEquals(DownloadData.STATE_PAUSE, row("10101").state)
        // No request for page 2 proves the paused work did not continue.
        assertFalse(server.requests.any { "images/page/10101/2" in it })
        assertTrue(details.getString(R.string.text_paused) in visibleTexts(details))
    }

    @Test
    fun theDownloadScreenFollowsBothRowsAndTheReadMarker() {
        // Builds a history row whose markers say each given chapter was read to page 3 of 3 and
        // whose last chapter is the final argument; for example, history("10101", "10102") gives
        // two markers and last chapter 10102.
        fun history(vararg read: String) = runBlocking {
            val markers = read.joinToString(",", "[", "]") { """{"chapter_id":"$it","page_total":3,"page_last_view":3}""" }
            db.historyDao().insert(HistoryData(null, markers, null, "101", "Harbor of Lanterns", "manga", null, read.last(), null, 3, 3))
        }
        runBlocking {
            // Rows are inserted straight into the table in the waiting state, with names "Chapter
            // 1" and "Chapter 2" taken from the last character of each id.
            db.downloadDao().insert(*listOf("10101", "10102").map {
                DownloadData(chapterId = it, chapterName = "Chapter ${it.last()}", max = 3, seriesCoverImage = null, seriesId = "101",
                    seriesTitle = "Harbor of Lanterns", seriesType = "manga", seriesGenre = null, state = DownloadData.STATE_WAIT)
            }.toTypedArray())
        }
        history("10101")
        val details = launch(DownloadActivity::class.java, DownloadActivity.createIntent(app, DownloadHeads("101", "Harbor of Lanterns", null))).get()
        val list = findRecycler(details.window.decorView)!!
        // rowWithText finds a row by its chapter name; a row counts as marked only if its
        // iv_marker is shown.
        fun marked() = listOf("Chapter 1", "Chapter 2").filter { list.rowWithText(it).findViewById<View>(R.id.iv_marker)!!.isShown }
        assertEquals(listOf("Chapter 1"), marked())

        // Both rows change in one update, and each shows its new state.
        runBlocking { db.downloadDao().pauseUnfinished() }
        settle()
        assertEquals(listOf("Paused", "Paused"), listOf("Chapter 1", "Chapter 2").map { list.rowWithText(it).findViewById<TextView>(R.id.tv_state)!!.text.toString() })

        // Reading chapter 2 moves the marker to its row.
        history("10101", "10102")
        settle()
        assertEquals(listOf("Chapter 2"), marked())
    }

    @Test
    fun aPageThatFailsMarksTheChapterWithTheImageError() {
        // Page 2 of chapter 10102 will fail on the server.
        server.losePage("10102", 2)
        download("10102")
        waitUntil(30_000) { downloads().singleOrNull()?.state == DownloadData.STATE_IMAGE_ERROR }
        val row = downloads().single()
        assertEquals(3, row.max)
        // Two of the three pages were stored; max still reports 3.
        assertEquals(2, row.progress)
        // An image error is not a finished download.
        assertFalse(row.isFinish)
    }

    @Test
    fun deletingASeriesFromTheLibraryRemovesItsRowsAndFiles() {
        signIn(subscribed = true)
        download("10102")
        waitUntil(30_000) { downloads().singleOrNull()?.state == DownloadData.STATE_FINISH }
        assertTrue(seriesDir().isDirectory)

        // openLibraryPage returns the main activity and the library fragment on tab 3.
        val (main, library) = openLibraryPage(3)
        // The series' row is found in the rv_content list holding exactly one item.
        val list = library.view!!.findAll { it is RecyclerView && it.adapter?.itemCount == 1 && it.id == R.id.rv_content }.single() as RecyclerView
        pickRowOption(list.findViewHolderForAdapterPosition(0)!!.itemView, main.getString(R.string.delete))
        // The delete runs only after the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()

        // Passes once the rows are gone and the series folder is removed.
        waitUntil { downloads().isEmpty() && !seriesDir().exists() }
    }
}
