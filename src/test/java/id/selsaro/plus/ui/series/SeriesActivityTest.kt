package id.selsaro.plus.ui.series

import android.widget.TextView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.db
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SeriesActivityTest : AppTestBase() {

    @Test
    fun showsTheSeriesAndItsChaptersFromTheServer() {
        val activity = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101")).get()

        assertEquals("Harbor of Lanterns", activity.requireViewById<TextView>(R.id.tv_series_name).text.toString())
        assertTrue("ch. 3" in visibleTexts(activity))
        assertTrue(server.requests.any { "/content/" in it && "101" in it })
        // The chapter preview lists the series' three chapters.
        val chapters = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_chapter)
        assertEquals(3, chapters.adapter!!.itemCount)
    }

    @Test
    fun favoriteButtonAddsAndRemovesTheBookmark() {
        val member = signIn("Reader")
        val activity = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101")).get()
        val label = activity.requireViewById<TextView>(R.id.tv_favorite)

        activity.requireViewById<android.view.View>(R.id.ll_favorite).performClick()
        waitUntil { label.text == activity.getString(R.string.favorited) }
        assertEquals(listOf("101"), server.bookmarksOf(member.code))
        assertEquals("101", runBlocking { db.bookmarkDao().getDetails("101").first() }?.seriesId)

        activity.requireViewById<android.view.View>(R.id.ll_favorite).performClick()
        waitUntil { label.text == activity.getString(R.string.favorite) }
        assertEquals(emptyList<String>(), server.bookmarksOf(member.code))
        assertNull(runBlocking { db.bookmarkDao().getDetails("101").first() })
    }
}
