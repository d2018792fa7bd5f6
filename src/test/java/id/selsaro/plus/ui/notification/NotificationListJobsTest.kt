package id.selsaro.plus.ui.notification

import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.notification.NotificationData
import id.selsaro.plus.data.state.ReadState
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.firstRecycler
import id.selsaro.plus.ui.component.notification.NotificationActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The inbox's toolbar actions and the per-entry delete, with the unread count the app bars show. */
class NotificationListJobsTest : UiaTestBase() {

    private val dao by lazy { AppDatabase.getInstance(app).notificationDao() }
    private val unread get() = runBlocking { dao.getUnreadAmount().first() }

    private fun row(title: String) = NotificationData(
        contentId = title, memberCode = null, title = title, message = "About $title", icon = null, image = null,
        readState = ReadState.UNREAD.id, categoryName = null, actionId = "default", data = null,
        originCreatedAt = null, createdAt = "2026-01-02 03:04:05",
    )

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
    }

    @Test
    fun deleteReadAllAndClearFollowTheUnreadCount() {
        runBlocking { dao.insert(row("Old"), row("Middle"), row("New")) }
        val activity = launch(NotificationActivity::class.java).get()
        assertEquals(3, unread)

        // "Delete" is the second option of an unread entry; the newest stands first.
        val list = firstRecycler(activity.window.decorView)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_options)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        settle()
        assertEquals(2, unread)
        assertTrue("New" !in visibleTexts(activity) && "Middle" in visibleTexts(activity))

        activity.click(R.id.iv_read_all)
        confirmDialog()
        assertEquals(0, unread)
        assertEquals(2, runBlocking { dao.getList().first() }.size)

        activity.click(R.id.iv_clear)
        confirmDialog()
        assertTrue(runBlocking { dao.getList().first() }.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_empty)!!.visibility)
        // The empty panel says so in words.
        assertTrue(visibleTexts(activity).toString(), "Nothing here yet" in visibleTexts(activity))
    }
}
