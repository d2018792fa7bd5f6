package id.selsaro.plus.ui.reply

import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.commentAs
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.otherMember
import id.selsaro.plus.ui.postAs
import id.selsaro.plus.ui.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 11: the reply thread of a comment (reply/list with its parent comment) as a push notification opens it. */
class ReplyActivityTest : AppTestBase() {

    @Test
    fun showsTheCommentAndItsReplies() {
        signIn("Ana")
        val budi = otherMember("Budi")
        val citra = otherMember("Citra")
        val hash = commentAs(budi, "101", "Who lights the lanterns?")
        postAs(citra, "reply/add", """{"comment_hash_id":"$hash","body":"The harbor master"}""")
        postAs(budi, "reply/add", """{"comment_hash_id":"$hash","body":"Thanks!"}""")

        val activity = launch(ReplyActivity::class.java, ReplyActivity.createIntent(app, hash)).get()

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Who lights the lanterns?" in texts)
        assertTrue(texts.toString(), "The harbor master" in texts)
        assertTrue(texts.toString(), "Citra" in texts)
        // The header row and both replies (the second may sit below the fold).
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount)
    }
}
