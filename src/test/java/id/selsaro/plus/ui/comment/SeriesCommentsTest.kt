package id.selsaro.plus.ui.comment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.stubs.server.ApiServer
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.sheet.SheetComment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A series' comment sheet (SeriesActivity.openComment): the list from
 * comment/list with its paging and sort, comments added through SheetInput with text or a sticker,
 * one's own comment edited and deleted, reactions (tap, long-press picker, removal), a comment's
 * replies, the author's profile, a report whose form asks for a message, and a guest's try.
 */
class SeriesCommentsTest : AppTestBase() {

    /**
     * series is a getter rather than a stored activity, so after screen.recreate it returns the
     * new activity instance.
     */
    private lateinit var screen: ActivityController<SeriesActivity>
    private val series: SeriesActivity get() = screen.get()
    private lateinit var sheet: SheetComment
    private lateinit var comments: CommentFragment
    /**
     * The hash id of Budi's "First!", used to pick that comment out of server answers.
     */
    private lateinit var othersHash: String
    private lateinit var budi: ApiServer.Member
    /**
     * Null for a guest run; serverComments then reads anonymously, and the tests that use me!!
     * only work signed in.
     */
    private var me: ApiServer.Member? = null

    /** Opens the sheet; [before] runs once the members exist and before the screen starts. */
    private fun openComments(signedIn: Boolean = true, before: () -> Unit = {}) {
        if (signedIn) me = signIn("Ana")
        budi = server.createMember("Budi")
        // Posted before the screen starts, so the first comment/list answer already holds it.
        othersHash = commentAs(budi, "101", "First!")
        // Runs after both members exist and before launch, so it can post as either of them or
        // change the init config ahead of the first load.
        before()
        screen = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101"))
        series.openComment()
        settle()
        sheet = series.supportFragmentManager.findFragmentByTag("SheetComment") as SheetComment
        // The CommentFragment is nested in the sheet's child fragment manager, not the activity's.
        comments = sheet.childFragmentManager.findFragmentByTag(SheetComment.FRAGMENT_TAG) as CommentFragment
    }

    /**
     * Looked up again on each use, so it follows the fragment's current view; requireView throws
     * if the fragment has none.
     */
    private val list get() = comments.requireView().findViewById<RecyclerView>(R.id.rv_content)!!

    /** The row of the comment whose body is [body]. */
    private fun row(body: String): View = list.rowWithText(body)

    private fun serverComments() = getAs(me, "comment/list?series_id=101")["data"]!!.jsonArray.map { it.jsonObject }

    /**
     * single throws when the hash is missing from the answer or appears more than once.
     */
    private fun commentOnServer(hash: String): JsonObject = serverComments().single { it["hash_id"]!!.jsonPrimitive.content == hash }

    /** The view of the SheetInput just opened. */
    private fun inputSheet(): View {
        // DialogFragment.show commits a fragment transaction, which only runs once the main looper
        // does; without this the lookup finds nothing.
        settle()
        return (comments.childFragmentManager.findFragmentByTag("SheetInput") as DialogFragment).requireView()
    }

    /**
     * Opens the row's options popup and picks the entry whose title reads item.
     */
    private fun options(body: String, item: String) = pickRowOption(row(body), item)

    @Test
    fun listsCommentsAndAddsOne() {
        openComments()
        assertTrue(visibleTexts(series).toString(), visibleTexts(series).containsAll(listOf("Comments", "First!")))

        comments.openInput()
        val input = inputSheet()
        input.findViewById<EditText>(R.id.ed_input)!!.setText("Lovely lanterns")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()

        // Checked on both sides: the server stored the body, and the list shows it.
        assertTrue(server.commentBodies().toString(), "Lovely lanterns" in server.commentBodies())
        assertTrue(visibleTexts(series).toString(), "Lovely lanterns" in visibleTexts(series))

        // Turning the screen brings the sheet back with one list of the series' comments.
        screen.recreate()
        settle()
        val turned = series.supportFragmentManager.findFragmentByTag("SheetComment") as SheetComment
        // Exactly one CommentFragment: the restored sheet does not stack a second list on top of
        // the first.
        assertEquals(1, turned.childFragmentManager.fragments.count { it is CommentFragment })
        assertTrue(visibleTexts(series).toString(), "Lovely lanterns" in visibleTexts(series))
    }

    @Test
    fun addsACommentWithASticker() {
        openComments()
        comments.openInput()
        val input = inputSheet()
        val panel = input.findViewById<View>(R.id.sticker_container)!!
        val toggle = input.findViewById<View>(R.id.iv_sticker)!!
        // The keyboard the sheet opens takes the sticker panel's place; the toggle stays above it.
        keyboard(input, 900)
        // The panel takes the keyboard's inset height: 900 px in, 900 px panel.
        assertEquals(900, panel.height)
        assertTrue(toggle.isShown && toggle.onScreen.bottom <= panel.onScreen.top)
        toggle.tap()
        // Height 0 closes the keyboard, so the sticker panel shows in its place.
        keyboard(input, 0)
        val stickers = input.findViewById<RecyclerView>(R.id.rv_content)!!
        // Stickers load in the background; the test waits for both adapter items and laid-out
        // child views before clicking child 0.
        waitUntil { stickers.adapter!!.itemCount > 0 && stickers.childCount > 0 }
        assertTrue(stickers.isShown && stickers.height > 0)
        stickers.getChildAt(0).performClick()
        // The picked sticker shows above the input line until it is sent.
        val picked = input.findViewById<View>(R.id.sticker_item_container)!!
        settle()
        assertTrue(picked.isShown && picked.onScreen.bottom <= input.findViewById<View>(R.id.ed_input)!!.onScreen.top)
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()

        // Ana has only this one comment, so the first row with her member code is the one just
        // sent.
        val added = serverComments().first { it["member_code"]!!.jsonPrimitive.content == me!!.code }
        assertTrue(added.toString(), added["sticker_image"]!!.jsonPrimitive.content.endsWith(".png"))
        assertEquals(added["sticker_image"]!!.jsonPrimitive.content, comments.getCommentData()!!.first().stickerImage)
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.iv_sticker)!!.isShown)
    }

    @Test
    fun editsAndDeletesOwnComment() {
        var mine = ""
        // Ana's own comment is posted before launch and its hash is kept for the server checks.
        openComments { mine = commentAs(me!!, "101", "My first take") }

        options("My first take", series.getString(R.string.edit))
        val input = inputSheet()
        assertEquals("My first take", input.findViewById<EditText>(R.id.ed_input)!!.text.toString())
        input.findViewById<EditText>(R.id.ed_input)!!.setText("My second take")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()
        assertEquals("My second take", commentOnServer(mine)["body"]!!.jsonPrimitive.content)
        assertTrue(visibleTexts(series).toString(), "My second take" in visibleTexts(series))

        options("My second take", series.getString(R.string.delete))
        // Delete asks for confirmation first; tv_confirm is the confirm button of that dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
        assertTrue(serverComments().none { it["hash_id"]!!.jsonPrimitive.content == mine })
        // Only Budi's comment remains in the fragment's own data.
        assertEquals(listOf("First!"), comments.getCommentData()!!.map { it.body })
    }

    @Test
    fun reactsByTapAndPickerAndRemovesTheReaction() {
        openComments()
        fun react() = row("First!").findViewById<View>(R.id.tv_react)!!
        // Null when reaction_self is missing or not an object, for example JSON null; otherwise
        // its emote string.
        fun selfEmote() = commentOnServer(othersHash)["reaction_self"]?.takeIf { it is JsonObject }?.jsonObject?.get("emote")?.jsonPrimitive?.content

        // use_tap_reaction is off in the seed config: a tap likes, a long press opens the picker.
        // The comment has no reactions yet: its react button shows all the same.
        row("First!").tapText(Emote.LIKE.title)
        assertEquals("like", selfEmote())
        // A tap on one's reaction removes it.
        react().performClick()
        settle()
        assertNull(selfEmote())
        // The server sends the total as a string, so "0" rather than a number.
        assertEquals("0", commentOnServer(othersHash)["reaction_total"]!!.jsonPrimitive.content)

        react().performLongClick()
        settle()
        // The picker opens in a window of its own; the last shown window is the picker, and the
        // test expects iv_react2 to give "love".
        shownWindowViews().last().findViewById<View>(R.id.iv_react2)!!.performClick()
        settle()
        assertEquals("love", selfEmote())
        // The react button then reads the title of the chosen emote.
        assertEquals(Emote.LOVE.title, (react() as TextView).text.toString())
    }

    @Test
    fun withTapReactionConfiguredATapOpensThePicker() {
        openComments {
            server.editInitConfig("main_config", "use_tap_reaction", JsonPrimitive(true))
            // Stored as the last init data before the screen starts, so the app reads the changed
            // flag from the first load.
            fetchInitConfig()
        }
        row("First!").findViewById<View>(R.id.tv_react)!!.performClick()
        settle()
        shownWindowViews().last().findViewById<View>(R.id.iv_react4)!!.performClick()
        settle()
        assertEquals("haha", commentOnServer(othersHash)["reaction_self"]!!.jsonObject["emote"]!!.jsonPrimitive.content)
    }

    @Test
    fun pagesOnScrollAndSortsFromTheMenu() {
        // Budi's eleven notes plus "First!" make twelve comments on series 101.
        openComments { repeat(11) { commentAs(budi, "101", "Note ${it + 1}") } }
        // Ten of twelve and the load-more row; scrolling to the end asks for page 2.
        assertEquals(11, list.adapter!!.itemCount)
        // Follows adapter notifications from here on, so the final check also proves the list was
        // told of the growth in order; an insert past the count would give -1.
        val reported = reportedCount(list.adapter!!)
        fun secondPageAsked() = server.requests.any { "comment/list" in it && "page=2" in it }
        // Scrolls 20 px at a time, running the looper after each step, for at most 300 steps (6000
        // px), and stops once a page 2 request appears.
        repeat(300) { if (!secondPageAsked()) { list.scrollBy(0, 20); shadowOf(Looper.getMainLooper()).idle() } }
        settle()
        assertTrue(secondPageAsked())
        // Ten plus the two comments of page 2 make 12 items, so the load-more row is gone.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(12, reported())

        val header = sheet.requireView().findViewById<View>(R.id.container_top_comment)!!
        header.findViewById<View>(R.id.iv_sort)!!.performClick()
        settle()
        pickInPopupMenu("Oldest")
        settle()
        assertTrue(server.requests.any { "comment/list" in it && "sort_type=oldest" in it })
        // "First!" was posted before the notes, so the oldest-first order puts it at the top.
        assertEquals("First!", comments.getCommentData()!!.first().body)
        assertEquals("Oldest", header.findViewById<TextView>(R.id.tv_sort_type)!!.text.toString())
    }

    @Test
    fun repliesOpenUnderTheReplyHeaderInTheCommentHeadersPlace() {
        // Citra's reply is posted before launch, so the row's reply label reads the count 1.
        openComments { postAs(server.createMember("Citra"), "reply/add", """{"comment_hash_id":"$othersHash","body":"The harbor master"}""") }
        row("First!").tapText(series.getString(R.string.replies_of, "1"))

        val commentHeader = sheet.requireView().findViewById<View>(R.id.container_top_comment)!!
        val replyHeader = sheet.requireView().findViewById<View>(R.id.container_top_reply)!!
        // The reply header's screen rectangle contains the comment header's rectangle, so it
        // covers the same place.
        assertTrue(replyHeader.isShown && replyHeader.onScreen.contains(commentHeader.onScreen))
        assertTrue(visibleTexts(series).toString(), "The harbor master" in visibleTexts(series))
    }

    @Test
    fun avatarOpensTheAuthorsProfile() {
        // Following is done from the profile (AccountActivityTest); this is the way there from a comment.
        openComments()
        row("First!").findViewById<View>(R.id.avatar_regular)!!.performClick()
        // The avatar only asks for AccountActivity to start; the test takes that intent off the
        // queue and launches it itself.
        val started = shadowOf(series).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, started.component!!.className)
        val profile = launch(AccountActivity::class.java, started).get()
        settle()
        // The profile loads Budi's details by his member code.
        assertTrue(server.requests.any { "user/details" in it && "code=${budi.code}" in it })
        assertTrue(visibleTexts(profile).toString(), "Budi" in visibleTexts(profile))
    }

    @Test
    fun reportAsksForAMessageBeforeSending() {
        openComments()
        options("First!", series.getString(R.string.report_it))
        val report = ShadowDialog.getLatestDialog()
        // "Masalah lain" (other) stands last in the reasons, below the fold.
        report.findViewById<RecyclerView>(R.id.rv_report)!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        settle()
        report.window!!.decorView.findAll { it is TextView && it.text.toString() == "Masalah lain" }.first().performClick()
        // Finds a field by its hint among the shown TextInputLayouts; single fails if that field
        // is hidden or appears twice.
        fun field(hint: String) = (report.window!!.decorView.findAll { it is TextInputLayout && it.hint == hint && it.isShown }
            .single() as TextInputLayout).editText!!
        field("Email").setText("ana@example.com")
        report.findViewById<View>(R.id.btn_submit)!!.performClick()
        settle()
        // An email alone is not enough: the empty message gets the minimum-length error for 8, and
        // nothing reaches the server.
        assertEquals(series.getString(R.string.error_input_minimum, "8"), report.findViewById<TextInputLayout>(R.id.ed_layout_message)!!.error)
        assertTrue(server.reports.isEmpty())

        // This message has 30 characters, above the minimum of 8.
        field("Message").setText("Posts the same link everywhere")
        report.findViewById<View>(R.id.btn_submit)!!.performClick()
        settle()
        val sent = server.reports.single()
        // The "Masalah lain" reason goes out as type "other", with the comment's hash and the
        // message.
        assertEquals(listOf(othersHash, "other", "Posts the same link everywhere"), listOf(sent.hashId, sent.type, sent.message))
        assertEquals(series.getString(R.string.reported_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestSeesTheCommentsButAddsNothing() {
        openComments(signedIn = false)
        assertTrue(visibleTexts(series).toString(), "First!" in visibleTexts(series))
        // A guest can still open the input; sending shows error_not_ready and the server keeps
        // only "First!".
        comments.openInput()
        val input = inputSheet()
        input.findViewById<EditText>(R.id.ed_input)!!.setText("Hello")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()
        assertEquals(listOf("First!"), server.commentBodies())
        assertEquals(series.getString(R.string.error_not_ready), ShadowToast.getTextOfLatestToast())
    }
}
