package id.selsaro.plus.ui.component.notification

import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.data.local.notification.NotificationData
import id.selsaro.plus.data.state.ReadState
import id.selsaro.plus.AppTestBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The inbox: its entries, their options and tap, the toolbar actions, and the unread count the app bars show. */
class NotificationActivityTest : AppTestBase() {

    private val dao get() = db.notificationDao()
    /**
     * Each read runs a fresh query for the unread count and waits for its first value, so it
     * always reflects the latest change.
     */
    private val unread get() = runBlocking { dao.getUnreadAmount().first() }

    /**
     * Every entry starts unread, so the unread count equals the number of entries inserted.
     */
    private fun notification(contentId: String, title: String) = NotificationData(
        contentId = contentId, memberCode = null, title = title, message = "Body of $title", icon = null,
        image = null, readState = ReadState.UNREAD.id, categoryName = "Info", actionId = "default",
        data = null, originCreatedAt = null, createdAt = "2026-01-02 03:04:05",
    )

    /** Picks the option at [index] of the entry at [position] (a framework PopupMenu). */
    private fun pickEntryOption(activity: NotificationActivity, position: Int, index: Int) {
        val list = findRecycler(activity.window.decorView)!!
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_options)!!.performClick()
        // The options open as a framework PopupMenu, so the latest shadowed one is the menu just
        // opened; its listener is called directly with the chosen item.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
        settle()
    }

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
    }

    @Test
    fun listShowsStoredNotificationsAndMarksThemRead() {
        // Both entries start unread, so the count starts at 2 and each step below takes one off.
        runBlocking { dao.insert(notification("n1", "First news"), notification("n2", "Second news")) }

        val activity = launch(NotificationActivity::class.java).get()
        val texts = visibleTexts(activity)
        assertTrue("First news" in texts && "Second news" in texts)

        // "Mark as read" from the first entry's options, then a tap on the second entry.
        pickEntryOption(activity, 0, 0)
        assertEquals(1, unread)
        // The read row looks apart from the unread one, though neither has an image.
        val alphas = (0..1).map { findRecycler(activity.window.decorView)!!.findViewHolderForAdapterPosition(it)!!.itemView.alpha }
        assertNotEquals(alphas[0], alphas[1])

        // A tap on an unread entry also marks it read, which takes the count to 0.
        findRecycler(activity.window.decorView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(0, unread)
    }

    @Test
    fun deleteReadAllAndClearFollowTheUnreadCount() {
        runBlocking { dao.insert(notification("Old", "Old"), notification("Middle", "Middle"), notification("New", "New")) }
        val activity = launch(NotificationActivity::class.java).get()
        assertEquals(3, unread)

        // "Delete" is the second option of an unread entry; the newest stands first.
        pickEntryOption(activity, 0, 1)
        assertEquals(2, unread)
        assertTrue("New" !in visibleTexts(activity) && "Middle" in visibleTexts(activity))

        activity.click(R.id.iv_read_all)
        confirmDialog()
        assertEquals(0, unread)
        // Read-all only changes read state; both remaining rows stay stored.
        assertEquals(2, runBlocking { dao.getList().first() }.size)

        activity.click(R.id.iv_clear)
        confirmDialog()
        // Clear removes the rows themselves, not just their unread state.
        assertTrue(runBlocking { dao.getList().first() }.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_empty)!!.visibility)
        // The empty panel says so in words.
        assertTrue(visibleTexts(activity).toString(), "Nothing here yet" in visibleTexts(activity))
    }
}
