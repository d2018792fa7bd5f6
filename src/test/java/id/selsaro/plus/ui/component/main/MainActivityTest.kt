package id.selsaro.plus.ui.component.main

import android.view.View
import android.widget.TextView
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.utils.PreferencesManager
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.main.account.AccountFragment
import id.selsaro.plus.ui.component.main.community.CommunityFragment
import id.selsaro.plus.ui.component.main.home.HomeFragment
import id.selsaro.plus.ui.component.main.library.LibraryFragment
import id.selsaro.plus.ui.component.main.news.NewsFragment
import id.selsaro.plus.ui.component.nextStarted
import id.selsaro.plus.ui.component.signInThroughScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.ui.commentAs
import id.selsaro.plus.ui.db
import id.selsaro.plus.ui.otherMember
import kotlinx.coroutines.runBlocking

/**
 * MainActivity's package-name and app-key checks finish it as written; the tests start it directly
 * (behind those gates) with a subscribed account and look at what it built before finishing.
 */
class MainActivityTest : UiaTestBase() {

    @Test
    fun tabsSwitchAndTheGatesStillFinishMain() {
        signInThroughScreen(subscribed = true)
        commentAs(otherMember("Ana"), "101", "The lantern chapter was lovely")
        runBlocking { db.historyDao().insert(HistoryData(null, null, null, "105", "Iron Caravan", "manhwa", null, "10501", "Chapter 1", 3, 0)) }
        val main = launch(MainActivity::class.java).get()
        assertTrue(main.isFinishing)
        assertTrue(server.requests.any { "config/main" in it })

        // Each tab, the server call that fills it (the home index, the news list, the global
        // feed, the bookmarks; the account tab reads the local account) and what it shows.
        val tabs = listOf(
            Triple(HomeFragment::class, "content=homepage", "Skyward Orchard"),
            Triple(NewsFragment::class, "/index/manga/", "Skyward Orchard"),
            Triple(CommunityFragment::class, "feed/posts/discover", "The lantern chapter was lovely"),
            Triple(LibraryFragment::class, "bookmark/list", "Iron Caravan"),
            Triple(AccountFragment::class, null, "Tester"),
        )
        tabs.forEachIndexed { index, (type, call, text) ->
            main.selectMenu(index)
            settle()
            val shown: Fragment? = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + index)
            assertTrue(type.isInstance(shown))
            assertTrue(shown!!.isVisible)
            if (call != null) assertTrue(call, server.requests.any { call in it })
            runCatching { waitUntil { text in visibleTexts(main) } }.onFailure { throw AssertionError("$text not in ${visibleTexts(main)}") }
        }
    }

    @Test
    fun accountTabShowsTheProfileAndOpensIt() {
        signInThroughScreen(subscribed = true)
        val main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        assertTrue("Tester" in visibleTexts(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_account_auth)!!.visibility)
        main.click(R.id.rl_account_details)
        assertEquals(AccountActivity::class.java.name, nextStarted())

        // About: the version of this build.
        main.click(R.id.ll_menu_about)
        settle()
        val about = ShadowDialog.getLatestDialog()
        assertTrue(about.isShowing)
        assertTrue(about.findViewById<TextView>(R.id.tv_version)!!.text.contains("2.3.0"))
    }
}
