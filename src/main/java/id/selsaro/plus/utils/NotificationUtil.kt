/*
 * Prepares app notifications: setupManager fetches the NotificationManager and, on Android O and
 * later, registers the channel named by channelId, and defaultBuilder makes a builder posting to
 * that channel. The public fields configure both methods, so set them before calling either.
 */
package id.selsaro.plus.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import id.selsaro.plus.R

class NotificationUtil {
    var channelId = "id.selsaro.plus"
    var contentIntent: PendingIntent? = null
    /**
     * Picks high versus default channel importance and switches channel lights and vibration on or
     * off with it.
     */
    var asImportant = true
    /**
     * When false, setupManager skips channel creation and only returns the manager.
     */
    var updateChannel = true

    fun setupManager(context: Context): NotificationManager {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; any failure while creating one is printed and the
        // manager is still returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && updateChannel) {
            try {
                val name = context.getString(R.string.default_notification_channel_name)
                val descriptionText = context.getString(R.string.default_notification_channel_description)
                val importance = when (asImportant) {
                    true -> NotificationManager.IMPORTANCE_HIGH
                    else -> NotificationManager.IMPORTANCE_DEFAULT
                }
                val channel = NotificationChannel(channelId, name, importance).apply {
                    enableLights(asImportant)
                    enableVibration(asImportant)
                    lightColor = Color.RED
                    description = descriptionText
                }
                notificationManager.createNotificationChannel(channel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return notificationManager
    }

    fun defaultBuilder(context: Context, title: String, message: String, pendingIntent: PendingIntent? = null): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.app_notification_icon)
            setColor(ContextCompat.getColor(context, R.color.black_day))
            setColorized(true)
            setContentTitle(title)
            setContentText(message)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            setLights(Color.RED, 1000, 300)
            // An explicit pendingIntent wins; otherwise the contentIntent field is used, and if
            // that is null too, tapping does nothing.
            setContentIntent(if (pendingIntent == null) contentIntent else pendingIntent)
        }
        return notificationBuilder
    }
}
