package id.selsaro.plus.ui.collection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.db
import id.selsaro.plus.ui.findAll
import id.selsaro.plus.ui.openLibraryPage
import id.selsaro.plus.ui.sheet.SheetCollectionCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

        // Library > Collections: tapping the collection opens its sheet, which shows both series.
        val (_, library) = openLibraryPage(2)
        val page = library.childFragmentManager.findFragmentByTag("f2")!!
        page.requireView().requireViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.rl_container).performClick()
        settle()
        val case = page.childFragmentManager.findFragmentByTag("SheetCollectionCase") as SheetCollectionCase
        val shown = case.requireView().findAll { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Night reads", "Harbor of Lanterns", "Other")))
    }
}
