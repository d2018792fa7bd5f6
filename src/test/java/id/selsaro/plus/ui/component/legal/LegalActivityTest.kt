/*
 * Checks that the legal screen's terms and privacy rows open the web screen at URLs taken from the
 * fetched init data. It also checks that the web screen shows the title and loads that URL.
 * Robolectric does not start the intent, so the test reads it from the application's start queue
 * and launches it by hand.
 */
package id.selsaro.plus.ui.component.legal

import android.webkit.WebView
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LegalActivityTest : AppTestBase() {

    @Test
    fun termsAndPrivacyOpenInTheWebScreenFromTheInitData() {
        // The page URLs come from the init data, so it is fetched before the screen opens.
        fetchInitConfig()

        val legal = launch(LegalActivity::class.java).get()
        legal.click(R.id.ll_menu_terms_of_use)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("${server.origin}/pages/terms", intent.getStringExtra("main.intent.extra.EXTRA_WEB_URL"))

        val web = launch(WebActivity::class.java, intent).get()
        assertTrue(legal.getString(R.string.terms_of_use) in visibleTexts(web))
        assertEquals("${server.origin}/pages/terms", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        legal.click(R.id.ll_menu_privacy_policy)
        val privacy = launch(WebActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertEquals("${server.origin}/pages/privacy", shadowOf(privacy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
