package id.selsaro.plus.ui.component.premium

import android.content.Intent
import android.view.View
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.signInThroughScreen
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

class SheetSubscriptionTest : UiaTestBase() {

    @Test
    fun subscribeOpensTheShopForTheSignedInMember() {
        launch(SplashActivity::class.java)
        waitUntil { PreferencesManager.init(app).lastInitData != null }
        val code = signInThroughScreen(subscribed = true)

        val main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        main.click(R.id.cv_menu_upgrade)
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_subscribe)!!.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val shop = intent.data!!
        assertEquals(code, shop.getQueryParameter("uid"))
        assertTrue(!shop.getQueryParameter("external_id").isNullOrEmpty())

        // The browser opens the shop, which records an unpaid order for the member.
        URL(shop.toString()).readText()
        assertEquals(code, server.purchases.single().memberCode)
    }
}
