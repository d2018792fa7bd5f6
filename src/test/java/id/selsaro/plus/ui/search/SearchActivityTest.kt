package id.selsaro.plus.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A search sends the query to the catalogue index and lists the matching series. */
class SearchActivityTest : AppTestBase() {

    private fun search(query: String): SearchActivity {
        val activity = launch(SearchActivity::class.java).get()
        // Before a query: the search field's hint, no spinner and no history edit bar.
        assertEquals(listOf("Search", "[Search series]"), visibleTexts(activity))
        assertFalse(activity.findViewById<View>(R.id.progress_bar)!!.isShown)
        val input = activity.window.decorView.findAll { it is EditText && it.hint == "Search series" }.single() as EditText
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        return activity
    }

    @Test
    fun searchListsMatchingSeries() {
        val activity = search("lantern")

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Harbor of Lanterns" in texts)
        assertTrue(texts.toString(), "The Ninth Gate" !in texts)
        assertTrue(server.requests.any { "s=lantern" in it })
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount > 0)
    }

    @Test
    fun aScoreWithoutALabelShowsInsideTheCard() {
        // Tea House Detective has a score and no featured label.
        val row = search("tea").findViewById<RecyclerView>(R.id.rv_content)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val card = row.findViewById<View>(R.id.cv_featured)!!
        assertTrue(card.isShown)
        assertEquals(listOf("7.9"), card.findAll { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        assertTrue(card.findViewById<View>(R.id.iv_score)!!.isShown)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // "o" is in the title or author of all 6 seed series: a page of 4 and the load-more row.
        val activity = search("o")
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        assertEquals(5, list.adapter!!.itemCount)
        val reported = reportedCount(list.adapter!!)

        // Scrolled a little at a time, as a finger would, until the row above the footer shows.
        repeat(200) {
            if (server.requests.none { "page/2/?s=o" in it }) {
                list.scrollBy(0, 20)
                shadowOf(activity.mainLooper).idle()
            }
        }
        settle()

        assertTrue(server.requests.toString(), server.requests.any { "page/2/?s=o" in it })
        // The second page's 2 series replace the footer, and the list is told so; no further page.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(6, reported())
    }

    @Test
    fun emptyQueryDoesNothingAndBackLeaves() {
        val activity = search("")

        assertTrue(server.requests.toString(), server.requests.none { "s=" in it })
        assertFalse(activity.findViewById<View>(R.id.ll_empty)!!.isVisible)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount)
        // Back (the toolbar's arrow goes the same way) still closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun queryWithNoMatchShowsTheEmptyState() {
        val activity = search("zzzz")

        assertTrue(server.requests.any { "s=zzzz" in it })
        assertTrue(activity.findViewById<View>(R.id.ll_empty)!!.isVisible)
        assertTrue(visibleTexts(activity).toString(), "No results found" in visibleTexts(activity))
    }
}
