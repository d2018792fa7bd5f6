/*
 * Hosts the five-tab main screen, keeping one fragment per tab in a single container and switching
 * tabs by hiding and showing fragments by tag, so each tab keeps its state. onCreate restores the
 * selected tab, builds the views through setupViews, and then wires the observers. Stored init
 * data drives the forced-update dialog, mainResponse refreshes the alert banner and syncs or
 * clears the stored account, signOutResponse drives the loading dialog, and inRun tells the
 * attached tabs when a download starts or stops. flashSignal carries a notification target from
 * onNewIntent through selectMenu into loadFragment, which turns LibraryFragment to a page and
 * clears the signal. setupViews must run before the observers because they use dialogUpdate and
 * binding.
 */
package id.selsaro.plus.ui.component.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.ThisApp
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.model.AppContents
import id.selsaro.plus.data.model.DownloadHeads
import id.selsaro.plus.data.model.InitData
import id.selsaro.plus.data.model.VersionConfig
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.databinding.ActivityMainBinding
import id.selsaro.plus.ui.component.download.details.DownloadActivity
import id.selsaro.plus.ui.component.main.account.AccountFragment
import id.selsaro.plus.ui.component.main.community.CommunityFragment
import id.selsaro.plus.ui.component.main.home.HomeFragment
import id.selsaro.plus.ui.component.main.library.LibraryFragment
import id.selsaro.plus.ui.component.main.news.NewsFragment
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetCollectionCase
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.openBrowser
import id.selsaro.plus.utils.Extension.openPlayStore
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PermissionUtil
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import id.selsaro.plus.utils.stringLiveData
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

	@Inject lateinit var preferences: PreferencesManager

	private lateinit var binding: ActivityMainBinding
	/**
	 * Two separate dialogs, so the alert dialog and the update dialog each keep their own texts
	 * and handlers. Both are created in setupViews, which must run before anything touches them.
	 */
	private lateinit var dialogAlert: DialogConfirm
	private lateinit var dialogUpdate: DialogConfirm

	/**
	 * The first back press sets this flag, and a runnable posted for 2 seconds later resets it. A
	 * second press while the flag is true finishes the activity.
	 */
	private var doubleBackToExitPressedOnce: Boolean = false

	/**
	 * Index into mainFragments, menuIcons, menuLabels and the navigation children. It is saved
	 * under TAG_FRAGMENT, so a recreated activity, for example after toggleTheme, reopens the same
	 * tab.
	 */
	private var selectedMenuPosition = 0
	private val viewModel: MainViewModel by viewModels()

	/**
	 * Fresh instances are built with each activity. loadFragment adds one only when no fragment is
	 * tagged TAG_FRAGMENT plus its index, so after recreation the restored fragments are shown
	 * instead.
	 */
	private val mainFragments = listOf<Fragment>(
		HomeFragment(),
		NewsFragment(),
		CommunityFragment(),
		LibraryFragment(),
		AccountFragment(),
	)
	/**
	 * Each entry pairs a navigation ImageView id with an inactive icon and an active duotone icon.
	 * selectMenu puts the first on every tab and the second on the selected one.
	 */
	private val menuIcons = listOf(
		Pair(R.id.iv_menu_1, Pair(R.drawable.ic_house, R.drawable.ic_house_duotone)),
		Pair(R.id.iv_menu_2, Pair(R.drawable.ic_compass, R.drawable.ic_compass_duotone)),
		Pair(R.id.iv_menu_3, Pair(R.drawable.ic_earth_americas, R.drawable.ic_earth_americas_duotone)),
		Pair(R.id.iv_menu_4, Pair(R.drawable.ic_rectangle_history, R.drawable.ic_rectangle_history_duotone)),
		Pair(R.id.iv_menu_5, Pair(R.drawable.ic_user, R.drawable.ic_user_duotone)),
	)
	private val menuLabels = listOf(
		R.id.tv_menu_1,
		R.id.tv_menu_2,
		R.id.tv_menu_3,
		R.id.tv_menu_4,
		R.id.tv_menu_5,
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no saved state the position defaults to 0, which opens Home.
		selectedMenuPosition = savedInstanceState?.getInt(TAG_FRAGMENT, 0) ?: 0
		binding = ActivityMainBinding.inflate(layoutInflater)

		setContentView(binding.root)
		setupViews()

		// Closes the app when the package name or the app key does not match
		val currentAppName = Extension.encodeToHex(packageName).lowercase(Locale.ROOT)
		if (currentAppName != "69642e6b6f6d696b752e706c7573") finish()

		if (ThisApp.instance.s().isEmpty()) finish()

		PermissionUtil.checkPermissions(this, true)

		// The stored init JSON is observed as LiveData, so the update dialog reacts whenever that
		// preference changes. Empty or malformed JSON decodes to null through runCatching, counts
		// as version 0, and dismisses the dialog.
		preferences.prefs.stringLiveData("pref_last_init_data", "").observe(this) { json ->
			val initData = runCatching {
				Extension.json.decodeFromString<InitData>(json)
			}.getOrNull()

			val config = initData?.versionConfig
			// A null config or version falls back to 0, so only a forcedAppVersion above 11 shows
			// the dialog. The !! holds because a non-null version implies a non-null config.
			if ((config?.forcedAppVersion ?: 0) > 11) {
				showDialogUpdate(config!!)
			} else {
				dialogUpdate.dismiss()
			}
		}

		viewModel.cleanShift()
		// Loading and Error are ignored. On Success the banner is checked again against the stored
		// init data, and then the account is synced.
		safeCollectFlow(viewModel.mainResponse) { response ->
			when (response) {
				is ApiResult.Loading, is ApiResult.Error -> Unit
				is ApiResult.Success -> {
					validateAlert(preferences.lastInitData?.appContents)
					val account = response.response.data?.accountInfo?.account
					// A server account is merged only when its code matches the stored account's
					// code. If the response has no account or a different code while one is
					// stored, the stored account is cleared.
					if (account != null && account.code == getAccountData()?.code) {
						val newProfile = AccountData(
							code = account.code,
							username = account.username,
							displayName = account.displayName,
							profileRole = account.profileRole,
							profileImage = account.profileImage,
							profileBio = account.profileBio,
							gender = account.gender,
							dateOfBirth = account.dateOfBirth,
							email = account.email,
						)
						// Comparing hash codes skips the update when the stored profile and the
						// rebuilt one hash the same.
						if (getAccountData().hashCode() != newProfile.hashCode()) {
							viewModel.updateAccount(newProfile)
						}
					} else if (getAccountData() != null) {
						viewModel.clearAccount()
					}
				}
			}
		}

		safeCollectFlow(viewModel.signOutResponse) { response ->
			when (response) {
				is ApiResult.Loading -> loading.show()
				is ApiResult.Error -> {
					loading.dismiss()
					makeToast(response.error.message)
				}
				is ApiResult.Success<*> -> {
					loading.dismiss()
					// After sign-out, the user goes to SignInActivity only when the config
					// explicitly sets allowedGuest to false. A missing config keeps them on this
					// screen.
					if (preferences.lastInitData?.mainConfig?.allowedGuest == false) {
						startActivity(Intent(this, SignInActivity::class.java))
						finish()
					}
				}
			}
		}

		// Fragments are told only when the state flips between no download and some download. For
		// example, null to data notifies true, while data to other data notifies nothing.
		viewModel.inRun.observe(this) { newData ->
			val previousData = inRunDownload != null
			val currentData = newData != null
			inRunDownload = newData

			if (currentData == previousData) return@observe
			runCatching {
				supportFragmentManager.fragments.forEach { fragment ->
					when (fragment) {
						is HomeFragment -> fragment.onInRunDownload(currentData)
						is NewsFragment -> fragment.onInRunDownload(currentData)
						is CommunityFragment -> fragment.onInRunDownload(currentData)
						is LibraryFragment -> fragment.onInRunDownload(currentData)
						is AccountFragment -> fragment.onInRunDownload(currentData)
					}
				}
			}
		}

		Extension.launchWhenStarted(this) {
			viewModel.getMain()
			viewModel.getBookmarks()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(TAG_FRAGMENT, selectedMenuPosition)
	}

	/**
	 * A change to a null account, or to an account whose code preferences don't report as
	 * subscribed, sends the user to sign-in and closes this screen.
	 */
	override fun onAccountChange(updatedAccountData: AccountData?) {
		super.onAccountChange(updatedAccountData)
		if (updatedAccountData == null || !preferences.isSubscribed(updatedAccountData.code)) {
			startActivity(Intent(this, SignInActivity::class.java))
			finish()
		}
	}

	/**
	 * Holds the last value from viewModel.inRun. It is null while no download is running.
	 */
	private var inRunDownload: DownloadData? = null

	fun openInRunDownload() {
		val data = inRunDownload ?: return
		val headers = DownloadHeads(data.seriesId, data.seriesTitle, data.seriesCoverImage)
		startActivity(DownloadActivity.createIntent(this, headers))
	}

	/**
	 * NIGHT switches to DEFAULT, and any other theme switches to NIGHT. recreate rebuilds the
	 * screen, and onSaveInstanceState keeps the current tab.
	 */
	fun toggleTheme() {
		val currentTheme = preferences.appTheme
		val newTheme = if (currentTheme == AppTheme.NIGHT) {
			AppTheme.DEFAULT
		} else {
			AppTheme.NIGHT
		}
		preferences.appTheme = newTheme
		Utility.switchAppCompactTheme(newTheme)
		recreate()
	}

	/**
	 * A one-shot target set by onNewIntent. loadFragment reads it and then resets it to null, so
	 * it applies to a single load.
	 */
	var flashSignal: String? = null

	fun openCollectionCase() {
		val scc = SheetCollectionCase()
		scc.show(supportFragmentManager, "SheetCollectionCase")
	}

	private fun validateAlert(contents: AppContents?) {
		val alertDimissed = preferences.mainAlertDismissedAt
		// The alert counts as dismissed only when a non-empty stored timestamp equals
		// mainAlertUpdatedAt. An alert with a new timestamp therefore shows again after an earlier
		// dismissal.
		val dismissed = alertDimissed.isNotEmpty() && alertDimissed == contents?.mainAlertUpdatedAt
		binding.tvAlertTitle.text = contents?.mainAlertTitle
		binding.alertContainer.isVisible = !dismissed && !contents?.mainAlertTitle.isNullOrEmpty()
	}

	private fun setupViews() {
		dialogAlert = DialogConfirm(this)
		dialogUpdate = DialogConfirm(this)

		// The child index of the navigation root is used as the tab position, so the children must
		// be in the same order as mainFragments.
		binding.navigationMain.root.children.forEachIndexed { index, imageView ->
			imageView.setOnClickListener { selectMenu(index) }
		}
		binding.alertContainer.setOnClickListener { openDialogAlert() }
		binding.ivAlertClose.setOnClickListener {
			// Stores the current alert's timestamp. When the alert has none, an empty string is
			// stored, and validateAlert's isNotEmpty check never treats that as dismissed.
			preferences.mainAlertDismissedAt = preferences.lastInitData?.appContents?.mainAlertUpdatedAt ?: ""
			binding.alertContainer.isVisible = false
		}

		validateAlert(preferences.lastInitData?.appContents)

		onBackPressedDispatcher.addCallback {
			if (doubleBackToExitPressedOnce) {
				finish()
				return@addCallback
			}
			doubleBackToExitPressedOnce = true
			makeToast(getString(R.string.double_back_pressed), false)
			Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2_000)
		}

		// isInit forces a load even though position already equals selectedMenuPosition.
		selectMenu(selectedMenuPosition, isInit = true)
	}

	/**
	 * Hides every tagged tab except the target, then shows the existing fragment for the target's
	 * tag or adds the prebuilt one. Each step commits its own transaction. It returns false only
	 * for a position outside mainFragments.
	 */
	private fun loadFragment(position: Int): Boolean {
		val tagCurrent = TAG_FRAGMENT + position
		val container = R.id.fl_container

		val fragmentNew = mainFragments.getOrNull(position) ?: return false
		val fragmentOld = supportFragmentManager.findFragmentByTag(tagCurrent)

		for (i in 0 until mainFragments.size) {
			val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT + i)
			if (fragment != null && i != position) {
				supportFragmentManager.beginTransaction().hide(fragment).commit()
			}
		}

		if (fragmentOld != null) {
			supportFragmentManager.beginTransaction().show(fragmentOld).commit()
		} else {
			supportFragmentManager.beginTransaction().add(container, fragmentNew, tagCurrent).commit()
		}

		val targetFragment = fragmentOld ?: fragmentNew
		// Library page indexes used here are 0 for history, 2 for collection and 3 for download.
		if (targetFragment is LibraryFragment) {
			when (flashSignal) {
				"main.intent.extra.EXTRA_NOTIFICATION_HISTORY" -> targetFragment.moveToPage(0)
				"main.intent.extra.EXTRA_NOTIFICATION_COLLECTION" -> targetFragment.moveToPage(2)
				"main.intent.extra.EXTRA_NOTIFICATION_DOWNLOAD" -> targetFragment.moveToPage(3)
			}
		}

		flashSignal = null
		return true
	}

	fun selectMenu(position: Int, isInit: Boolean = false) {
		// Positions above 4 are ignored. A negative position passes this check, its getOrNull
		// lookups return null, and the load below is coerced to tab 0.
		if (position > menuIcons.size - 1) return

		val basicColorGray = getColorFromAttr(R.attr.greyDarkColor)
		val basicColorMain = ContextCompat.getColor(this, R.color.colorPrimary)

		// Every tab is first reset to its inactive icon and the gray tint, then the selected tab
		// is recolored below.
		for (index in 0 until menuIcons.size) {
			menuIcons.getOrNull(index)?.let { (resId, data) ->
				val (iconLight, _) = data
				(findViewById<View>(resId) as? ImageView)?.apply {
					setImageResource(iconLight)
					ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(basicColorGray))
				}
			}
			menuLabels.getOrNull(index)?.let { resId ->
				(findViewById<View>(resId) as? TextView)?.apply {
					setTextColor(basicColorGray)
				}
			}
		}

		menuIcons.getOrNull(position)?.let { (resId, data) ->
			val (_, iconColor) = data
			(findViewById<View>(resId) as? ImageView)?.apply {
				setImageResource(iconColor)
				ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(basicColorMain))
			}
		}
		menuLabels.getOrNull(position)?.let { resId ->
			(findViewById<View>(resId) as? TextView)?.apply {
				setTextColor(basicColorMain)
				if (position == 2) {
					text = getString(R.string.nav_community)
				}
			}
		}

		// Tapping the current tab again doesn't reload it. Home gets topRefresh, and a pending
		// flashSignal still runs loadFragment so LibraryFragment can change page.
		if (!isInit && position == selectedMenuPosition) {
			val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT + position)
			if (fragment is HomeFragment) fragment.topRefresh()
			if (flashSignal != null) loadFragment(position)
			return
		}

		selectedMenuPosition = position
		loadFragment(selectedMenuPosition.coerceAtLeast(0))
	}

	private fun openDialogAlert() {
		val contents = preferences.lastInitData?.appContents

		// blank means there is no action URL. The dialog then shows only a Close button that
		// dismisses it. Otherwise confirm opens the URL, labelled with mainAlertActionText or the
		// learn-more string.
		val blank = contents?.mainAlertActionUrl.isNullOrEmpty()
		dialogAlert.titleText = contents?.mainAlertTitle ?: ""
		dialogAlert.messageText = contents?.mainAlertBody ?: ""
		dialogAlert.noCancelAction = blank
		dialogAlert.confirmText =
			if (blank) {
				getString(R.string.close)
			} else {
				contents?.mainAlertActionText ?: getString(R.string.learn_more)
			}
		dialogAlert.onConfirmClick = {
			if (!blank) {
				// When blank is false, contents cannot be null, because a null contents makes
				// blank true.
				openBrowser(contents.mainAlertActionUrl)
			} else {
				dialogAlert.dismiss()
			}
		}
		dialogAlert.show()
	}

	private fun showDialogUpdate(config: VersionConfig) {

		dialogUpdate.titleText = config.forcedDialogTitle.orEmpty().ifEmpty { getString(R.string.update_available_title) }
		dialogUpdate.messageText = config.forcedDialogMessage.orEmpty().ifEmpty { getString(R.string.update_available_message) }
		dialogUpdate.confirmText = config.forcedButtonText.orEmpty().ifEmpty { getString(R.string.update_available_button_text) }

		// Neither confirming nor tapping outside closes this dialog. Confirm opens a valid
		// redirect URL, or the Play Store otherwise, and then finishes the activity.
		dialogUpdate.isDismissAfterConfirm = false
		dialogUpdate.isDismissOutside = false

		if ((config.forcedAppVersion ?: 0) > 11) {
			dialogUpdate.noCancelAction = true
		} else {
			dialogUpdate.cancelText = getString(R.string.later)
		}

		dialogUpdate.onCancelClick = {
			dialogUpdate.dismiss()
		}

		dialogUpdate.onConfirmClick = {
			val redirectUrl = config.forcedRedirectUrl
			if (!redirectUrl.isNullOrEmpty() && Utility.isUrlValid(redirectUrl)) {
				openBrowser(redirectUrl)
			} else {
				openPlayStore()
			}
			finish()
		}

		dialogUpdate.show()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		val extra = intent.extras
		// Only the collection and download extras are handled here, and both route to tab 3. If
		// both keys are present, the download page is applied last.
		if (extra != null) {
			if (extra.containsKey("main.intent.extra.EXTRA_NOTIFICATION_COLLECTION")) {
				flashSignal = "main.intent.extra.EXTRA_NOTIFICATION_COLLECTION"
				selectMenu(3)
			}
			if (extra.containsKey("main.intent.extra.EXTRA_NOTIFICATION_DOWNLOAD")) {
				flashSignal = "main.intent.extra.EXTRA_NOTIFICATION_DOWNLOAD"
				selectMenu(3)
			}
		}
	}

	companion object {
		/**
		 * Tab fragments are tagged with this value plus their index, and the same key stores the
		 * selected position in the saved state.
		 */
		const val TAG_FRAGMENT = "FRAGMENT_MAIN"
	}
}
