package id.selsaro.plus.ui.component.account

import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.nextStarted
import id.selsaro.plus.ui.component.signInThroughScreen
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.ui.postAs
import id.selsaro.plus.ui.TestMember
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Sign out from the account tab's menu; MainActivity is started directly, behind its gates. */
class SignOutTest : UiaTestBase() {

    @Test
    fun signOutClearsTheAccountAndItsBookmarksAndReturnsToSignIn() {
        val preferences = PreferencesManager.init(app)
        val db = AppDatabase.getInstance(app)
        launch(SplashActivity::class.java)
        waitUntil { preferences.lastInitData != null }
        // This server's config admits no guests: a signed-out user is sent to sign-in.
        preferences.lastInitData = preferences.lastInitData!!.let { it.copy(mainConfig = it.mainConfig.copy(allowedGuest = false)) }
        val code = signInThroughScreen(subscribed = true)
        val token = preferences.mobileToken
        postAs(TestMember(server.member(code)!!, token), "bookmark/add", """{"series_id":"101"}""")

        val main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        assertEquals(1, runBlocking { db.bookmarkDao().getAll().first() }.size)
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
