/*
 * Covers the member list screen for followers, following and visitors, with data seeded on the
 * fake server through other members' requests. The followers test checks paging: ten rows and a
 * load-more row, then a second page on scroll, and a tap on a row opens that member's profile.
 */
package id.selsaro.plus.ui.user

import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity.Companion.UserListType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A member's followers, following and visitors (user/...), loaded once the signed-in account is known. */
class UserListActivityTest : AppTestBase() {

    @Test
    fun followersLoadTheNextPageOnScrollAndARowOpensItsProfile() {
        val me = signIn("Ana")
        // Twelve new members each follow Ana, so she has 12 followers.
        val fans = (1..12).map { n -> server.createMember("Fan $n").also { postAs(it, "follow/add", """{"code":"${me.code}"}""") } }
        val activity = launch(UserListActivity::class.java, UserListActivity.createIntent(app, UserListType.FOLLOWERS)).get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        assertEquals(11, list.adapter!!.itemCount) // a page of ten and the load-more row
        val reported = reportedCount(list.adapter!!)

        // Reaching the last row of the page asks for the next one, which replaces the load-more row.
        list.scrollToPosition(9)
        settle()
        assertTrue(server.requests.any { "user/followers" in it && "code=${me.code}" in it && "page=2" in it })
        // Ten plus the two remaining followers replace the load-more row, making 12.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(12, reported())

        list.scrollToPosition(0)
        settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, profile.component!!.className)
        // The first row is the last fan created, so followers are listed newest first.
        assertEquals(fans.last().code, profile.getStringExtra("main.intent.extra.EXTRA_MEMBER_CODE"))
    }

    @Test
    fun followingAndVisitorsOfAnotherMember() {
        signIn("Ana")
        val budi = server.createMember("Budi")
        postAs(budi, "follow/add", """{"code":"${server.createMember("Citra").code}"}""")
        // Dewi opening Budi's details counts as a visit to his profile.
        getAs(server.createMember("Dewi"), "user/details?code=${budi.code}") // Dewi visits Budi's profile

        val following = launch(UserListActivity::class.java, UserListActivity.createIntent(app, UserListType.FOLLOWING, budi.code)).get()
        assertTrue(visibleTexts(following).toString(), "Citra" in visibleTexts(following))
        val visitors = launch(UserListActivity::class.java, UserListActivity.createIntent(app, UserListType.VISITORS, budi.code)).get()
        assertTrue(visibleTexts(visitors).toString(), "Dewi" in visibleTexts(visitors))
    }
}
