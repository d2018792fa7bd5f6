/*
 * Delivers pushes to the app's messaging service with deliverPush, one key-value map of message
 * data per push. It checks the results in the notification table and in the notification manager's
 * posted list. The tests cover which screen each action id opens on tap, and how the skip flags
 * and the member code decide whether a push is stored or shown. They also cover how an init push
 * replaces the stored config only when its update time is newer, and how account pushes refresh or
 * clear the signed-in account.
 */
package id.selsaro.plus.ui.notification

import android.app.Notification
import android.app.NotificationManager
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.utils.Extension
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * FcmService as the messaging stand-in drives it: each push is a started MESSAGING_EVENT intent
 * whose extras are the message's data.
 */
class FcmServiceJobsTest : AppTestBase() {

    /**
     * Read fresh on each access from the shadow notification manager, so every assertion sees the
     * pushes delivered so far.
     */
    private val posted: List<Notification>
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The stored inbox rows, also read again on each access.
     */
    private val rows get() = runBlocking { db.notificationDao().getList().first() }

    @Test
    fun pushesPostNotificationsWhoseTapOpensTheirScreen() {
        // A chapter push carries a serialized ReaderHeads as its data; the other pushes carry a
        // plain id or a small JSON object.
        val heads = ReaderHeads("ch-2", "Chapter 2", null, null, "series-1", "First series", null)
        val targets = mapOf(
            "series" to ("series-1" to SeriesActivity::class.java),
            "chapter" to (Json.encodeToString(ReaderHeads.serializer(), heads) to ReaderActivity::class.java),
            "reply" to ("hash-1" to ReplyActivity::class.java),
            "purchase" to ("""{"order_id":"order-1"}""" to PurchaseActivity::class.java),
        )
        // Each push's title is its action id, so every posted notification can be matched back to
        // its expected screen by title.
        targets.forEach { (action, target) -> deliverPush("action_id" to action, "title" to action, "data" to target.first) }

        assertEquals(4, rows.size)
        // Four rows, and posted titles equal to the four keys: every action is both stored and
        // shown.
        assertEquals(targets.keys, posted.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        posted.forEach { notification ->
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(targets.getValue(notification.extras.getString(Notification.EXTRA_TITLE)!!).second.name, tap.component!!.className)
        }
        // A second unread push to the same screen opens its own series, not the first one's.
        deliverPush("action_id" to "series", "title" to "again", "data" to "series-2")
        fun seriesOf(title: String) = shadowOf(posted.first { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent)
            .savedIntent.getStringExtra("main.intent.extra.EXTRA_SERIES_ID")
        // A second notification for the same screen must not overwrite the extras of the first
        // one.
        assertEquals("series-1" to "series-2", seriesOf("series") to seriesOf("again"))
    }

    @Test
    fun skipFlagsAndMemberCodeDecideWhatIsStoredAndShown() {
        deliverPush("title" to "Silent", "is_skip_store" to "true")
        assertTrue(rows.isEmpty())
        // is_skip_store: the push is shown but not stored.
        assertEquals(1, posted.size)

        deliverPush("title" to "Inbox only", "is_skip_notify" to "true")
        assertEquals(listOf("Inbox only"), rows.map { it.title })
        // is_skip_notify: the push is stored but not shown, so the posted count stays at one.
        assertEquals(1, posted.size)

        // Addressed to another member: neither stored nor shown.
        deliverPush("title" to "Not for you", "member_code" to "someone-else")
        // Both counts are unchanged from before.
        assertEquals(1, rows.size)
        assertEquals(1, posted.size)

        // An empty member code is addressed to everyone.
        deliverPush("title" to "For all", "member_code" to "")
        // Both counts rise by one.
        assertEquals(2, rows.size)
        assertEquals(2, posted.size)
    }

    @Test
    fun initPushKeepsOnlyNewerConfig() {
        // The fetched config is the base each push copies; only updatedAt and the feedback URL
        // change.
        fetchInitConfig()
        val init = injected.preferences.lastInitData!!
        fun push(updatedAt: String, feedback: String) = deliverPush(
            "action_id" to "init",
            "data" to Extension.json.encodeToString(
                id.selsaro.plus.data.model.InitData.serializer(),
                init.copy(mainConfig = init.mainConfig.copy(updatedAt = updatedAt),
                    appContents = init.appContents!!.copy(feedbackUrl = feedback)),
            ),
        )
        // An update time later than the stored one replaces the stored init data.
        push("2099-01-01 00:00:00", "https://example.org/newer")
        assertEquals("https://example.org/newer", injected.preferences.lastInitData!!.appContents!!.feedbackUrl)
        // An earlier update time is ignored, and the newer feedback URL stays.
        push("2000-01-01 00:00:00", "https://example.org/older")
        assertEquals("https://example.org/newer", injected.preferences.lastInitData!!.appContents!!.feedbackUrl)
        // Init pushes neither store an inbox row nor post a notification.
        assertTrue(rows.isEmpty() && posted.isEmpty())
    }

    @Test
    fun goodsUpdateRefreshesTheAccountAndSignOutClearsIt() {
        val code = signIn("Pusher").code
        // A local bookmark that the bookmark push can find by its series id.
        runBlocking { db.bookmarkDao().insert(BookmarkData(seriesCoverImage = null, seriesId = "series-1", seriesTitle = "First", useNotify = 1)) }

        // A bookmark push counts the update on the bookmarked series.
        deliverPush("action_id" to "bookmark", "data" to """{"series_id":"series-1"}""", "title" to "Update")
        // One bookmark push leaves updateNum at 1.
        assertEquals(1, runBlocking { db.bookmarkDao().getDetails("series-1").first() }!!.updateNum)

        // Account detail requests are counted before and after, so exactly one extra fetch is tied
        // to the goods push.
        val before = server.requests.count { "account/details" in it }
        deliverPush("member_code" to code, "is_good_updated" to "true", "title" to "Goods")
        assertEquals(before + 1, server.requests.count { "account/details" in it })
        // The goods push also lands in the inbox, as the first row.
        assertEquals("Goods", rows.first().title)

        // A sign-out push addressed to this member clears the same places the menu sign-out does:
        // the account row, the bookmarks, the token and the cached account.
        deliverPush("action_id" to "account_sign_out", "member_code" to code)
        assertNull(runBlocking { db.accountDao().getDirectDetails() })
        assertNull(runBlocking { db.bookmarkDao().getDetails("series-1").first() })
        assertEquals("", injected.preferences.mobileToken)
        assertNull(injected.preferences.accountCache)
    }
}
