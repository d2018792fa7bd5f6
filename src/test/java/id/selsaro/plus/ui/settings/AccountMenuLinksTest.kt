package id.selsaro.plus.ui.settings

import android.content.Intent
import android.content.res.Configuration
import android.provider.Browser
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import id.selsaro.plus.R
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.legal.LegalActivity
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.settings.SettingsActivity
import id.selsaro.plus.ui.component.signInThroughScreen
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The account tab's menu (theme, about, legal, help, rating, feedback) with the init config the
 * splash screen fetched from the stand-in server. MainActivity is started directly, behind its gates.
 */
class AccountMenuLinksTest : UiaTestBase() {

    private lateinit var main: MainActivity
    private lateinit var tab: View

    private fun openAccountTab() {
        launch(SplashActivity::class.java)
        waitUntil { PreferencesManager.init(app).lastInitData != null }
        signInThroughScreen(subscribed = true)
        main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + 4)!!.requireView()
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun tap(id: Int): Intent {
        tab.findViewById<View>(id)!!.performClick()
        settle()
        return shadowOf(app).nextStartedActivity
    }

    private fun isNight(configuration: Configuration) =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun helpRatingAndFeedbackOpenTheirLinks() {
        openAccountTab()
        val help = tap(R.id.ll_menu_help)
        assertEquals(WebActivity::class.java.name, help.component!!.className)
        assertEquals("${server.origin}/pages/help", help.getStringExtra("main.intent.extra.EXTRA_WEB_URL"))

        listOf(R.id.ll_menu_rating to "rating", R.id.ll_menu_feedback to "feedback").forEach { (id, page) ->
            val tabIntent = tap(id)
            assertEquals(Intent.ACTION_VIEW to "${server.origin}/pages/$page", tabIntent.action to tabIntent.dataString)
            assertEquals(app.packageName, tabIntent.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("x-app-package-name"))
        }
    }

    @Test
    fun legalOpensTermsAndPrivacyInTheWebScreen() {
        openAccountTab()
        val legalIntent = tap(R.id.ll_menu_legal)
        val legal = launch(LegalActivity::class.java, legalIntent).get()
        listOf(R.id.ll_menu_terms_of_use to "terms", R.id.ll_menu_privacy_policy to "privacy").forEach { (id, page) ->
            legal.findViewById<View>(id)!!.performClick()
            val webIntent = shadowOf(app).nextStartedActivity
            val web = launch(WebActivity::class.java, webIntent).get()
            assertEquals("${server.origin}/pages/$page", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun aboutShowsTheVersionAndTheThemeToggleSurvivesRecreation() {
        openAccountTab()
        tab.findViewById<View>(R.id.ll_menu_about)!!.performClick()
        settle()
        assertTrue(visibleTexts(main).any { it.startsWith("Version ") })
        assertTrue(app.getString(R.string.about_text) in visibleTexts(main))

        tab.findViewById<View>(R.id.iv_theme)!!.performClick()
        settle()
        assertEquals(AppTheme.NIGHT, PreferencesManager.init(app).appTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val settings = launch(SettingsActivity::class.java)
        assertTrue(isNight(settings.get().resources.configuration))
        assertTrue(isNight(settings.recreate().get().resources.configuration))
    }
}
