package id.selsaro.plus.ui.collection

import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.ui.component.collection.CollectionCaseFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionTest : AppTestBase() {

    @Test
    fun aCollectionListsItsSeries() {
        runBlocking {
            db.collectionDao().insert(CollectionData(null, "Night reads", "102", "Other", null, "manga", null, 0, 1, null))
            db.collectionDao().insert(CollectionData(null, "Night reads", "101", "Harbor of Lanterns", null, "manga", null, 0, 1, null))
        }
        val activity = openSeries("101")

        val case = CollectionCaseFragment.newInstance("Night reads")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, case).commitNow()
        settle()
        assertEquals(2, case.requireView().requireViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
    }
}
