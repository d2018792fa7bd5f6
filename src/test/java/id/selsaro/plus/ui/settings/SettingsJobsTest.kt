/*
 * Robolectric tests that drive SettingsActivity through its rows and then check both what the
 * screen shows and what PreferencesManager holds. Two tests launch the activity a second time to
 * confirm that a saved choice reaches a fresh screen. The cache test seeds a file of known size
 * and waits for the size label to be recomputed twice. The notification test answers the
 * permission request by hand. The deep-link test checks only the intent that was started.
 */
package id.selsaro.plus.ui.settings

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import com.bumptech.glide.Glide
import id.selsaro.plus.R
import id.selsaro.plus.data.state.MaxPixelSet
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.settings.SettingsActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SettingsJobsTest : AppTestBase() {

    /**
     * Reads a TextView's text as a String. The !! means a missing view fails the test at once
     * instead of comparing against null.
     */
    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun pixelSetIsKeptAndShownAfterARestart() {
        val first = launch(SettingsActivity::class.java)
        first.get().click(R.id.rl_pixel_set)
        settle()
        // The pixel-set row opens a dialog, so its choices are looked for in the latest dialog's
        // window. The HIGH.ordinal used as the adapter position assumes the list shows MaxPixelSet
        // values in declaration order.
        val choices = findRecycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        choices.findViewHolderForAdapterPosition(MaxPixelSet.HIGH.ordinal)!!.itemView
            .findViewById<TextView>(R.id.tv_name)!!.performClick()
        settle()
        assertEquals(MaxPixelSet.HIGH, PreferencesManager.init(app).maxPixelSet)
        // The first activity goes through pause, stop and destroy, so the label checked below
        // comes from a new activity, as after a restart.
        first.pause().stop().destroy()

        val again = launch(SettingsActivity::class.java).get()
        // This is the label expected for HIGH, so it must follow any change to that option's
        // wording.
        assertEquals("8000 px (High)", again.text(R.id.tv_pixel_set_value))
    }

    @Test
    fun clearingTheCacheReportsTheNewSize() {
        // Glide is a process-wide singleton: let it bind to this test's app and cache directory.
        Glide.tearDown()
        // The file is put in the cache directory Glide uses by default, so the size label has a
        // known value: 300,000 bytes.
        File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("page.0").writeBytes(ByteArray(300_000))
        val activity = launch(SettingsActivity::class.java).get()
        val calculating = activity.getString(R.string.calculating)
        // While the size is being computed, the label shows the calculating text.
        waitUntil { activity.text(R.id.tv_clear_cache_value) != calculating }
        val before = activity.text(R.id.tv_clear_cache_value)
        // Formatting with the same platform formatter keeps the expected text independent of
        // locale and unit style.
        assertEquals(android.text.format.Formatter.formatFileSize(activity, 300_000), before)

        activity.click(R.id.rl_clear_cache)
        // Two waits follow the recomputation: first the old size must go, which it may do by
        // passing through the calculating text, and then the calculating text itself, so the read
        // below is the final size.
        waitUntil { activity.text(R.id.tv_clear_cache_value) != before }
        waitUntil { activity.text(R.id.tv_clear_cache_value) != calculating }
        assertEquals(android.text.format.Formatter.formatFileSize(activity, 0), activity.text(R.id.tv_clear_cache_value))
    }

    @Test
    fun pushAllowedFromThePromptIsSavedWithTheSwitch() {
        // A reader who had turned pushes off, without the notification permission.
        PreferencesManager.init(app).usePushNotification = false
        val activity = launch(SettingsActivity::class.java).get()
        // A tap on the switch itself goes to its row, which asks first.
        val switch = activity.findViewById<CompoundButton>(R.id.switch_notification_push)!!
        switch.tap()
        // The switch stays off until the permission answer arrives.
        assertFalse(switch.isChecked)
        val asked = shadowOf(activity).lastRequestedPermission
        // Exactly one permission is asked for, and it is the notification permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        // The grant is recorded before the callback, so any permission check made while handling
        // the result sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The answer is delivered with the request code that was recorded for the request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(PreferencesManager.init(app).usePushNotification)
        // A new launch shows the switch on, so the setting was saved, not only drawn.
        assertTrue(launch(SettingsActivity::class.java).get().findViewById<CompoundButton>(R.id.switch_notification_push)!!.isChecked)
    }

    @Test
    fun openByDefaultRowOpensTheSystemPage() {
        val activity = launch(SettingsActivity::class.java).get()
        activity.click(R.id.rl_deep_link)
        // The row's tap starts the system settings page for this package, with a package: URI as
        // its data.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, started.action)
        assertEquals("package:${app.packageName}", started.dataString)
    }
}
