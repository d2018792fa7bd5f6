/*
 * Runs the settings screen, which reads and writes PreferencesManager values and mirrors them in
 * its views. setupViews fills the switch and labels from the preferences and wires each row's
 * click, and calculateDiskCache shows the combined size of two cache folders. setNotificationPush
 * and onRequestPermissionsResult keep the push switch and its preference in step, the latter when
 * Android 13+ needs a runtime grant. Clearing the cache empties Glide's memory and disk caches and
 * the WebView cache, then recalculates the size.
 */
package id.selsaro.plus.ui.component.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.webkit.WebView

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.data.state.MaxPixelSet
import id.selsaro.plus.databinding.ActivitySettingsBinding
import id.selsaro.plus.ui.dialog.DialogChooser
import id.selsaro.plus.utils.DiskUtil
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.PermissionUtil
import id.selsaro.plus.utils.PreferencesManager

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject lateinit var preferences: PreferencesManager
    private lateinit var binding : ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        calculateDiskCache()

    }
    /**
     * Below Android 13 notifications need no runtime permission, so this reports true there.
     */
    private fun isNotificationGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else true
    }
    /**
     * Toggles by the switch's current state rather than by the stored preference, and turning off
     * never asks for anything.
     */
    private fun setNotificationPush(){
        if (binding.switchNotificationPush.isChecked){
            preferences.usePushNotification = false
            binding.switchNotificationPush.isChecked = false
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // Without the permission, the switch and the preference are left unchanged. The
                // switch and the preference are then set from the grant result in onRequestPermissionsResult.
                if (!isNotificationGranted()){
                    PermissionUtil.checkPermissions(
                        this, true, listOf(Manifest.permission.POST_NOTIFICATIONS))
                    return
                }
            }
            preferences.usePushNotification = true
            binding.switchNotificationPush.isChecked = true
        }
    }
    private fun openDeepLinksSettings(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:$packageName"))
            startActivity(intent)
        }
    }
    private fun openPixelSetSettings(){
        DialogChooser(this) { data ->
            val selectedSet = MaxPixelSet.entries.find { it.id == data.id } ?: MaxPixelSet.NORMAL
            preferences.maxPixelSet = selectedSet
            binding.tvPixelSetValue.text = getString(R.string.max_pixel_set_label, selectedSet.pixel.toString(), selectedSet.title)
        }.apply {
            titleText = getString(R.string.max_pixel_image)
            noCancelAction = true
            confirmText = getString(R.string.close)
            data = MaxPixelSet.entries.map {
                ChooserItem(
                    id = it.id,
                    name = getString(R.string.max_pixel_set_label, it.pixel.toString(), it.title),
                    isSelected = preferences.maxPixelSet.id == it.id
                )
            }
        }.show()
    }
    private fun setupViews(){
        val maxPixelSet = preferences.maxPixelSet
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The open-by-default settings action exists only from Android 12 (S), which matches the
        // guard in openDeepLinksSettings.
        binding.rlDeepLink.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) View.VISIBLE else View.GONE
        // A saved true shows as off once the permission has been revoked, though the preference
        // itself is not rewritten here.
        binding.switchNotificationPush.isChecked = preferences.usePushNotification && isNotificationGranted()
        binding.tvPixelSetValue.text = getString(R.string.max_pixel_set_label, maxPixelSet.pixel.toString(), maxPixelSet.title)
        binding.rlNotificationPush.setOnClickListener { setNotificationPush() }
        binding.rlClearCache.setOnClickListener { clearCache() }
        binding.rlPixelSet.setOnClickListener { openPixelSetSettings() }
        binding.rlDeepLink.setOnClickListener { openDeepLinksSettings() }
    }
    private fun clearCache(){
        launchWhenStarted {
            Glide.get(applicationContext).clearMemory()
            // Glide's disk clear must run off the main thread, so only this step moves to IO.
            withContext(Dispatchers.IO) { Glide.get(applicationContext).clearDiskCache() }
            // A WebView has to be created on the main thread, and clearCache(true) also deletes
            // its files on disk.
            withContext(Dispatchers.Main) { WebView(applicationContext).clearCache(true) }
            // Runs only after all three clears, so the new size reflects the emptied folders.
            runOnUiThread { calculateDiskCache() }
        }
    }
    private fun calculateDiskCache() {
        binding.tvClearCacheValue.text = getString(R.string.calculating)
        binding.rlClearCache.isEnabled = false

        // Glide and WebView cache directories
        val directories = listOf(
            File(cacheDir, "image_manager_disk_cache"),
            File(cacheDir, "WebView"),
        )

        // The scan starts 400 ms later, and until it finishes the row shows the calculating text
        // and cannot be clicked.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            launchWhenStarted {
                var totalSize = 0L
                // An exception in either folder ends the loop, so the total keeps only what was
                // summed before it, for example 0 if the first folder throws.
                try {
                    directories.forEach { totalSize += DiskUtil.calculateSize(it) }
                } catch (e: Exception) {
                    runOnUiThread {
                        this@SettingsActivity.makeToast(e.message.toString())
                    }
                }
                // Runs on both the success path and the failure path, so the row is always
                // re-enabled with whatever total was reached.
                runOnUiThread {
                    val sizeStr = Formatter.formatFileSize(this@SettingsActivity, totalSize)
                    binding.tvClearCacheValue.text = sizeStr
                    binding.rlClearCache.isEnabled = true
                }
            }
        }, 400)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtil.checkPermissions asks under REQUEST_CODE. The preference is saved with
        // the switch, as the switch's own handler does.
        if(requestCode == PermissionUtil.REQUEST_CODE){
            preferences.usePushNotification = isNotificationGranted()
            binding.switchNotificationPush.isChecked = preferences.usePushNotification
        }
    }
}
