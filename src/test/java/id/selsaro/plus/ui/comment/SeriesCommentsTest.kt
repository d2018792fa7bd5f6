package id.selsaro.plus.ui.comment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.TestMember
import id.selsaro.plus.ui.commentAs
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.findAll
import id.selsaro.plus.ui.getAs
import id.selsaro.plus.ui.otherMember
import id.selsaro.plus.ui.sheet.SheetComment
import id.selsaro.plus.ui.signInMember
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 10 on a series' comment sheet (SeriesActivity.openComment): the list from comment/list and a
 * comment added through SheetInput (likes and reports are covered on the reply thread).
 */
class SeriesCommentsTest : AppTestBase() {

    private lateinit var series: SeriesActivity
    private lateinit var comments: CommentFragment
    private lateinit var othersHash: String
    private lateinit var me: TestMember

    private fun openComments() {
        me = signInMember("Ana")
        othersHash = commentAs(otherMember("Budi"), "101", "First!")
        series = launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, "101")).get()
        series.openComment()
        settle()
        val sheet = series.supportFragmentManager.findFragmentByTag("SheetComment") as SheetComment
        comments = sheet.childFragmentManager.findFragmentByTag(SheetComment.FRAGMENT_TAG) as CommentFragment
    }

    /** The row of the comment whose body is [body]. */
    private fun row(body: String): View =
        comments.requireView().findViewById<RecyclerView>(R.id.rv_content)!!.findAll {
            it.parent is RecyclerView && it.findAll { v -> v is TextView && v.text.toString() == body }.isNotEmpty()
        }.single()

    private fun commentOnServer(hash: String) = getAs(me, "comment/list?series_id=101")["data"]!!.jsonArray
        .map { it.jsonObject }.single { it["hash_id"]!!.jsonPrimitive.content == hash }

    @Test
    fun listsCommentsAndAddsOne() {
        openComments()
        assertTrue(visibleTexts(series).toString(), "First!" in visibleTexts(series))

        comments.openInput()
        settle()
        val input = comments.childFragmentManager.findFragmentByTag("SheetInput") as DialogFragment
        input.requireView().findViewById<EditText>(R.id.ed_input)!!.setText("Lovely lanterns")
        input.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        settle()

        assertTrue(server.commentBodies().toString(), "Lovely lanterns" in server.commentBodies())
        assertTrue(visibleTexts(series).toString(), "Lovely lanterns" in visibleTexts(series))
    }
}
