/*
 * Drives the account tab: app-bar shortcuts, a sign-in prompt or an account card, and a menu of
 * links and screens. onCreateView inflates the binding, and onViewCreated runs setupViews before
 * observing the activity-scoped MainViewModel. The unread-count observer writes to the badge that
 * setupViews creates, and the account observer routes each value to onAccount. onAccount switches
 * between the signed-in and signed-out sections. The binding is only usable between onCreateView
 * and onDestroyView, which clears it.
 */
package id.selsaro.plus.ui.component.main.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.databinding.FragmentAccountBinding
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.legal.LegalActivity
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.MainViewModel
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.purchase.list.PurchaseListActivity
import id.selsaro.plus.ui.component.search.SearchActivity
import id.selsaro.plus.ui.component.settings.SettingsActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.ui.component.updater.UpdaterActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetAbout
import id.selsaro.plus.ui.sheet.SheetRequireSignIn
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.ui.widget.badgeview.Badge
import id.selsaro.plus.ui.widget.badgeview.QBadgeView
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.setScrollSnap
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    // MARK: Binding
    private var _binding: FragmentAccountBinding? = null
    /**
     * The !! throws NullPointerException when accessed before onCreateView or after onDestroyView,
     * so every method that touches views must run inside that window.
     */
    private val binding: FragmentAccountBinding get() = _binding!!

    // MARK: Dagger Hilt Inject
    @Inject lateinit var customTabsIntent: CustomTabsIntent
    /**
     * Supplies the saved init data for the menu URLs, the current theme for the app-bar icon, and
     * the per-account subscription check used in onAccount.
     */
    @Inject lateinit var preferences: PreferencesManager

    // MARK: Initialization
    private lateinit var dialogSignOut: DialogConfirm
    /**
     * Shown by the account-details and purchase clicks whenever MainActivity holds no account
     * data.
     */
    private lateinit var sheetRequireSignIn: SheetRequireSignIn
    private lateinit var sheetAbout: SheetAbout

    // MARK: ViewModel
    private val activityViewModel: MainViewModel by activityViewModels()

    // MARK: Badge
    private lateinit var notificationBadge: Badge

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must come first: it assigns the lateinit notificationBadge that the
        // unread-amount observer writes to.
        super.onViewCreated(view, savedInstanceState)

        // Setup views and listeners
        setupViews()

        // Observe unread notifications
        activityViewModel.unreadAmount.observe(viewLifecycleOwner) { amt ->
            notificationBadge.setBadgeNumber(amt)
        }

        // Observe account data
        activityViewModel.getAccount.observe(viewLifecycleOwner, ::onAccount)
    }

    /**
     * Public and reads the binding, so a caller must only invoke it while this fragment's view
     * exists; it only toggles the download icon between VISIBLE and GONE.
     */
    fun onInRunDownload(isRun: Boolean) {
        binding.appBarMainContent.ivDownload.visibility = if (isRun) View.VISIBLE else View.GONE
    }

    /**
     * Creates the dialog, sheets and badge, then wires every click listener. It runs once per view
     * creation, so listeners and visibilities reflect the preferences as they were at that moment.
     */
    private fun setupViews() {
        // Initialization dialog sign out
        dialogSignOut = DialogConfirm(requireActivity())

        // Initialization required sign-in sheet
        sheetRequireSignIn = SheetRequireSignIn(requireActivity())

        // Initialization about sheet
        sheetAbout = SheetAbout(requireActivity())

        // Badge view to inform the user if there are unread notifications
        notificationBadge =
                QBadgeView(requireContext()).bindTarget(binding.appBarMainContent.ivBell)
                        .setBadgeGravity(Gravity.TOP or Gravity.END)
                        .setGravityOffset(0f, true)
                        .setBadgeTextSize(10f, true)
                        .setShowShadow(false)

        // Data saved from the last init
        val initData = preferences.lastInitData
        // All three URLs are read once here and captured by the listeners below. A later change to
        // lastInitData is not seen until the view is recreated.
        val helpCenterUrl = initData?.appContents?.helpCenterUrl
        val feedbackUrl = initData?.appContents?.feedbackUrl
        val ratingUrl = initData?.appContents?.ratingUrl

        binding.root.applyLineLift()

        // Setup theme
        binding.appBarMainContent.ivTheme.apply {
            // Night mode shows the solid moon and day mode the outline one. The click only asks
            // MainActivity to toggle and does not swap the icon here.
            val imgResource =
                    if (preferences.appTheme.isNightMode) {
                        R.drawable.ic_moon_solid
                    } else {
                        R.drawable.ic_moon
                    }

            // Set image theme
            setImageResource(imgResource)

            // When theme clicked
            setOnClickListener { (activity as? MainActivity)?.toggleTheme() }
        }

        binding.apply {
            appBarMainContent.apply {
                // Search icon click listener
                ivSearch.setOnClickListener {
                    requireContext().run { startActivity(Intent(this, SearchActivity::class.java)) }
                }

                // Notification icon click listener
                ivBell.setOnClickListener {
                    requireContext().run { startActivity(Intent(this, NotificationActivity::class.java)) }
                }

                // Collection icon click listener
                ivCollection.setOnClickListener { (activity as? MainActivity)?.openCollectionCase() }

                // Download icon click listener
                ivDownload.setOnClickListener { (activity as? MainActivity)?.openInRunDownload() }

                rlAppBarContent.setScrollSnap(false)
                // The shared app-bar layout is reused here with the logo hidden and the account
                // title shown in its place.
                ivLogo.visibility = View.GONE
                tvTitle.apply {
                    text = getString(R.string.nav_account)
                    visibility = View.VISIBLE
                }
            }

            llAccountAuth.btnSignIn.setOnClickListener {
                requireContext().run { startActivity(Intent(this, SignInActivity::class.java)) }
            }

            // Account card layout section
            llAccountCard.apply {
                // Display name details section click listener
                rlAccountDetails.setOnClickListener {
                    // The signed-in check reads MainActivity's accountData, not the observed
                    // LiveData. If the host is not a MainActivity, the cast yields null and the
                    // sign-in sheet is shown.
                    val accountData = (activity as? MainActivity)?.accountData
                    if (accountData != null) {
                        startActivity(Intent(requireContext(), AccountActivity::class.java))
                    } else {
                        sheetRequireSignIn.show()
                    }
                }
            }

            // Account menu section
            llAccountMenu.apply {
                cvMenuUpgrade.setOnClickListener {
                    // A new sheet is built on every click and attached to the child fragment
                    // manager under the tag "SheetSubscription".
                    val sheetSubscription = SheetSubscription()
                    sheetSubscription.show(childFragmentManager, "SheetSubscription")
                }

                llMenuPurchase.setOnClickListener {
                    // Same gate as the account details: without account data the purchase list is
                    // not opened and the sign-in sheet appears instead.
                    val accountData = (activity as? MainActivity)?.accountData
                    if (accountData != null) {
                        requireContext().run { startActivity(Intent(this, PurchaseListActivity::class.java)) }
                    } else {
                        sheetRequireSignIn.show()
                    }
                }

                // Settings menu click listener
                llMenuSettings.setOnClickListener {
                    requireContext().run { startActivity(Intent(this, SettingsActivity::class.java)) }
                }

                // Help menu click listener
                llMenuHelp.apply {
                    // Show or hide based on local application data
                    visibility = if (!helpCenterUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // The emptiness check repeats the visibility rule, so a hidden item can never
                    // launch WebActivity with a null or empty URL.
                    setOnClickListener {
                        if (!helpCenterUrl.isNullOrEmpty()) {
                            val intent =
                                    WebActivity.createIntent(
                                            requireContext(),
                                            getString(R.string.help_center),
                                            helpCenterUrl
                                    )
                            startActivity(intent)
                        }
                    }
                }

                // Rating menu click listener
                llMenuRating.apply {
                    // Show or hide based on local application data
                    visibility = if (!ratingUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    setOnClickListener {
                        // Only null is filtered here. An empty URL is kept out because the item is
                        // GONE in that case, so it cannot be clicked.
                        ratingUrl?.let { customTabsIntent.launchUrl(requireContext(), Uri.parse(it)) }
                    }
                }

                // Feedback menu click listener
                llMenuFeedback.apply {
                    // Show or hide based on local application data
                    visibility = if (!feedbackUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    setOnClickListener {
                        // Opens the feedback URL in a custom tab, relying on the same visibility
                        // rule as the rating item to exclude empty strings.
                        feedbackUrl?.let { customTabsIntent.launchUrl(requireContext(), Uri.parse(it)) }
                    }
                }

                // Legal menu click listener
                llMenuLegal.setOnClickListener {
                    requireContext().run { startActivity(Intent(this, LegalActivity::class.java)) }
                }

                // Check application update menu click listener
                llUpdater.setOnClickListener {
                    // Starts the updater from the host activity, and does nothing if the fragment
                    // is no longer attached.
                    activity?.let {
                        it.startActivity(Intent(it, UpdaterActivity::class.java))
                    }
                }

                // About menu click listener
                llMenuAbout.setOnClickListener { sheetAbout.show() }

                // Sign out menu click listener
                llMenuSignOut.setOnClickListener { openDialogSignOut() }
            }
        }
    }

    /**
     * Receives each account emission. A non-null account fills the card and shows the card and
     * sign-out item; null hides both and shows the sign-in prompt. Both branches set all three
     * visibilities, so repeated emissions always leave a consistent layout.
     */
    private fun onAccount(accountData: AccountData?) {
        if (accountData != null) {
            val code = accountData.code
            val profileImage = accountData.profileImage

            binding.apply {
                // Account card layout section
                llAccountCard.apply {
                    displayName.apply {
                        tvDisplayName.text = accountData.displayName
                        // The premium badge depends on the local subscription state stored for
                        // this account code, not on any field of AccountData.
                        ivBadgePremium.visibility =
                                if (preferences.isSubscribed(code)) View.VISIBLE else View.GONE
                    }

                    // The account code is formatted through the user_id_view string resource, for
                    // example code 42 fills that resource's placeholder with 42.
                    tvUserId.text = getString(R.string.user_id_view, accountData.code)
                    ivProfile.loadImage(profileImage)
                }

                llAccountMenu.llMenuSignOut.visibility = View.VISIBLE
                llAccountAuth.root.visibility = View.GONE
                llAccountCard.root.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                // Signed-out state: the sign-out item and card are hidden, so only the sign-in
                // button remains as an account entry point.
                llAccountMenu.llMenuSignOut.visibility = View.GONE
                llAccountCard.root.visibility = View.GONE
                llAccountAuth.root.visibility = View.VISIBLE
            }
        }
    }

    private fun openDialogSignOut() {
        // The same dialog instance is reused, so title, message and confirm action are reassigned
        // on every open rather than only once.
        dialogSignOut.apply {
            // Change the title text
            titleText = getString(R.string.sign_out)

            // Change the message text
            messageText = getString(R.string.question_sign_out)

            // Set confirm button click listener
            onConfirmClick = { activityViewModel.signOut() }

            // And show the dialog
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy after destruction. Any later binding
        // access then fails fast instead of touching stale views.
        _binding = null
    }
}
