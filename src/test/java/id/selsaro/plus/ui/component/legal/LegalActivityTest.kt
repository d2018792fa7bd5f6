package id.selsaro.plus.ui.component.legal

import id.selsaro.plus.R
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LegalActivityTest : UiaTestBase() {

    @Test
    fun termsOpenInTheWebScreenFromTheInitData() {
        launch(SplashActivity::class.java)
        waitUntil { PreferencesManager.init(app).lastInitData != null }

        val legal = launch(LegalActivity::class.java).get()
        legal.click(R.id.ll_menu_terms_of_use)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("${server.origin}/pages/terms", intent.getStringExtra("main.intent.extra.EXTRA_WEB_URL"))

        val web = launch(WebActivity::class.java, intent).get()
        assertTrue(legal.getString(R.string.terms_of_use) in visibleTexts(web))
    }
}
