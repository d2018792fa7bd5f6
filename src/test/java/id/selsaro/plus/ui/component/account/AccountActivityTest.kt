package id.selsaro.plus.ui.component.account

import android.view.View
import android.widget.TextView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The own profile and another user's profile, with the follow button and the counts. */
class AccountActivityTest : AppTestBase() {

    /**
     * Reads the text of the TextView with the given id; the !! fails the test if the view is
     * missing.
     */
    private fun AccountActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Asks the server for user/details with no member and takes goods.followers_total, so the
     * server's count is checked apart from what the screen shows.
     */
    private fun followersOnServer(code: String) = getAs(null, "user/details?code=$code")["data"]!!.jsonObject["goods"]!!
        .jsonObject["followers_total"]!!.jsonPrimitive.int

    @Test
    fun ownProfileShowsTheAccountWithItsCountsAndOpensItsLists() {
        val me = signIn("Ana")
        val budi = server.createMember("Budi")
        // Ana gets two followers, Budi and Citra, and follows one member, Budi; Budi's details
        // request counts as one visit, which gives the 2, 1 and 1 below.
        postAs(budi, "follow/add", """{"code":"${me.code}"}""")
        postAs(server.createMember("Citra"), "follow/add", """{"code":"${me.code}"}""")
        postAs(me, "follow/add", """{"code":"${budi.code}"}""")
        getAs(budi, "user/details?code=${me.code}") // Budi visits Ana's profile

        // Launched without an intent, the activity shows the signed-in account's own profile.
        val activity = launch(AccountActivity::class.java).get()

        assertTrue(server.requests.any { "account/details" in it })
        assertTrue(visibleTexts(activity).toString(), "Ana" in visibleTexts(activity))
        assertEquals("2", activity.text(R.id.tv_followers))
        assertEquals("1", activity.text(R.id.tv_following))
        assertEquals("1", activity.text(R.id.tv_visitors))
        // On the own profile the first action is Edit profile, where another member's profile
        // shows Follow.
        assertEquals("Edit profile", activity.text(R.id.btn_action_1))

        // Each count opens its list of the signed-in account (no heads: the list takes the account).
        assertTrue(visibleTexts(activity).containsAll(listOf("Followers", "Following", "Visitors")))
        (activity.window.decorView.findAll { it is TextView && it.text == "Visitors" }.single().parent as View).performClick()
        // Clicking the Visitors label's parent starts UserListActivity, whose list type extra must
        // be VISITORS; 0 is the fallback when the extra is missing.
        val list = shadowOf(app).nextStartedActivity
        assertEquals(UserListActivity::class.java.name, list.component!!.className)
        assertEquals(UserListActivity.Companion.UserListType.VISITORS.id, list.getIntExtra("main.intent.extra.EXTRA_USER_LIST_TYPE", 0))
    }

    @Test
    fun followAndUnfollowChangeTheFollowersCount() {
        signIn("Ana")
        val budi = server.createMember("Budi")
        // Budi starts with one follower, Citra.
        postAs(server.createMember("Citra"), "follow/add", """{"code":"${budi.code}"}""")
        val activity = launch(AccountActivity::class.java, AccountActivity.createIntent(app, budi.code)).get()
        assertTrue("Budi" in visibleTexts(activity))
        assertEquals("1", activity.text(R.id.tv_followers))
        assertEquals("Follow", activity.text(R.id.btn_action_1))

        // Following Budi raises his count to 2 on screen and on the server, and the button turns
        // to Following.
        activity.findViewById<View>(R.id.btn_action_1)!!.performClick()
        settle()
        assertEquals("2", activity.text(R.id.tv_followers))
        assertEquals("Following", activity.text(R.id.btn_action_1))
        assertEquals(2, followersOnServer(budi.code))

        // Unfollowing asks first.
        activity.findViewById<View>(R.id.btn_action_1)!!.performClick()
        // The unfollow click opens a confirm dialog, and tv_confirm accepts it.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        confirm.findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
        assertFalse(confirm.isShowing)
        // After the dialog closes, the count is back to 1 and the button reads Follow again.
        assertEquals("1", activity.text(R.id.tv_followers))
        assertEquals("Follow", activity.text(R.id.btn_action_1))
        assertEquals(1, followersOnServer(budi.code))
    }
}
