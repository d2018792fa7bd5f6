package id.selsaro.plus.ui.comment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.ui.component.comment.CommentActivity
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.CommentType
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.report.ReportActivity
import id.selsaro.plus.ui.sheet.SheetComment
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Comments beyond a series' sheet: a chapter's comments from the reader and from the series
 * screen's chapter rows, the community feed of everyone's and of followed members' posts, and the
 * report screen.
 */
class CommentFeedsTest : AppTestBase() {

    @Test
    fun chapterCommentsFromTheReaderListAndAddToTheChapter() {
        val me = signIn("Ana")
        // Budi's comment carries a chapter_id while Citra's belongs only to series 101, so the
        // chapter's list should hold Budi's comment alone.
        postAs(server.createMember("Budi"), "comment/add", """{"series_id":"101","chapter_id":"10101","body":"Chapter one rocks"}""")
        commentAs(server.createMember("Citra"), "101", "About the whole series")
        val heads = ReaderHeads("10101", "Chapter 1", null, null, "101", "Harbor of Lanterns", "manga")
        val reader = launch(ReaderActivity::class.java, ReaderActivity.createIntent(app, heads)).get()
        settle()
        // The llMenu2 item of the reader menu opens the SheetComment sheet.
        reader.binding.layoutReaderMenu.llMenu2.performClick()
        settle()

        val sheet = reader.supportFragmentManager.findFragmentByTag("SheetComment") as SheetComment
        // The comment list is a child fragment of the sheet, found under FRAGMENT_TAG in the
        // sheet's own child manager.
        val comments = sheet.childFragmentManager.findFragmentByTag(SheetComment.FRAGMENT_TAG) as CommentFragment
        assertEquals(listOf("Chapter one rocks"), comments.getCommentData()!!.map { it.body })
        // The request carries chapter_id=10101, so the list was loaded for the chapter rather than
        // the whole series.
        assertTrue(server.requests.any { "comment/list" in it && "chapter_id=10101" in it })

        // openInput adds SheetInput to the comments fragment's child manager, where the text is
        // typed and sent.
        comments.openInput()
        settle()
        val input = (comments.childFragmentManager.findFragmentByTag("SheetInput") as DialogFragment).requireView()
        input.findViewById<EditText>(R.id.ed_input)!!.setText("The lantern scene!")
        input.findViewById<View>(R.id.iv_send)!!.performClick()
        settle()
        // The chapter list, read from the server as Ana, shows the new comment ahead of the older
        // one.
        val onChapter = getAs(me, "comment/list?series_id=101&chapter_id=10101")["data"]!!.jsonArray.map { it.jsonObject["body"]!!.jsonPrimitive.content }
        assertEquals(listOf("The lantern scene!", "Chapter one rocks"), onChapter)
    }

    @Test
    fun chapterRowsCommentOpensThatChaptersCommentsAndTheScreenListsTheSeriesOnes() {
        // Budi's comment is on chapter 10103 and Citra's on the series, so the two lists below
        // differ by one comment.
        postAs(server.createMember("Budi"), "comment/add", """{"series_id":"101","chapter_id":"10103","body":"Chapter three rocks"}""")
        commentAs(server.createMember("Citra"), "101", "About the whole series")
        // Launches CommentActivity with the intent and returns the loaded bodies as a set, so the
        // order does not matter.
        fun listed(intent: Intent): Set<String?> {
            val screen = launch(CommentActivity::class.java, intent).get()
            settle()
            val fragment = screen.supportFragmentManager.findFragmentByTag(CommentActivity.FRAGMENT_TAG) as CommentFragment
            return fragment.getCommentData()!!.map { it.body }.toSet()
        }

        // The series screen's newest chapter row, 10103: its Comment.
        openSeries("101").chapterRow(0).tapText(app.getString(R.string.label_comment))
        // The intent started by the chapter row's Comment lists only chapter 10103's comment,
        // while the plain series intent lists both.
        assertEquals(setOf("Chapter three rocks"), listed(shadowOf(app).nextStartedActivity))
        assertEquals(setOf("Chapter three rocks", "About the whole series"), listed(CommentActivity.createIntent(app, "101")))

        // Turning the screen keeps a single comment list.
        val turned = launch(CommentActivity::class.java, CommentActivity.createIntent(app, "101")).recreate().get()
        settle()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is CommentFragment })
    }

    @Test
    fun feedShowsEveryonesPostsAndTheFollowedOnes() {
        val me = signIn("Ana")
        val budi = server.createMember("Budi")
        commentAs(budi, "101", "Budi on lanterns")
        // The short sleep makes Citra's comment later than Budi's, so the global feed has a fixed
        // newest-first order.
        Thread.sleep(5)
        commentAs(server.createMember("Citra"), "101", "Citra on lanterns")
        // Ana follows only Budi, so the followed feed should hold Budi's post alone.
        postAs(me, "follow/add", """{"code":"${budi.code}"}""")
        // The feed's CommentFragment in a Hilt activity of the app (the community tab hosts the discover one).
        val host = launch(CommentActivity::class.java, CommentActivity.createIntent(app, "101")).get()
        // Adds a new CommentFragment of the given type to the host's fl_container, tagged with the
        // type's name; commitNow attaches it before settle runs.
        fun feed(type: CommentType): List<String?> {
            val fragment = CommentFragment.newInstance(type)
            host.supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment, type.name).commitNow()
            settle()
            return fragment.getCommentData()!!.map { it.body }
        }

        // The global feed holds every member's post, newest first.
        assertEquals(listOf("Citra on lanterns", "Budi on lanterns"), feed(CommentType.GLOBAL))
        assertEquals(listOf("Budi on lanterns"), feed(CommentType.FOLLOWING))
        assertTrue(server.requests.any { "feed/posts/discover" in it })
        assertTrue(server.requests.any { "feed/posts/followed" in it })
    }

    @Test
    fun reportScreenOpensWithItsTitle() {
        signIn("Ana")
        // Only the screen's title is checked: the label_report string must be among the visible
        // texts.
        val screen = launch(ReportActivity::class.java, ReportActivity.createIntent(app, "T1234")).get()
        settle()
        assertTrue(visibleTexts(screen).toString(), screen.getString(R.string.label_report) in visibleTexts(screen))
    }
}
