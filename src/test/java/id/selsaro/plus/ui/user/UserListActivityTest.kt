package id.selsaro.plus.ui.user

import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.user.list.UserListActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity.Companion.UserListType
import id.selsaro.plus.ui.otherMember
import id.selsaro.plus.ui.postAs
import id.selsaro.plus.ui.signIn
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 27: a member's followers (user/followers), loaded once the signed-in account is known. */
class UserListActivityTest : AppTestBase() {

    @Test
    fun listsTheFollowersOfAMember() {
        val me = signIn("Ana")
        postAs(otherMember("Budi"), "follow/add", """{"code":"${me.code}"}""")
        postAs(otherMember("Citra"), "follow/add", """{"code":"${me.code}"}""")

        val intent = UserListActivity.createIntent(app, UserListType.FOLLOWERS)
        val activity = launch(UserListActivity::class.java, intent).get()

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Budi" in texts && "Citra" in texts)
        assertTrue(server.requests.any { "user/followers" in it && "code=${me.code}" in it })
    }
}
