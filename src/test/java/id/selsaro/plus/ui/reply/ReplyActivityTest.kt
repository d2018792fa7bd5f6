package id.selsaro.plus.ui.reply

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.TestMember
import id.selsaro.plus.ui.commentAs
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.component.reply.ReplyFragment
import id.selsaro.plus.ui.findAll
import id.selsaro.plus.ui.getAs
import id.selsaro.plus.ui.otherMember
import id.selsaro.plus.ui.postAs
import id.selsaro.plus.ui.signIn
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 11, 12 and 13 on a comment's reply thread, as a push notification opens it: the thread
 * (reply/list with its parent), a reply composed in SheetInput, a like on the comment and a report
 * through SheetReport.
 */
class ReplyActivityTest : AppTestBase() {

    private lateinit var me: TestMember
    private lateinit var hash: String
    private lateinit var activity: ReplyActivity

    private fun openThread() {
        me = signIn("Ana")
        val budi = otherMember("Budi")
        hash = commentAs(budi, "101", "Who lights the lanterns?")
        postAs(otherMember("Citra"), "reply/add", """{"comment_hash_id":"$hash","body":"The harbor master"}""")
        postAs(budi, "reply/add", """{"comment_hash_id":"$hash","body":"Thanks!"}""")
        activity = launch(ReplyActivity::class.java, ReplyActivity.createIntent(app, hash)).get()
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.rv_content)!!

    /** The comment as the server now answers it to the signed-in member. */
    private fun commentOnServer() = getAs(me, "comment/list?series_id=101")["data"]!!.jsonArray
        .map { it.jsonObject }.single { it["hash_id"]!!.jsonPrimitive.content == hash }

    @Suppress("UNCHECKED_CAST")
    private fun popupWindowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
    }

    @Test
    fun showsTheCommentAndItsReplies() {
        openThread()

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Who lights the lanterns?" in texts)
        assertTrue(texts.toString(), "The harbor master" in texts)
        assertTrue(texts.toString(), "Citra" in texts)
        // The header row and both replies (the second may sit below the fold).
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun replyWrittenInTheInputSheetIsPosted() {
        openThread()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ReplyActivity.FRAGMENT_TAG) as ReplyFragment
        fragment.openInput()
        settle()
        val input = fragment.childFragmentManager.findFragmentByTag("SheetInput") as DialogFragment
        input.requireView().findViewById<EditText>(R.id.ed_input)!!.setText("Good to know")
        input.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        settle()

        val replies = getAs(me, "reply/list?comment_hash_id=$hash")["data"]!!.jsonArray.map { it.jsonObject["body"]!!.jsonPrimitive.content }
        assertTrue(replies.toString(), "Good to know" in replies)
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun tapOnReactLikesTheComment() {
        openThread()
        list.getChildAt(0).findViewById<View>(R.id.tv_react)!!.performClick()
        settle()

        val comment = commentOnServer()
        assertEquals(comment.toString(), "like", comment["reaction_self"]!!.jsonObject["emote"]!!.jsonPrimitive.content)
        assertEquals("1", comment["reaction_total"]!!.jsonPrimitive.content)
    }

    @Test
    fun reportFromTheOptionsMenuReachesTheServer() {
        openThread()
        list.getChildAt(0).findViewById<View>(R.id.iv_options)!!.performClick()
        settle()
        // The options menu (an appcompat PopupMenu) is a list in a popup window of its own.
        val menuList = popupWindowViews().last().findAll { it is ListView }.single() as ListView
        val report = (0 until menuList.adapter.count)
            .single { menuList.adapter.getItem(it).toString() == activity.getString(R.string.report_it) }
        menuList.performItemClick(null, report, report.toLong())
        settle()

        // SheetReport lists the comment reasons; spam needs no email or message.
        ShadowDialog.getLatestDialog().window!!.decorView
            .findAll { it is TextView && it.text.toString() == "Spam" }.first().performClick()
        settle()

        val sent = server.reports.single()
        assertEquals(hash, sent.hashId)
        assertEquals("spam", sent.type)
    }
}
