/*
 * Prepares the app on launch and then routes the user to the right screen. At start it runs a
 * one-time reader-settings migration, resets download state, registers for push messages and
 * checks whether to ask for an app review again. After remote config is fetched, it asks the view
 * model for init data and handles each result in handleInitResult. A success stores the data and
 * either shows an update dialog or calls launchNextActivity; an error offers exit, retry or
 * offline downloads. launchNextActivity first requires the disclaimer to be accepted, then opens
 * MainActivity for a subscribed account or signs out and opens SignInActivity.
 */
package id.selsaro.plus.ui.component.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.work.WorkManager
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.BuildConfig
import id.selsaro.plus.R
import id.selsaro.plus.ThisApp
import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.model.VersionConfig
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.AppMigrations
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.databinding.ActivitySplashBinding
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.ui.component.download.offline.DownloadOfflineActivity
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.updater.UpdaterActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.utils.Extension.capitalized
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.openBrowser
import id.selsaro.plus.utils.Extension.openPlayStore
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility.isUrlValid
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var preferences: PreferencesManager

    private lateinit var binding: ActivitySplashBinding
    private lateinit var dialogError: DialogConfirm
    private lateinit var dialogUpdate: DialogConfirm

    private val auth = Firebase.auth
    internal val viewModel: SplashViewModel by viewModels()
    private val remoteConfig = Firebase.remoteConfig

    /**
     * Stays false for the first init so the loading indicator is not shown over the splash; the
     * retry button sets it, and only then does a Loading result show the indicator.
     */
    private var isReloadInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Works on a mutable copy of the stored migration map, keyed by migration id, which is
        // written back as a whole below.
        val mapMigration = preferences.appMigration.toMutableMap()

        // AppMigrations.FIVE: switch the reader to scroll mode once for this version
        if (BuildConfig.VERSION_CODE.toString() == AppMigrations.FIVE.id && mapMigration[AppMigrations.FIVE.id] == null) {
            preferences.readerSettings = preferences.readerSettings.copy(autoScrollMode = AutoScrollMode.SCROLL.id, swipeScroll = true)
            // Recording the id makes the check fail on later launches, so reader settings the user
            // changes afterwards are not overwritten again.
            mapMigration[AppMigrations.FIVE.id] = "ok"
        }
        preferences.appMigration = mapMigration.toMap()

        // Resets the stored task list and cancels every WorkManager job on each launch, so no
        // download work carries over from a previous session.
        preferences.setDownloadTasks(emptyList())
        WorkManager.getInstance(this).cancelAllWork()

        launchWhenStarted {
            // Marks unfinished downloads in the database as paused; this runs in a coroutine only
            // once the activity is started.
            appDatabase.downloadDao().pauseUnfinished()
        }
        // Any exception from clearing the worker list is swallowed so it cannot stop the launch.
        runCatching { with(DownloadProvider) { setCurrentlyListWorker(this@SplashActivity, emptyList()) } }

        setupViews()

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic("global")
        // The token is fetched asynchronously and saved only on success; on failure the previously
        // stored token is kept.
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                preferences.fcmToken = token
            }
        }

        // Ask for an app review again once more than 3 days have passed since the last ask
        if (preferences.shouldLaunchAppReview == false) {
            runCatching {
                // If reading the clock fails, now becomes 0, the difference is negative and the
                // flag stays unset. Example: an ask 4 days ago gives 345,600,000 ms, toDays gives
                // 4, and 4 > 3 sets the flag; exactly 3 days gives 3, which does not.
                val now = runCatching { Calendar.getInstance().timeInMillis }.getOrDefault(0L)
                val diff = now - preferences.askAppReviewTime
                val diffDay = TimeUnit.MILLISECONDS.toDays(diff)
                if (diffDay > 3L) {
                    preferences.shouldLaunchAppReview = true
                }
            }
        }

        // Every emission of the init result, including a retry's Loading, goes through
        // handleInitResult.
        safeCollectFlow(viewModel.initResponse) { result ->
            handleInitResult(result)
        }
    }

    private fun handleInitResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Loading -> {
                if (isReloadInit) {
                    loading.show()
                }
            }
            is ApiResult.Success -> {
                loading.dismiss()

                val data = (result.response as InitResponse).data
                // The init data is persisted so that setupViews and the disclaimer on the next
                // launch can use it before any network call.
                preferences.lastInitData = data

                val versionConfig = data.versionConfig
                // A missing latest version counts as 0, so no prompt is shown. Example: latest 42
                // with VERSION_CODE 40 shows the update dialog.
                if ((versionConfig.latestAppVersion ?: 0) > BuildConfig.VERSION_CODE) {
                    showDialogUpdate(versionConfig)
                } else {
                    launchNextActivity()
                }
            }
            is ApiResult.Error -> {
                loading.dismiss()

                dialogError.titleText = getString(R.string.error_occurred).capitalized()
                dialogError.messageText = result.error.message
                dialogError.confirmText = getString(R.string.exit)
                dialogError.cancelText = getString(R.string.try_again)
                dialogError.extraText = getString(R.string.go_to_offline_downloads)
                dialogError.isDismissOutside = false
                dialogError.onConfirmClick = { finishAffinity() }
                // Retry sets isReloadInit before calling init again, so its Loading state shows
                // the loading indicator.
                dialogError.onCancelClick = {
                    isReloadInit = true
                    viewModel.init()
                }
                // Opens the offline downloads screen on top, without finishing the splash.
                dialogError.onExtraClick = {
                    Intent(this, DownloadOfflineActivity::class.java).also { intent ->
                        startActivity(intent)
                    }
                }
                dialogError.show()
            }
        }
    }

    /**
     * Both dialogs are created here before init is requested, because init starts only after the
     * remote config callbacks and handleInitResult uses these lateinit dialogs.
     */
    private fun setupViews() {
        val initResponse = preferences.lastInitData
        val appContents = initResponse?.appContents

        dialogError = DialogConfirm(this)
        dialogUpdate = DialogConfirm(this)

        binding.tvAppVersion.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)

        binding.layoutAgreement.toolbar.setNavigationOnClickListener { finish() }
        binding.layoutAgreement.btnDeny.setOnClickListener { finish() }
        binding.layoutAgreement.btnAccept.setOnClickListener {
            preferences.disclaimerAgreed = true
            launchNextActivity()
        }

        // A splash image cached from a previous init replaces the app logo with the image view and
        // its spacer.
        appContents?.splashImage?.let { imgSplash ->
            binding.apply {
                ivAppLogo.visibility = View.GONE
                ivSpaceLogo.visibility = View.VISIBLE
                ivSplash.visibility = View.VISIBLE
            }

            binding.ivSplash.loadImage(imgSplash, shouldAddBackground = true)
        }

        // Allows a fetch at most every 900 s (15 minutes). Because both steps use completion
        // listeners, init is called whether the config fetch succeeds or fails.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 900L }).addOnCompleteListener {
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                launchWhenStarted {
                    viewModel.init()
                }
            }
        }
    }

    /**
     * Signs out of Firebase, clears the mobile token, account cache and the account and bookmark
     * tables, then calls onComplete inside the same coroutine after the clears.
     */
    private fun signOut(onComplete: () -> Unit) {
        launchWhenStarted {
            auth.signOut()
            preferences.mobileToken = ""
            preferences.accountCache = null
            appDatabase.accountDao().clear()
            appDatabase.bookmarkDao().clear()
            onComplete()
        }
    }

    /**
     * Called after a successful init with no update, by the agreement's accept button, and by the
     * update dialog's later button. Until the disclaimer is agreed, it only shows the agreement
     * layout, whose accept button sets the flag and calls this method again.
     */
    private fun launchNextActivity() {
        val accountData = accountData
        if (preferences.disclaimerAgreed == false) {
            val initResponse = preferences.lastInitData
            val appContents = initResponse?.appContents

            // Empty or missing server text falls back to the bundled title and message strings.
            binding.layoutAgreement.tvTitle.text = appContents?.disclaimerTitle.orEmpty().ifEmpty { getString(R.string.disclaimer) }
            binding.layoutAgreement.tvMessage.text = appContents?.disclaimerBody.orEmpty().ifEmpty { getString(R.string.disclaimer_message) }
            binding.layoutAgreement.root.visibility = View.VISIBLE
        } else {
            ThisApp.instance.syncPreferences()

            val options = ActivityOptionsCompat.makeCustomAnimation(
                this@SplashActivity,
                android.R.anim.fade_in,
                android.R.anim.fade_out,
            )
            val activityOption = options.toBundle()
            // Only an account that is present and subscribed for its code goes to MainActivity;
            // any other case signs out fully before SignInActivity is opened.
            if (accountData != null && preferences.isSubscribed(accountData.code)) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java), activityOption)
                finish()
            } else {
                signOut {
                    startActivity(Intent(this@SplashActivity, SignInActivity::class.java), activityOption)
                    finish()
                }
            }
        }
    }

    private fun showDialogUpdate(config: VersionConfig) {
        dialogUpdate.titleText = config.forcedDialogTitle.orEmpty().ifEmpty { getString(R.string.update_available_title) }
        dialogUpdate.messageText = config.forcedDialogMessage.orEmpty().ifEmpty { getString(R.string.update_available_message) }
        dialogUpdate.confirmText = config.forcedButtonText.orEmpty().ifEmpty { getString(R.string.update_available_button_text) }
        // The in-app update label is set only when an installer URL is provided; otherwise it is
        // an empty string.
        dialogUpdate.extraText = if (config.latestPackageInstallerUrl.isNullOrEmpty()) "" else getString(R.string.in_app_update)
        // The dialog stays open after confirm and cannot be dismissed by touching outside it, so
        // the user must choose an action.
        dialogUpdate.isDismissAfterConfirm = false
        dialogUpdate.isDismissOutside = false
        // Example: forced version 41 with VERSION_CODE 40 removes the cancel action; a null forced
        // version counts as 0, which keeps the later option.
        if ((config.forcedAppVersion ?: 0) > BuildConfig.VERSION_CODE) {
            dialogUpdate.noCancelAction = true
        } else {
            dialogUpdate.cancelText = getString(R.string.later)
        }

        dialogUpdate.onCancelClick = {
            dialogUpdate.dismiss()
            launchNextActivity()
        }
        // Confirm opens the redirect URL only if it is non-empty and valid, otherwise the Play
        // Store, and then finishes the splash in either case.
        dialogUpdate.onConfirmClick = {
            val redirectUrl = config.forcedRedirectUrl
            if (redirectUrl.isNullOrEmpty() || redirectUrl.isUrlValid() == false) {
                openPlayStore()
            } else {
                openBrowser(redirectUrl)
            }
            finish()
        }
        // Opens the in-app updater while the splash and its dialog stay in place.
        dialogUpdate.onExtraClick = {
            Intent(this, UpdaterActivity::class.java).also { intent ->
                startActivity(intent)
            }
        }

        dialogUpdate.show()
    }
}
