/*
 * Signs a subscribed member in against the test server, adds one bookmark on the server and opens
 * the account tab. It then signs out through the menu and its confirm dialog. The assertions check
 * each place sign-out must clear: the server call, the stored token and cached account, the
 * account row and bookmark table in the database, the account tab's auth panel and the next
 * started screen.
 */
package id.selsaro.plus.ui.component.account

import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Sign out from the account tab's menu; MainActivity is started directly, behind its gates. */
class SignOutTest : AppTestBase() {

    @Test
    fun signOutClearsTheAccountAndItsBookmarksAndReturnsToSignIn() {
        val preferences = PreferencesManager.init(app)
        // This server's config admits no guests: a signed-out user is sent to sign-in.
        server.editInitConfig("main_config", "allowed_guest", JsonPrimitive(false))
        // Fetched after the edit, so the app's stored config carries the no-guest setting.
        fetchInitConfig()
        val me = signIn("Tester", subscribed = true)
        postAs(me, "bookmark/add", """{"series_id":"101"}""")

        val main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        // By now the server bookmark has reached the local table; one row here means the empty
        // table at the end is sign-out's doing.
        assertEquals(1, runBlocking { db.bookmarkDao().getAll().first() }.size)
        // Drains the start queue of screens launched so far, so the last nextStarted() sees only
        // what sign-out starts.
        while (nextStarted() != null) Unit

        main.findViewById<View>(R.id.ll_menu_sign_out)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        confirm.findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()

        assertTrue(server.requests.any { "auth/sign-out" in it })
        assertEquals("", preferences.mobileToken)
        assertNull(preferences.accountCache)
        assertNull(runBlocking { db.accountDao().getDirectDetails() })
        assertTrue(runBlocking { db.bookmarkDao().getAll().first() }.isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_account_auth)!!.visibility)
        assertEquals(SignInActivity::class.java.name, nextStarted())
    }
}
