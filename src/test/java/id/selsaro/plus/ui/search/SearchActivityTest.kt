package id.selsaro.plus.ui.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 14: a search sends the query to the catalogue index and lists the matching series. */
class SearchActivityTest : AppTestBase() {

    @Test
    fun searchListsMatchingSeries() {
        val activity = launch(SearchActivity::class.java).get()
        val input = activity.findViewById<EditText>(R.id.ed_search)!!
        input.setText("lantern")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Harbor of Lanterns" in texts)
        assertTrue(texts.toString(), "The Ninth Gate" !in texts)
        assertTrue(server.requests.any { "s=lantern" in it })
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount > 0)
    }
}
