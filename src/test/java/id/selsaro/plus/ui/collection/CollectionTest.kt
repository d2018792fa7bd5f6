package id.selsaro.plus.ui.collection

import android.app.Dialog
import android.view.View
import android.widget.EditText
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.ui.component.main.library.collection.CollectionFragment
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.db
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CollectionTest : AppTestBase() {

    private fun collections(): List<CollectionData> = runBlocking { db.collectionDao().getList().first() }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun typeAndConfirm(text: String) {
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.ed_input).setText(text)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
    }

    @Test
    fun seriesIsAddedToANewCollectionThenRenamedAndDeletedFromTheLibrary() {
        val activity = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101")).get()

        // Series screen: the collection chooser's "add" makes a collection holding this series.
        activity.findViewById<View>(R.id.ll_collection).performClick()
        settle()
        latestDialog().findViewById<View>(R.id.tv_add).performClick()
        settle()
        typeAndConfirm("  Night reads ")
        assertEquals(listOf("Night reads" to "101"), collections().map { it.name to it.seriesId })

        // Library tab: rename, then delete, through the list's dialogs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CollectionFragment()).commitNow()
        settle()
        val fragmentView = activity.supportFragmentManager.fragments.filterIsInstance<CollectionFragment>().single().requireView()
        fragmentView.findViewById<View>(R.id.ll_edit).performClick()
        settle()
        typeAndConfirm("Weekend")
        assertEquals(listOf("Weekend"), collections().map { it.name })

        fragmentView.findViewById<View>(R.id.ll_delete).performClick()
        settle()
        latestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        assertTrue(collections().isEmpty())
    }
}
