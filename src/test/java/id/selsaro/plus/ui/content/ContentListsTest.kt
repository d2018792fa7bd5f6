package id.selsaro.plus.ui.content

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.ui.component.content.catalogue.CatalogueActivity
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity
import id.selsaro.plus.ui.component.content.library.LibraryActivity
import id.selsaro.plus.ui.component.content.popular.PopularActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The popular list, featured (genre) lists, and the catalogue and library pages. */
class ContentListsTest : AppTestBase() {

    /** Scrolls [activity]'s list a little at a time, as a finger would, until page 2 is asked for. */
    private fun scrollToPageTwo(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        repeat(200) {
            if (server.requests.none { "manga/page/2/" in it }) {
                list.scrollBy(0, 20)
                shadowOf(activity.mainLooper).idle()
            }
        }
        settle()
        return list
    }

    /** Taps the row at [position] and returns the series id of the screen it starts. */
    private fun openedSeriesOf(activity: Activity, position: Int): String? {
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SeriesActivity::class.java.name, started.component?.className)
        return started.getStringExtra("main.intent.extra.EXTRA_SERIES_ID")
    }

    @Test
    fun popularListPagesOnScrollAndOpensTheSeries() {
        val activity = launch(PopularActivity::class.java).get()
        // A page holds 4 series; a further page adds the load-more row.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount)
        assertTrue(server.requests.any { "index/manga" in it && "popular" in it })
        // A row reads rank, cover, then the title beside its own cover.
        val row = activity.findViewById<RecyclerView>(R.id.rv_content)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val (rank, cover, title) = listOf(R.id.tv_rank, R.id.cv_cover, R.id.tv_series_name).map { row.findViewById<View>(it)!!.onScreen }
        assertTrue(rank.right <= cover.left && cover.right <= title.left && title.top in cover.top..cover.bottom)

        val reported = reportedCount(activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!)
        val list = scrollToPageTwo(activity)
        assertTrue(server.requests.toString(), server.requests.any { "manga/page/2/" in it && "popular" in it })
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(6, reported())
        // Most viewed first: The Ninth Gate (98100 views) heads the list.
        assertEquals("102", openedSeriesOf(activity, 0))
    }

    @Test
    fun featuredListPagesOnScrollAndOpensTheSeries() {
        val intent = FeaturedActivity.createIntent(app, NewsProps(), "Latest updates")
        val activity = launch(FeaturedActivity::class.java, intent).get()
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount)

        val list = scrollToPageTwo(activity)
        assertEquals(6, list.adapter!!.itemCount)
        // Newest update first; the last row of page 2 is the oldest, Iron Caravan.
        assertEquals("105", openedSeriesOf(activity, 5))
    }

    @Test
    fun genreChipOfASeriesListsThatGenre() {
        val series = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "102"))
        // The Ninth Gate: Action, Isekai.
        series.get().views.rvGenres.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val activity = followStarts(series).get()

        assertTrue(activity is FeaturedActivity)
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Isekai" in texts)
        assertTrue(server.requests.any { "genre=isekai" in it })
        // Isekai: Second Life at the Inn (newest update) and The Ninth Gate, one page.
        assertTrue(texts.toString(), "Second Life at the Inn" in texts)
        assertFalse(texts.toString(), "Harbor of Lanterns" in texts)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount)
    }

    @Test
    fun catalogueAndLibraryPagesOpen() {
        val catalogue = launch(CatalogueActivity::class.java).get()
        val library = launch(LibraryActivity::class.java).get()
        assertFalse(catalogue.isFinishing || library.isFinishing)
        assertTrue(catalogue.window.decorView.isShown && library.window.decorView.isShown)
    }
}
