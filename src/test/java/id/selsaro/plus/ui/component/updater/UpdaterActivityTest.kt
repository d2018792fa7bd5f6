/*
 * Publishes an app update on the test server and follows the splash screen's update dialog. When
 * the config names an installer, the dialog offers the in-app update screen; without one, it sends
 * the user to the store and the splash finishes. The last test runs the updater screen itself: it
 * cancels one download, then lets a second run reach the installed state while recording the
 * percentage text. Finally it compares the cached package with the one served.
 */
package id.selsaro.plus.ui.component.updater

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

class UpdaterActivityTest : AppTestBase() {

    /** Starts the splash screen and returns its update dialog once the init answer shows it. */
    private fun splashUpdateDialog() = launch(SplashActivity::class.java).also {
        // The dialog appears only after the init answer arrives, so the helper polls rather than
        // settling once.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun splashOffersTheInAppUpdateWhenTheConfigNamesAnInstaller() {
        // Version code 12 with name 2.4.0; the updater screen later shows the name.
        server.publishUpdate(12, "2.4.0")
        splashUpdateDialog()
        val dialog = ShadowDialog.getLatestDialog()
        // The extra action is a word in the dialog's action row.
        val extra = dialog.findViewById<View>(R.id.ll_extra_action)!!
            .findAll { it is TextView && it.isShown && it.text == app.getString(R.string.in_app_update) }.single()
        extra.performClick()
        assertEquals(UpdaterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAnInstallerTheSplashOffersTheStore() {
        server.publishUpdate(12, "2.4.0", withInstaller = false)
        val splash = splashUpdateDialog()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_extra_action)!!.visibility)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent names the app by its package in the id query parameter.
        assertEquals(app.packageName, store.data!!.getQueryParameter("id"))
        // The splash finishes once the store is opened.
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun updaterDownloadsAndInstallsWithProgressAndCanBeCancelled() {
        server.publishUpdate(12, "2.4.0")
        val splash = splashUpdateDialog()
        // followStarts then launches whatever the splash started from this click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_extra)!!.performClick()
        val updater = followStarts(splash).get() as UpdaterActivity
        assertTrue("2.4.0" in visibleTexts(updater))
        val button = updater.findViewById<Button>(R.id.btn_install)!!
        val progress = updater.findViewById<View>(R.id.progress_bar)!!

        // Cancelled while the package downloads: back to the idle screen, nothing handed over.
        button.performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(updater.getString(R.string.cancel), button.text.toString())
        button.performClick()
        settle()
        assertEquals(updater.getString(R.string.install), button.text.toString())
        assertEquals(View.GONE, progress.visibility)
        // No installer session exists, so the cancelled download never reached the platform
        // installer.
        assertTrue(app.packageManager.packageInstaller.mySessions.isEmpty())

        // Run to the end: download and install progress, then the platform installer's result.
        val percentages = mutableListOf<String>()
        // Every change of the percentage text is recorded, so the test can check that progress
        // came in steps and not only at the end.
        updater.findViewById<TextView>(R.id.tv_percentage)!!.doAfterTextChanged { percentages += it.toString() }
        button.performClick()
        val installed = updater.getString(R.string.installed)
        val error = updater.findViewById<View>(R.id.tv_error_message)!!
        // Waits for either outcome, so a failure shows up in the assertion below with the screen's
        // texts instead of as a timeout.
        waitUntil { button.text.toString() == installed || error.isShown }
        assertEquals(visibleTexts(updater).toString(), installed, button.text.toString())
        // More than two distinct readings, and one of them is 100%.
        assertTrue(percentages.toString(), percentages.distinct().size > 2 && "100%" in percentages)
        val served = URL("${server.origin}/media/update.apk").readBytes()
        // The downloaded file in the cache must match the served package byte for byte.
        assertTrue(served.contentEquals(File(updater.cacheDir, "update.apk").readBytes()))
    }
}
