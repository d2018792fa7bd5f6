/*
 * Grants the notification permission, turns the push preference on, and checks that each tap on
 * the push row flips the stored preference, first off and then on again.
 */
package id.selsaro.plus.ui.component.settings

import android.Manifest
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsActivityTest : AppTestBase() {

    @Test
    fun pushSwitchFollowsTheSetting() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val preferences = PreferencesManager.init(app)
        preferences.usePushNotification = true
        val activity = launch(SettingsActivity::class.java).get()
        activity.click(R.id.rl_notification_push)
        // Read straight from the preferences right after the click, so the click must write the
        // setting synchronously.
        assertEquals(false, preferences.usePushNotification)
        activity.click(R.id.rl_notification_push)
        assertEquals(true, preferences.usePushNotification)
    }
}
