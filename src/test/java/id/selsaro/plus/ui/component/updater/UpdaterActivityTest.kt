package id.selsaro.plus.ui.component.updater

import android.view.View
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.R
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdaterActivityTest : UiaTestBase() {

    @Test
    fun newerVersionShowsTheInstallCardAndDownloads() {
        // The init data comes from the server through the splash screen; the test then names a
        // newer version and an installer URL, as the server's version config would.
        launch(SplashActivity::class.java)
        val preferences = PreferencesManager.init(app)
        waitUntil { preferences.lastInitData != null }
        val data = preferences.lastInitData!!
        val apkUrl = "${server.origin}/media/update.apk"
        preferences.lastInitData = data.copy(
            versionConfig = data.versionConfig.copy(latestAppVersion = 12, latestAppVersionName = "2.4.0", latestPackageInstallerUrl = apkUrl)
        )

        val activity = launch(UpdaterActivity::class.java).get()
        val texts = visibleTexts(activity)
        assertTrue("2.4.0" in texts)
        assertTrue(activity.getString(R.string.install) in texts)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_updated)!!.visibility)

        activity.click(R.id.btn_install)
        settle()
        assertTrue(server.requests.any { "update.apk" in it })
    }
}
