package id.selsaro.plus.ui.component.splash

import android.view.View
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.nextStarted
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.signInThroughScreen
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test

class SplashActivityTest : UiaTestBase() {

    @Test
    fun firstStartAsksForTheDisclaimerThenSignsInAnUnsubscribedUser() {
        val splash = launch(SplashActivity::class.java).get()
        waitUntil { PreferencesManager.init(app).lastInitData != null }
        settle()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.layout_agreement)!!.visibility)
        splash.click(R.id.btn_accept)
        var started: String? = null
        waitUntil { started = nextStarted(); started != null }
        assertEquals(SignInActivity::class.java.name, started)
    }

    @Test
    fun onlyASubscribedAccountGoesToMain() {
        signInThroughScreen(subscribed = true)
        PreferencesManager.init(app).disclaimerAgreed = true
        launch(SplashActivity::class.java)
        var started: String? = null
        waitUntil { started = nextStarted(); started != null }
        assertEquals(MainActivity::class.java.name, started)
    }
}
