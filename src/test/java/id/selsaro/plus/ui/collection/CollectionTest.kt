/*
 * Puts two series into one collection, opens the library's Collections page, taps the first
 * collection, and checks that the sheet it opens shows the collection's name and both series
 * titles.
 */
package id.selsaro.plus.ui.collection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.ui.sheet.SheetCollectionCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectionTest : AppTestBase() {

    @Test
    fun aCollectionListsItsSeries() {
        runBlocking {
            // Both rows share the name "Night reads", so the library lists a single collection
            // holding two series.
            db.collectionDao().insert(CollectionData(null, "Night reads", "102", "Other", null, "manga", null, 0, 1, null))
            db.collectionDao().insert(CollectionData(null, "Night reads", "101", "Harbor of Lanterns", null, "manga", null, 0, 1, null))
        }

        // Library > Collections: tapping the collection opens its sheet, which shows both series.
        val (_, library) = openLibraryPage(2)
        // "f2" is the tag ViewPager2's fragment adapter gives by default to the page at position
        // 2, the page openLibraryPage opened.
        val page = library.childFragmentManager.findFragmentByTag("f2")!!
        // Position 0 is the only collection row, and its rl_container view takes the click.
        page.requireView().requireViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.rl_container).performClick()
        settle()
        val case = page.childFragmentManager.findFragmentByTag("SheetCollectionCase") as SheetCollectionCase
        // Only TextViews that are shown count, so text in hidden views cannot make containsAll
        // pass.
        val shown = case.requireView().findAll { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Night reads", "Harbor of Lanterns", "Other")))
    }
}
