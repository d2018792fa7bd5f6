package id.selsaro.plus.ui.collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.ui.component.collection.CollectionCaseFragment
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.db
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CollectionTest : AppTestBase() {

    private fun seriesIn(name: String): Set<String> =
        runBlocking { db.collectionDao().getListByName(name).first() }.map { it.seriesId }.toSet()

    @Test
    fun seriesIsSavedInAnExistingCollectionAndListedInIt() {
        runBlocking {
            db.collectionDao().insert(CollectionData(null, "Night reads", "102", "Other", null, "manga", null, 0, 1, null))
        }
        val activity = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101")).get()

        // Series screen: tick the collection in the chooser and close it.
        activity.requireViewById<View>(R.id.ll_collection).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        val rows = sheet.requireViewById<RecyclerView>(R.id.rv_collection_chooser)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.checkbox_saved).performClick()
        sheet.requireViewById<View>(R.id.iv_close).performClick()
        settle()
        assertEquals(setOf("102", "101"), seriesIn("Night reads"))

        // Browsing the collection lists both series.
        val case = CollectionCaseFragment.newInstance("Night reads")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, case).commitNow()
        settle()
        assertEquals(2, case.requireView().requireViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
    }
}
