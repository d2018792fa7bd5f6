package id.selsaro.plus.ui.component.library

import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.signInThroughScreen
import id.selsaro.plus.ui.openLibraryPage
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

class BookmarkFragmentTest : UiaTestBase() {

    @Test
    fun libraryBookmarksShowTheAccountsServerBookmarks() {
        val code = signInThroughScreen(subscribed = true)
        // The member bookmarked a series elsewhere (another device): the server has it, this
        // device not yet.
        (URL("${server.baseUrl}bookmark/add").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("x-member-code", code)
            setRequestProperty("x-mobile-token", PreferencesManager.init(app).mobileToken)
            outputStream.use { it.write("""{"series_id":"101"}""".toByteArray()) }
            check(responseCode == 200)
        }

        val (main, _) = openLibraryPage(1)
        assertTrue(server.requests.any { "bookmark/list" in it })
        assertTrue("Harbor of Lanterns" in visibleTexts(main))
    }
}
