/*
 * Static helpers callable from Java: one builds a NotificationChannel from an id, name and
 * importance, another sets a LinearProgressIndicator's progress.
 */
package id.selsaro.plus.utils

import android.app.NotificationChannel
import com.google.android.material.progressindicator.LinearProgressIndicator

object ExtensionExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun m(
        channelId: String,
        name: CharSequence?,
        importance: Int,
    ): NotificationChannel = NotificationChannel(channelId, name, importance)

    @JvmStatic
    fun m(
        linearProgressIndicator: LinearProgressIndicator,
        progress: Int,
        animated: Boolean,
    ) {
        // animated decides whether the indicator moves smoothly to the new value or jumps to it.
        linearProgressIndicator.setProgress(progress, animated)
    }
}
