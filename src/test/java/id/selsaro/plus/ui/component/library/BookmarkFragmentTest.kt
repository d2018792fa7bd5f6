package id.selsaro.plus.ui.component.library

import id.selsaro.plus.AppTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

class BookmarkFragmentTest : AppTestBase() {

    @Test
    fun libraryBookmarksShowTheAccountsServerBookmarks() {
        val me = signIn("Tester", subscribed = true)
        // The member bookmarked a series elsewhere (another device): the server has it, this
        // device not yet.
        postAs(me, "bookmark/add", """{"series_id":"101"}""")

        // Library page 1 is the bookmarks page.
        val (main, _) = openLibraryPage(1)
        assertTrue(server.requests.any { "bookmark/list" in it })
        // Nothing was stored locally, so this title can only come from the bookmark/list answer.
        assertTrue("Harbor of Lanterns" in visibleTexts(main))
    }
}
