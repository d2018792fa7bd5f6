package id.selsaro.plus.ui.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start as a new user goes through it: the launcher's splash screen and its
 * disclaimer, the sign-in screen, a new identity from the auth stand-in, the register form, the
 * require-premium panel for the unsubscribed account (also when it signs in again), an offered
 * trial, and a later start once the server (by the test's own call) marks the account subscribed.
 */
class StartJourneyTest : AppTestBase() {

    @Test
    fun launcherShowsSplashAndItsDisclaimerThenTheSignInScreen() {
        val splash = startFromLauncher()
        assertTrue(splash.get() is SplashActivity)
        assertTrue("the server's disclaimer is shown", "Disclaimer" in visibleTexts(splash.get()))
        splash.get().click(R.id.btn_accept)
        settle()
        // followStarts follows the activities started from the splash screen to the next screen.
        val signIn = followStarts(splash).get()
        assertTrue(signIn is SignInActivity)
        assertShown(signIn, R.id.layout_sign_in)
        assertTrue(signIn.findViewById<View>(R.id.btn_google_sign_in)!!.isShown)
    }

    @Test
    fun newIdentityGetsTheRegisterForm() {
        val signIn = openRegisterForm()
        assertShown(signIn, R.id.layout_register)
        assertFalse(signIn.findViewById<View>(R.id.layout_sign_in)!!.isShown)
    }

    @Test
    fun emptyRegisterFormShowsEachFieldsError() {
        val signIn = openRegisterForm()
        signIn.click(R.id.btn_register)
        settle()
        val empty = signIn.getString(R.string.error_input_empty)
        for (id in listOf(R.id.ed_layout_display_name, R.id.ed_layout_gender, R.id.ed_layout_date_of_birth)) {
            assertEquals(empty, signIn.findViewById<TextInputLayout>(id)!!.error?.toString())
        }
        // With empty fields nothing is sent to the server.
        assertFalse("nothing is sent", server.requests.any { "auth/third-party/register" in it })
        assertShown(signIn, R.id.layout_register)
    }

    @Test
    fun registeredUnsubscribedAccountStaysOnTheRequirePremiumPanel() {
        val signIn = openRegisterForm()
        val code = register(signIn)
        assertEquals("Reader One", server.member(code)!!.displayName)
        assertShown(signIn, R.id.layout_require_premium)
        assertFalse("no trial is offered", signIn.findViewById<View>(R.id.btn_apply_trial)!!.isShown)
        // The user stays on the panel and no other screen is started.
        assertNull(nextStarted())
    }

    @Test
    fun afterTheServerMarksTheAccountSubscribedANewStartGoesFromSplashToMain() {
        val signIn = openRegisterForm()
        val code = register(signIn)
        // Only the server knows of the subscription at this point; the app's account cache does
        // not.
        server.markSubscribed(code)
        // The splash screen routes by the account cache of the last sign-in or details call, so
        // the app learns of the subscription through the panel's refresh, which opens main.
        signIn.click(R.id.btn_refresh_account)
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(signIn.isFinishing)

        val splash = startFromLauncher()
        assertTrue(splash.get() is SplashActivity)
        // Once the disclaimer has been accepted, it is not asked again.
        assertFalse("the agreed disclaimer stays hidden", splash.get().findViewById<View>(R.id.btn_accept)!!.isShown)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun aKnownUnsubscribedAccountSignsInToTheRequirePremiumPanelWithItsId() {
        val code = register(openRegisterForm())
        // The account exists from the first run, so this sign-in finds a known member.
        val signIn = launch(SignInActivity::class.java).get()
        signIn.click(R.id.btn_google_sign_in)
        settle()
        assertShown(signIn, R.id.layout_require_premium)
        // The panel shows the account's code as the user id.
        assertTrue(signIn.findViewById<TextView>(R.id.tv_user_id)!!.text.contains(code))
        assertNull(nextStarted())
    }

    @Test
    fun anOfferedTrialOpensMain() {
        server.offerTrial()
        val signIn = openRegisterForm()
        register(signIn)
        assertShown(signIn, R.id.btn_apply_trial)
        signIn.click(R.id.btn_apply_trial)
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    /** Starts the manifest's launcher activity as the system would and waits for it to route. */
    @Test
    fun externalSignInPageReturnsToTheScreenAndSignsIn() {
        // The external sign-in URL comes from the init config, so it is set on the server before
        // the config is fetched.
        server.editInitConfig("version_config", "sign_in_external_url", JsonPrimitive("${server.origin}/sign-in"))
        fetchInitConfig()
        val member = server.createMember("Outside Reader")
        val controller = launch(SignInActivity::class.java)
        controller.get().click(R.id.btn_chrome_sign_in)
        val page = shadowOf(app).nextStartedActivity.data!!
        // The page is given the package name so it can build the link back to the app.
        assertEquals(app.packageName, page.getQueryParameter("package_name"))

        // The page links back to the package with a custom token and the id it was opened with.
        val claims = """{"sub":"${member.openId}","provider_id":"test"}""".toByteArray()
        // The token is three parts joined by dots. The claims sit in the middle, as URL-safe
        // base64 with no padding or line breaks, and the last part is empty. "sub" carries the
        // member's openId.
        val token = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + "."
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${page.getQueryParameter("package_name")}://sign-in?token=$token" +
            "&external_id=${page.getQueryParameter("external_id")}")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link has to resolve to SignInActivity.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SignInActivity::class.java.name, target.name)
        // With singleTask, the link reaches the running sign-in screen instead of a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        // The link is delivered to the running controller as a new intent.
        controller.newIntent(link)
        settle()
        // The account saved locally is the member named in the token.
        assertEquals(member.code, runBlocking { db.accountDao().getDirectDetails() }!!.code)
    }

    private fun startFromLauncher(): ActivityController<out Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Done when the splash screen has either asked for the disclaimer or started a screen.
        waitUntil {
            // When neither of these has happened yet, the splash screen is still working out where
            // to go.
            shadowOf(app).peekNextStartedActivity() != null ||
                !controller.get().findViewById<TextView>(R.id.tv_message)!!.text.isNullOrEmpty()
        }
        settle()
        return controller
    }

    /** From the launcher: accepts the disclaimer, then signs in with the auth stand-in. */
    private fun openRegisterForm(): Activity {
        val splash = startFromLauncher()
        splash.get().click(R.id.btn_accept)
        settle()
        val signIn = followStarts(splash).get()
        signIn.click(R.id.btn_google_sign_in)
        settle()
        return signIn
    }

    /** Fills the register form's boxes, found by their hints, and sends it; returns the new account's code. */
    private fun register(signIn: Activity): String {
        signIn.box("Display name").setText("Reader One")
        (signIn.box("Gender") as AutoCompleteTextView).setText("Female", false)
        // The date is typed as year-month-day.
        signIn.box("Date of birth").setText("1999-12-31")
        signIn.click(R.id.btn_register)
        val account = { runBlocking { db.accountDao().getDirectDetails() } }
        // On a busy machine the answer may come after the first quiet spell.
        waitUntil { account() != null }
        settle()
        return account()!!.code
    }

    /** The input of the shown box with the hint [hint], as a user finds it. */
    private fun Activity.box(hint: String): EditText =
        (window.decorView.findAll { it is TextInputLayout && it.isShown && it.hint?.toString() == hint }.single() as TextInputLayout).editText!!

    private fun assertShown(activity: Activity, id: Int) =
        assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id)!!.isShown)
}
