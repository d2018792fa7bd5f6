package id.selsaro.plus.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    /** Results come back to the activity's onRequestPermissionsResult under this code. */
    const val REQUEST_CODE = 1001

    /**
     * What the app asks for by default: posting notifications (Android 13 and later) and, up to
     * Android 9, writing downloads to shared storage.
     */
    private fun defaultPermissions(): List<String> = buildList {
        // POST_NOTIFICATIONS is asked for only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
        // Only API 28 (P) and below ask for storage writing. On API 29 to 32 the list is empty,
        // and checkPermissions then returns true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * True when every permission is granted. Otherwise, with shouldRequest, the missing ones are
     * requested under REQUEST_CODE.
     */
    fun checkPermissions(activity: Activity, shouldRequest: Boolean, permissions: List<String> = defaultPermissions()): Boolean {
        // Only the missing ones are requested, so granted permissions never prompt again. An empty
        // list counts as all granted.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty() && shouldRequest) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
        // This reflects the state at the call. The answer to a request arrives later in
        // onRequestPermissionsResult.
        return missing.isEmpty()
    }
}
