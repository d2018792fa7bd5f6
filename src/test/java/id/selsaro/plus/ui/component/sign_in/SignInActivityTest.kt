package id.selsaro.plus.ui.component.sign_in

import android.view.View
import android.widget.TextView
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.nextStarted
import id.selsaro.plus.ui.component.signInThroughScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
}
