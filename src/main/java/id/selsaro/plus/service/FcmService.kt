/*
 * Turns incoming Firebase Cloud Messaging pushes into stored records, device notifications, or
 * silent config updates, and records new push tokens. onMessageReceived reads the message's data
 * map, chooses the tap target and PendingIntent flags from the action id, and builds the
 * notification. It then finishes in a coroutine on serviceScope, where the member check, sign-out
 * cleanup, bookmark bump, database insert and the final notify run in that order. The INIT and
 * API_CONFIG actions return early after updating preferences, so nothing is stored or shown for
 * them.
 */
package id.selsaro.plus.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.notification.NotificationDao
import id.selsaro.plus.data.local.notification.NotificationData
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.model.InitData
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.NotificationAction
import id.selsaro.plus.data.state.ReadState
import id.selsaro.plus.remote.ApiService
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.NotificationUtil
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import java.net.URL
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    @Inject lateinit var accountDao: AccountDao
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var bookmarkDao: BookmarkDao
    @Inject lateinit var preferences: PreferencesManager
    @Inject lateinit var notificationDao: NotificationDao

    /**
     * A SupervisorJob lets one failed push coroutine end without cancelling the others that were
     * launched on the same scope.
     */
    private val job = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + job)

    override fun onMessageReceived(message: RemoteMessage) {
        // Random id in 0..2999. It becomes both the PendingIntent request code and the
        // notification id, so each push gets its own notification slot unless two draws happen to
        // match.
        val id = Random.nextInt(3000)

        // Default tap target is the app's launcher intent, or SplashActivity when the package
        // manager returns none. Each action below may replace it.
        var intent = packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(this, SplashActivity::class.java)
        val isSkipStore = message.data["is_skip_store"] == "true"
        val isSkipNotify = message.data["is_skip_notify"] == "true"
        val pushData = message.data["data"]
        val isImportant = message.data["is_important"] == "true"
        val contentId = message.data["content_id"]
        val memberCode = message.data["member_code"]
        val categoryName = message.data["category_name"]
        val actionId = message.data["action_id"]
        val isGoodsUpdated = message.data["is_good_updated"] == "true"
        // Title and body come from the data map first, then from the notification payload, and
        // fall back to an empty string.
        val title = message.data["title"] ?: message.notification?.title ?: ""
        val body = message.data["message"] ?: message.notification?.body ?: ""
        val icon = message.data["icon"]
        val image = message.data["image"]
        val notifiedAt = message.data["notified_at"]

        // A missing or unknown action_id falls back to DEFAULT.
        val action = NotificationAction.values().firstOrNull { it.id == actionId } ?: NotificationAction.DEFAULT

        Log.d("pushData", pushData.orEmpty())

        val flag = when (action) {
            NotificationAction.DEFAULT, NotificationAction.ACCOUNT_SIGN_OUT -> {
                PendingIntent.FLAG_ONE_SHOT
            }
            // BROWSER opens pushData as a URI in any viewer app. It returns flag 0 instead of
            // FLAG_ONE_SHOT, so its PendingIntent can be sent more than once.
            NotificationAction.BROWSER -> {
                if (pushData != null) {
                    runCatching { Uri.parse(pushData) }.getOrNull()?.let { uri ->
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                    }
                }
                0
            }
            NotificationAction.BOOKMARK -> {
                // pushData must be a JSON object holding a series_id string. A parse failure or a
                // missing key yields null and leaves the launch intent in place.
                val seriesId = runCatching { JSONObject(pushData.orEmpty()).getString("series_id") }.getOrNull()
                if (!seriesId.isNullOrEmpty()) intent = SeriesActivity.createIntent(this, seriesId)
                PendingIntent.FLAG_ONE_SHOT
            }
            NotificationAction.PURCHASE -> {
                val index = runCatching { JSONObject(pushData.orEmpty()).getString("order_id") }.getOrNull()
                if (!index.isNullOrEmpty()) intent = PurchaseActivity.createIntent(this, index)
                PendingIntent.FLAG_ONE_SHOT
            }
            NotificationAction.SERIES -> {
                if (pushData != null) {
                    // SERIES, REPLY and USER pass the raw pushData string straight to the target
                    // activity instead of parsing JSON.
                    intent = SeriesActivity.createIntent(this, pushData)
                }
                PendingIntent.FLAG_ONE_SHOT
            }
            NotificationAction.CHAPTER -> {
                if (pushData != null) {
                    // pushData is decoded as ReaderHeads, and a decode failure keeps the launch
                    // intent.
                    runCatching { Json.decodeFromString(ReaderHeads.serializer(), pushData) }.getOrNull()?.let {
                        intent = ReaderActivity.createIntent(this, it)
                    }
                }
                PendingIntent.FLAG_ONE_SHOT
            }
            NotificationAction.INIT -> {
                if (pushData != null) {
                    runCatching { Extension.json.decodeFromString(InitData.serializer(), pushData) }.getOrNull()?.let { newInitConfig ->
                        val newInitDataUpdatedAt = newInitConfig.mainConfig.updatedAt?.let { Utility.getTimeMilliSec(it) } ?: 0L
                        val oldInitDataUpdatedAtText = preferences.lastInitData?.mainConfig?.updatedAt
                        val oldInitDataUpdatedAt = oldInitDataUpdatedAtText?.let { Utility.getTimeMilliSec(it) } ?: 0L
                        if (oldInitDataUpdatedAtText == null || newInitDataUpdatedAt > oldInitDataUpdatedAt) {
                            preferences.lastInitData = newInitConfig
                        }
                    }
                }
                // Config-only push, nothing is shown
                return
            }
            NotificationAction.API_CONFIG -> {
                if (pushData != null) {
                    runCatching { Extension.json.decodeFromString(ApiConfig.serializer(), pushData) }.getOrNull()?.let { config ->
                        if (preferences.apiConfig.let { currentConfig -> currentConfig?.timestamp == null || config.timestamp > currentConfig.timestamp!! }) {
                            preferences.apiConfig = config
                        }
                    }
                }
				// Config-only push, nothing is shown
				return
            }
            NotificationAction.REPLY -> {
				if (pushData != null) {
					intent = ReplyActivity.createIntent(this, pushData)
				}
                PendingIntent.FLAG_ONE_SHOT
            }
			NotificationAction.REPORT -> {
				if (pushData != null) {
					intent = Intent(this, NotificationActivity::class.java)
				}
				PendingIntent.FLAG_ONE_SHOT
			}
			NotificationAction.USER -> {
				if (pushData != null) {
					intent = AccountActivity.createIntent(this, pushData)
				}
				PendingIntent.FLAG_ONE_SHOT
			}
        }
        // On API levels above R, that is Android 12 and later, a PendingIntent must declare its
        // mutability, so FLAG_IMMUTABLE is added there. On older levels the flag from the when
        // block is used as is.
        val pendingFlags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) flag or PendingIntent.FLAG_IMMUTABLE else flag
        // CLEAR_TOP makes an existing instance of the target activity come to the top instead of a
        // copy being stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id is used as the request code, and FLAG_ONE_SHOT only limits each
        // intent to one send.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, pendingFlags)

        // Yields a pair. first is the manager from setupManager, which later posts the
        // notification. second is the builder, which gets the time, icon and image added below.
        val manager = NotificationUtil().apply {
            this.asImportant = isImportant
            this.updateChannel = true
            this.contentIntent = pendingIntent
        }.let { instance ->
            val builder = instance.defaultBuilder(context = this, title = title, message = body)
            instance.setupManager(context = applicationContext) to builder
        }

        val builder = manager.second
		
		if (!notifiedAt.isNullOrEmpty()) {
			// Only a positive parsed time is applied. Otherwise the builder keeps its own time.
			val timeMilliSec = Utility.getTimeMilliSec(notifiedAt)
			if (timeMilliSec > 0) {
				builder.setWhen(timeMilliSec)
			}
		}

        if (!icon.isNullOrEmpty()) {
            try {
                // Downloads the icon over the network before the coroutine starts. Any failure is
                // printed and the notification goes on without a large icon.
                val iconBitmap = URL(Extension.toImage(icon)).openConnection().inputStream.let {
                    BitmapFactory.decodeStream(it)
                }
                builder.setLargeIcon(iconBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same download path as the icon. A null decode result is skipped, and the bitmap is
        // scaled down before it becomes the expanded big-picture style.
        if (!image.isNullOrEmpty()) {
            try {
                val imageBitmap = URL(Extension.toImage(image)).openConnection().inputStream.let {
                    BitmapFactory.decodeStream(it)
                }
                if (imageBitmap != null) {
                    val smallerBitmap = Utility.scaleDownBitmap(imageBitmap, 1700f, isMutableBitmap = true)
                    builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(smallerBitmap))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        serviceScope.launch {
            val localAccount = accountDao.getDirectDetails()
            // Sign-out runs for any member_code. It clears the token, the cached account, the
            // accounts and the bookmarks, then returns before storing or notifying, so the
            // notification built above is never posted.
            if (action == NotificationAction.ACCOUNT_SIGN_OUT) {
                preferences.mobileToken = ""
                preferences.accountCache = null
                accountDao.clear()
                bookmarkDao.clear()
                return@launch
            }

            // A push addressed to a member only applies to that logged-in account
            var isLoggedInAccount = memberCode.isNullOrEmpty()
            // An empty member_code skips this check and applies to every account.
            if (!memberCode.isNullOrEmpty()) {
                // A member_code with no local account gives false, and the push is then dropped at
                // the check below.
                isLoggedInAccount = localAccount?.code == memberCode
            }

            // A goods update aimed at this exact account re-fetches its details. This runs before
            // the login gate, which by then would pass anyway.
            if (localAccount != null && localAccount.code == memberCode && isGoodsUpdated) {
                apiService.getAccountDetails()
            }
            if (!isLoggedInAccount) return@launch
            if (action == NotificationAction.BOOKMARK) {
                val seriesId = runCatching { JSONObject(pushData.orEmpty()).getString("series_id") }.getOrNull()
                if (seriesId.isNullOrEmpty()) return@launch

                // Only a bookmark that already exists is bumped. updateNum counts from 0 when it
                // is null, so null becomes 1, and updateTs is set in epoch seconds.
                val oldBookmark = bookmarkDao.getDetails(seriesId).firstOrNull()
                if (oldBookmark == null) return@launch
                bookmarkDao.update(oldBookmark.copy(
                    updateNum = (oldBookmark.updateNum ?: 0) + 1,
                    updateTs = (System.currentTimeMillis() / 1000).toInt()
                ))
            }

            if (!isSkipStore) {
                // Stored as unread, and an empty member_code is saved as null. Storing does not
                // depend on the user's push preference, so skipped or disabled notifications still
                // appear in the list.
                val currentData = NotificationData(
                    contentId = contentId,
                    memberCode = memberCode.takeIf { !it.isNullOrEmpty() },
                    title = title,
                    message = body,
                    icon = icon,
                    image = image,
                    readBy = ReadState.UNREAD.id,
                    categoryName = categoryName,
                    actionId = actionId,
                    data = pushData,
                    notifiedAt = notifiedAt,
                    receivedAt = Utility.getDateTime()
                )
                notificationDao.insert(currentData)
            }

            if (preferences.usePushNotification && !isSkipNotify) {
                // Posts under the same random id that served as the PendingIntent request code.
                manager.first.notify(id, builder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        updateToken(token = token)
    }

    /**
     * The token is saved to preferences before anything else. Account details are re-fetched only
     * when a local account row exists.
     */
    private fun updateToken(token: String) {
        preferences.fcmToken = token
        serviceScope.launch {
            accountDao.getDetails().firstOrNull()?.let {
                apiService.getAccountDetails()
            }
        }
    }
}
