/*
 * Exercises a comment's reply thread screen against the test server. Each test first builds the
 * thread with openThread, then acts through list rows, popup menus and the input sheet. It then
 * reads the result back both from the server's comment and reply lists and from the views.
 * openThread must run before any helper, because it sets the lateinit member, comment hash and
 * activity the helpers read. Server lists are fetched as the signed-in member, so reaction_self
 * reflects that member's own reaction.
 */
package id.selsaro.plus.ui.reply

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.stubs.server.ApiServer
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.component.reply.ReplyFragment
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNull

/**
 * A comment's reply thread, as a push notification opens it: the thread
 * (reply/list with its parent), a reply composed in SheetInput, one's own reply edited and deleted,
 * a like on the comment, a reply liked and unliked, and a report through SheetReport.
 */
class ReplyActivityTest : AppTestBase() {

    /**
     * Set by openThread; reading them before it runs throws UninitializedPropertyAccessException.
     */
    private lateinit var me: ApiServer.Member
    private lateinit var hash: String
    private lateinit var activity: ReplyActivity

    /**
     * Signs in one member and has a second member post the comment. The third member's reply and
     * then the second member's reply follow in that order. Last comes the signed-in member's own
     * reply when mine is given, and then the thread opens by the comment hash.
     */
    private fun openThread(mine: String? = null) {
        me = signIn("Ana")
        val budi = server.createMember("Budi")
        hash = commentAs(budi, "101", "Who lights the lanterns?")
        postAs(server.createMember("Citra"), "reply/add", """{"comment_hash_id":"$hash","body":"The harbor master"}""")
        postAs(budi, "reply/add", """{"comment_hash_id":"$hash","body":"Thanks!"}""")
        mine?.let { postAs(me, "reply/add", """{"comment_hash_id":"$hash","body":"$it"}""") }
        activity = launch(ReplyActivity::class.java, ReplyActivity.createIntent(app, hash)).get()
    }

    /**
     * Looked up on each access, so it always reads from the current activity.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.rv_content)!!

    /** The comment as the server now answers it to the signed-in member. */
    private fun commentOnServer() = getAs(me, "comment/list?series_id=101")["data"]!!.jsonArray
        .map { it.jsonObject }.single { it["hash_id"]!!.jsonPrimitive.content == hash }

    /**
     * Replies in the server's order; the like test relies on "The harbor master" coming first.
     */
    private fun repliesOnServer() = getAs(me, "reply/list?comment_hash_id=$hash")["data"]!!.jsonArray.map { it.jsonObject }

    /** The row of the reply whose body is [body]. */
    private fun row(body: String): View = list.rowWithText(body)

    /**
     * Passes the row holding body, and the menu item text, to pickRowOption.
     */
    private fun options(body: String, item: String) = pickRowOption(row(body), item)

    /**
     * The cast fails if anything other than a ReplyFragment sits under FRAGMENT_TAG.
     */
    private val fragment get() = activity.supportFragmentManager.findFragmentByTag(ReplyActivity.FRAGMENT_TAG) as ReplyFragment

    /** The view of the thread's SheetInput just opened. */
    private fun inputSheet(): View {
        // Settling first lets the sheet just requested by openInput or Edit be added; requireView
        // throws if it has no view yet.
        settle()
        return (fragment.childFragmentManager.findFragmentByTag("SheetInput") as DialogFragment).requireView()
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
        fragment.openInput()
        val input = inputSheet()
        input.findViewById<EditText>(R.id.ed_input)!!.setText("Good to know")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        // Send posts through reply/add; the list grows from 3 to 4 rows, the header plus three
        // replies.
        settle()

        val replies = getAs(me, "reply/list?comment_hash_id=$hash")["data"]!!.jsonArray.map { it.jsonObject["body"]!!.jsonPrimitive.content }
        assertTrue(replies.toString(), "Good to know" in replies)
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aStickerAloneIsPostedAsAReply() {
        openThread()
        fragment.openInput()
        val input = inputSheet()
        // The keyboard opens with the sheet; the sticker toggle closes it and the stickers take its place.
        keyboard(input, 900)
        input.findViewById<View>(R.id.iv_sticker)!!.performClick()
        keyboard(input, 0)
        val stickers = input.findViewById<RecyclerView>(R.id.rv_content)!!
        // The stickers load asynchronously, so waitUntil polls until the adapter has items and the
        // list has laid-out children.
        waitUntil { stickers.adapter!!.itemCount > 0 && stickers.childCount > 0 }
        stickers.getChildAt(0).performClick()
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()

        // No text was typed, so the signed-in member's only reply must carry a sticker image path
        // ending in .png.
        val added = repliesOnServer().single { it["member_code"]!!.jsonPrimitive.content == me.code }
        assertTrue(added.toString(), added["sticker_image"]!!.jsonPrimitive.content.endsWith(".png"))
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_sticker)!!.isShown)
    }

    @Test
    fun tapOnReactLikesTheComment() {
        openThread()
        // Row 0 is the header holding the comment, so the Like tap reacts to the comment itself.
        list.getChildAt(0).tapText(Emote.LIKE.title)

        val comment = commentOnServer()
        assertEquals(comment.toString(), "like", comment["reaction_self"]!!.jsonObject["emote"]!!.jsonPrimitive.content)
        // reaction_total arrives as a JSON string, so the count is compared as "1".
        assertEquals("1", comment["reaction_total"]!!.jsonPrimitive.content)
    }

    @Test
    fun reportFromTheOptionsMenuReachesTheServer() {
        openThread()
        // The header row's options menu offers the report item.
        list.getChildAt(0).findViewById<View>(R.id.iv_options)!!.performClick()
        settle()
        pickInPopupMenu(activity.getString(R.string.report_it))
        settle()

        // SheetReport lists the comment reasons; spam needs no email or message.
        ShadowDialog.getLatestDialog().window!!.decorView
            .findAll { it is TextView && it.text.toString() == "Spam" }.first().performClick()
        settle()

        // single also fails the test unless exactly one report reached the server.
        val sent = server.reports.single()
        assertEquals(hash, sent.hashId)
        assertEquals("spam", sent.type)
    }

    @Test
    fun editsAndDeletesOwnReply() {
        openThread(mine = "Maybe the keeper")
        // The own reply stands last, maybe below the fold.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        // Edit opens the input sheet with the reply's current body already filled in.
        options("Maybe the keeper", activity.getString(R.string.edit))
        val input = inputSheet()
        assertEquals("Maybe the keeper", input.findViewById<EditText>(R.id.ed_input)!!.text.toString())
        input.findViewById<EditText>(R.id.ed_input)!!.setText("Surely the keeper")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()
        assertTrue(repliesOnServer().toString(), repliesOnServer().any { it["body"]!!.jsonPrimitive.content == "Surely the keeper" })
        assertTrue(visibleTexts(activity).toString(), "Surely the keeper" in visibleTexts(activity))

        // Delete asks for confirmation first; tv_confirm goes through with it.
        options("Surely the keeper", activity.getString(R.string.delete))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
        // The other two replies remain in their original order, and the list drops back to the
        // header plus two rows.
        assertEquals(listOf("The harbor master", "Thanks!"), repliesOnServer().map { it["body"]!!.jsonPrimitive.content })
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun tapLikesAReplyAndTapAgainRemovesIt() {
        openThread()
        // reaction_self is kept only when it is a JSON object, so a JSON null and a missing field
        // both read as null.
        fun self() = repliesOnServer().first()["reaction_self"]?.takeIf { it is kotlinx.serialization.json.JsonObject }
        row("The harbor master").tapText(Emote.LIKE.title)
        assertEquals("like", self()!!.jsonObject["emote"]!!.jsonPrimitive.content)
        // A second tap on the row's react label removes the like, and the total goes back to "0".
        row("The harbor master").findViewById<View>(R.id.tv_react)!!.performClick()
        settle()
        assertNull(self())
        assertEquals("0", repliesOnServer().first()["reaction_total"]!!.jsonPrimitive.content)
    }
}
