/*
 * Turns Firebase Cloud Messaging pushes into stored and shown notifications, and keeps the device
 * token current. onMessageReceived reads string keys from the data map and maps action_id to a
 * NotificationAction to pick the screen a tap opens; INIT and API_CONFIG pushes only update saved
 * config in PreferencesManager and return early. For every other action it builds the
 * notification, with an optional time, large icon and big picture fetched from URLs, and then
 * launches a coroutine on the main dispatcher. That coroutine handles sign-out, drops pushes meant
 * for another member, bumps bookmark counters, stores the push and posts it. onNewToken saves the
 * token and refreshes account details when an account is stored locally.
 */
package id.selsaro.plus.service.firebase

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlinx.serialization.json.Json
import org.json.JSONObject

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    /**
     * One scope is shared by message and token handling, and the SupervisorJob stops one failing
     * launch from cancelling the others.
     */
    private val job = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + job)

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var accountDao: AccountDao

    @Inject
    lateinit var bookmarkDao: BookmarkDao

    @Inject
    lateinit var notificationDao: NotificationDao

    /**
     * This getter is evaluated on each access, so every push starts from a new intent: the app's
     * launcher intent, or SplashActivity when the package manager returns none.
     */
    private val packageIntent: Intent
        get() = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(
            this,
            SplashActivity::class.java
        )

    override fun onMessageReceived(message: RemoteMessage) {
        // Each action branch may replace this intent; if the payload is missing or fails to parse,
        // the launcher intent stays.
        var action = packageIntent
        // The value lies in 0..2999 and serves as both the notification id and the PendingIntent
        // request code; a repeated number makes notify replace the earlier notification with that
        // id.
        val pushId = Random.nextInt(3000)

        // These flags are true only for the exact string "true", so a missing key or any other
        // value counts as false.
        val isSkipStore = message.data["is_skip_store"] == "true"
        val isSkipNotify = message.data["is_skip_notify"] == "true"
        val pushData = message.data["data"]
        val isImportant = message.data["is_important"] == "true"
        val contentId = message.data["content_id"]
        val memberCode = message.data["member_code"]
        val categoryName = message.data["category_name"]
        val actionId = message.data["action_id"]
        val isGoodsUpdated = message.data["is_good_updated"] == "true"
        // Data-map values take priority over the notification payload, and an empty string is used
        // when both are absent.
        val title = message.data["title"] ?: message.notification?.title.orEmpty()
        val text = message.data["message"] ?: message.notification?.body.orEmpty()
        val iconUrl = message.data["icon"]
        val imageUrl = message.data["image"]
        val notifiedAt = message.data["notified_at"]

        // A missing or unknown action_id falls back to DEFAULT, which keeps the launcher intent.
        val postAction = NotificationAction.entries.firstOrNull {
            it.id == actionId
        } ?: NotificationAction.DEFAULT

        Log.d("pushData", pushData.orEmpty())
        when (postAction) {
            NotificationAction.DEFAULT,
            NotificationAction.ACCOUNT_SIGN_OUT -> Unit

            // If pushData cannot be parsed as a Uri, the tap opens the launcher intent instead of
            // a view intent.
            NotificationAction.BROWSER -> {
                runCatching {
                    Uri.parse(pushData)
                }.getOrNull()?.let {
                    action = Intent(Intent.ACTION_VIEW).apply {
                        data = it
                    }
                }
            }

            NotificationAction.BOOKMARK -> {
                action = Intent(this, NotificationActivity::class.java)
            }

            // pushData is read as a JSON object; if it is invalid, lacks order_id, or order_id is
            // empty, the launcher intent stays.
            NotificationAction.PURCHASE -> {
                runCatching {
                    JSONObject(pushData.orEmpty()).getString("order_id")
                }.getOrNull()?.takeIf(String::isNotEmpty)?.let {
                    action = PurchaseActivity.createIntent(this, it)
                }
            }

            NotificationAction.SERIES -> {
                pushData?.let {
                    action = SeriesActivity.createIntent(this, it)
                }
            }

            // If pushData does not decode into ReaderHeads, the tap falls back to the launcher
            // intent.
            NotificationAction.CHAPTER -> {
                pushData?.let {
                    runCatching {
                        Json.decodeFromString<ReaderHeads>(it)
                    }.getOrNull()?.let { heads ->
                        action = ReaderActivity.createIntent(this, heads)
                    }
                }
            }

            NotificationAction.INIT -> {
                pushData?.let {
                    runCatching {
                        Extension.json.decodeFromString<InitData>(it)
                    }.getOrNull()?.let { data ->
                        val dataTime = data.mainConfig.updatedAt
                        val sysTime = preferences.lastInitData?.mainConfig?.let { config ->
                            config.updatedAt
                        }

                        // A missing or empty timestamp counts as 0, so an incoming config without
                        // updatedAt never replaces a stored one that has a time. If incoming is
                        // 2000 and stored is 1000, it is saved; if both are 1000, the stored one
                        // is kept.
                        val incomingMillis = dataTime?.let(Utility::getTimeMilliSec) ?: 0L
                        val storedMillis = sysTime?.let(Utility::getTimeMilliSec) ?: 0L

                        // When the stored config has no updatedAt at all, any incoming config
                        // replaces it.
                        if (sysTime == null || incomingMillis > storedMillis) {
                            preferences.lastInitData = data
                        }
                    }
                }
                // Returning here skips the notification, the database insert and the member
                // checks, so INIT pushes never appear in the notification list.
                return
            }

            NotificationAction.API_CONFIG -> {
                pushData?.let {
                    runCatching {
                        Extension.json.decodeFromString<ApiConfig>(it)
                    }.getOrNull()?.let { config ->
                        if (preferences.apiConfig?.timestamp.let { time ->
                                time == null || config.timestamp > time
                            }) preferences.apiConfig = config
                    }
                }
                // Like INIT, this return means the push is neither stored nor shown.
                return
            }

            NotificationAction.REPLY -> {
                pushData?.let {
                    action = ReplyActivity.createIntent(this, it)
                }
            }

            // The payload is only checked for presence; its content is not read here.
            NotificationAction.REPORT -> {
                pushData?.let {
                    action = Intent(this, NotificationActivity::class.java)
                }
            }

            NotificationAction.USER -> {
                pushData?.let {
                    action = AccountActivity.createIntent(this, it)
                }
            }
        }

        // From API 31 on, Android requires every PendingIntent to state whether it is mutable, so
        // FLAG_IMMUTABLE is added only there.
        val flag = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // If the target activity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy.
        action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT means each tap intent can fire only once. The push id as request code keeps
        // pushes to the same screen apart, so each tap opens its own push's item.
        val pendingIntent = PendingIntent.getActivity(this, pushId, action, flag)
        // The importance flag is set on the util before both the builder and the manager are made
        // from it.
        val util = NotificationUtil().apply {
            asImportant = isImportant
        }
        val builder = util.defaultBuilder(
            this,
            message = text,
            title = title,
            pendingIntent = pendingIntent
        )
        val manager = util.setupManager(applicationContext)

        if (!notifiedAt.isNullOrEmpty()) {
            val timeMilis = Utility.getTimeMilliSec(notifiedAt)
            // Only a positive parsed time replaces the notification's default timestamp; a result
            // of 0 or less is ignored.
            if (timeMilis > 0) builder.setWhen(timeMilis)
        }

        // The icon is downloaded in this call before the coroutine starts; any failure is printed,
        // and the notification goes on without a large icon.
        if (!iconUrl.isNullOrEmpty()) {
            try {
                val bitmap = URL(Extension.toImage(iconUrl)).openConnection().getInputStream().let {
                    BitmapFactory.decodeStream(it)
                }
                builder.setLargeIcon(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!imageUrl.isNullOrEmpty()) {
            try {
                val bitmap = URL(Extension.toImage(imageUrl)).openConnection().getInputStream().let {
                    BitmapFactory.decodeStream(it)
                }
                // decodeStream yields null for data it cannot decode, and in that case no
                // big-picture style is set.
                if (bitmap != null) {
                    val newBitmap = Utility.scaleDownBitmap(bitmap, 1700f, true)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(newBitmap)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The builder and manager built above are captured here, and notify runs only after the
        // database steps, so any early return also means nothing is shown.
        serviceScope.launch {
            val accountData = accountDao.getDirectDetails()
            // Sign-out clears the token, the cached account and both tables, then returns, so the
            // sign-out push itself is neither stored nor shown.
            if (postAction == NotificationAction.ACCOUNT_SIGN_OUT) {
                preferences.mobileToken = ""
                preferences.accountCache = null
                accountDao.clear()
                bookmarkDao.clear()
                return@launch
            } else {
                // Only handle pushes without a member code or addressed to the signed-in account;
                // an empty member code applies to every account.
                val isForThisAccount = memberCode.isNullOrEmpty() || accountData?.code == memberCode
                // The account refresh runs for the matching member even though the later
                // isForThisAccount check could also be true for other reasons. It only depends on
                // code equality and the goods flag.
                if (accountData != null && accountData.code == memberCode && isGoodsUpdated) {
                    apiService.getAccountDetails()
                }
                // Pushes for another member end here, before the bookmark, store and notify steps.
                if (!isForThisAccount) return@launch
            }

            if (postAction == NotificationAction.BOOKMARK) {
                val seriesId = runCatching {
                    JSONObject(pushData.orEmpty()).getString("series_id")
                }.getOrNull()

                // A missing series_id or an untracked series ends the coroutine, so such bookmark
                // pushes are neither stored nor shown.
                if (seriesId.isNullOrEmpty()) return@launch
                val bookmarkData =
                    bookmarkDao.getDetails(seriesId).firstOrNull() ?: return@launch
                val updateData =
                    bookmarkData.let {
                        // A null or negative count is reset to 0 before the increment: null
                        // becomes 1 and 4 becomes 5. updateTs is stored as Unix seconds.
                        val count = it.updateNum?.takeIf { num ->
                            num >= 0
                        } ?: 0

                        it.copy(
                            updateNum = count + 1,
                            updateTs = (System.currentTimeMillis() / 1000).toInt()
                        )
                    }
                bookmarkDao.update(updateData)
            }

            // An empty member code is stored as null, and each entry starts as unread.
            if (!isSkipStore) {
                val dbData = NotificationData(
                    contentId = contentId,
                    memberCode = memberCode.takeIf { !it.isNullOrEmpty() },
                    title = title,
                    message = text,
                    icon = iconUrl,
                    image = imageUrl,
                    readState = ReadState.UNREAD.id,
                    categoryName = categoryName,
                    actionId = actionId,
                    data = pushData,
                    originCreatedAt = notifiedAt,
                    createdAt = Utility.getDateTime()
                )

                notificationDao.insert(dbData)
            }

            // The push is still stored when the user has turned off notifications or the push asks
            // not to be shown.
            if (preferences.usePushNotification && !isSkipNotify) {
                manager.notify(pushId, builder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved before the coroutine, and the account refresh runs only when the
        // account table has a row.
        preferences.fcmToken = token
        serviceScope.launch {
            val hasLocalAccount = accountDao.getDetails().firstOrNull() != null
            if (hasLocalAccount) {
                apiService.getAccountDetails()
            }
        }
    }
}
