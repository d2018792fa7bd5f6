package id.selsaro.plus.ui.download

import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.model.DownloadHeads
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.ui.component.download.details.DownloadActivity
import id.selsaro.plus.ui.component.download.selection.DownloadSelectionActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.db
import id.selsaro.plus.ui.findRecycler
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadTest : AppTestBase() {

    private fun downloads(): List<DownloadData> = runBlocking { db.downloadDao().getSeriesList("101").first() }

    @Test
    fun selectedChapterIsDownloadedByTheWorkerAndReadOffline() {
        // The chapter handed in by the series screen starts out picked.
        val selection = launch(DownloadSelectionActivity::class.java, DownloadSelectionActivity.createIntent(app, "101", "10102")).get()
        selection.requireViewById<android.view.View>(R.id.btn_download).performClick()

        waitUntil(30_000) { downloads().singleOrNull()?.state == DownloadData.STATE_FINISH }
        val row = downloads().single()
        assertEquals("10102", row.chapterId)
        assertEquals(3, row.progress)
        assertTrue(server.requests.any { "content=chapter" in it && "10102" in it })

        // The series' download screen lists the chapter; a finished one opens in the reader.
        val details = launch(DownloadActivity::class.java, DownloadActivity.createIntent(app, DownloadHeads("101", row.seriesTitle, null), true)).get()
        val list = findRecycler(details.window.decorView)!!
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = org.robolectric.Shadows.shadowOf(details).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, opened.component!!.className)

        val heads = ReaderHeads("10102", row.chapterName, null, null, "101", row.seriesTitle, null, true)
        val reader = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads)).get()
        assertEquals(3, reader.offlineSource.size)
        val adapter = findRecycler(reader.binding.viewerContainer)!!.adapter as WebtoonAdapter
        assertEquals(listOf(2, 1, 1, 1, 3), adapter.items.map { it.first })
    }
}
