package id.selsaro.plus.ui.component.notification

import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.notification.NotificationData
import id.selsaro.plus.data.state.ReadState
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.firstRecycler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class NotificationActivityTest : UiaTestBase() {

    private fun notification(contentId: String, title: String) = NotificationData(
        contentId = contentId, memberCode = null, title = title, message = "Body of $title", icon = null,
        image = null, readState = ReadState.UNREAD.id, categoryName = "Info", actionId = "default",
        data = null, originCreatedAt = null, createdAt = "2026-01-02 03:04:05",
    )

    @Test
    fun listShowsStoredNotificationsAndMarksThemRead() {
        val dao = AppDatabase.getInstance(app).notificationDao()
        runBlocking { dao.insert(notification("n1", "First news"), notification("n2", "Second news")) }

        val activity = launch(NotificationActivity::class.java).get()
        val texts = visibleTexts(activity)
        assertTrue("First news" in texts && "Second news" in texts)

        // "Mark as read" from the first entry's options, then a tap on the second entry.
        val list = firstRecycler(activity.window.decorView)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_options)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        settle()
        assertEquals(1, runBlocking { dao.getUnreadAmount().first() })
        // The read row looks apart from the unread one, though neither has an image.
        val alphas = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.alpha }
        assertNotEquals(alphas[0], alphas[1])

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(0, runBlocking { dao.getUnreadAmount().first() })
    }
}
