package id.selsaro.plus.ui.component.sign_in

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.TextView
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.nextStarted
import id.selsaro.plus.ui.component.signInThroughScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInActivityTest : UiaTestBase() {

    @Test
    fun newAccountRegistersAndWaitsBehindTheSubscriptionGate() {
        val code = signInThroughScreen(subscribed = false)
        assertEquals("Tester", server.member(code)!!.displayName)

        val activity = launch(SignInActivity::class.java).get()
        activity.click(R.id.btn_google_sign_in)
        settle()
        // A known account that is not subscribed stays on the require-premium layout.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_require_premium)!!.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.tv_user_id)!!.text.contains(code))
        assertEquals(null, nextStarted())

        server.markSubscribed(code)
        activity.click(R.id.btn_refresh_account)
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun offeredTrialOpensMain() {
        server.offerTrial()
        signInThroughScreen(subscribed = false)
        val activity = launch(SignInActivity::class.java).get()
        activity.click(R.id.btn_google_sign_in)
        settle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_apply_trial)!!.visibility)
        activity.click(R.id.btn_apply_trial)
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun externalSignInPageReturnsToTheScreenAndSignsIn() {
        server.editInitConfig("version_config", "sign_in_external_url", JsonPrimitive("${server.origin}/sign-in"))
        launch(SplashActivity::class.java)
        waitUntil { PreferencesManager.init(app).lastInitData?.versionConfig?.signInExternalUrl != null }
        val member = server.createMember("Outside Reader")
        val controller = launch(SignInActivity::class.java)
        controller.get().click(R.id.btn_chrome_sign_in)
        val page = shadowOf(app).nextStartedActivity.data!!
        assertEquals(app.packageName, page.getQueryParameter("package_name"))

        // The page links back to the package with a custom token and the id it was opened with.
        val claims = """{"sub":"${member.openId}","provider_id":"test"}""".toByteArray()
        val token = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + "."
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${page.getQueryParameter("package_name")}://sign-in?token=$token" +
            "&external_id=${page.getQueryParameter("external_id")}")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SignInActivity::class.java.name, target.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        controller.newIntent(link)
        settle()
        assertEquals(member.code, runBlocking { AppDatabase.getInstance(app).accountDao().getDirectDetails() }!!.code)
    }
}
