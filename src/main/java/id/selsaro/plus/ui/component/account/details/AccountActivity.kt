/*
 * Shows a member profile screen, either for the member whose code arrives in the launching intent
 * or, when that code is empty, for the signed-in account. onCreate builds the views and two tabs,
 * then collects view model flows. Details responses fill the header counts, badge and info text.
 * Follow and unfollow results adjust the cached follower total, and report results drive the
 * loading indicator and toasts. The response cached in userDetailsResponse is shared state that
 * setupTextAction and onClickAction1 read to decide whether the main button follows, unfollows or
 * edits the profile, and scrolling in the app bar or the current tab toggles the toolbar name and
 * the two divider lines.
 */
package id.selsaro.plus.ui.component.account.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.account.details.AccountDetails
import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.account.details.AccountGoods
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.ReportContent
import id.selsaro.plus.databinding.ActivityAccountBinding
import id.selsaro.plus.global.Constants
import id.selsaro.plus.ui.adapter.ViewPagerFragmentAdapter
import id.selsaro.plus.ui.component.account.AccountViewModel
import id.selsaro.plus.ui.component.account.update.UpdateAccountActivity
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.main.library.bookmark.BookmarkFragment
import id.selsaro.plus.ui.component.user.list.UserListActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetReply
import id.selsaro.plus.ui.sheet.SheetReport
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.liftOnScroll
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects the preferences field during super.onCreate. The branches below keyed on
 * userMemberCode switch between viewing another member (non-empty code) and the own account (empty
 * code).
 */
@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {

    /**
     * Read lazily from the intent extra on first use; a missing extra gives an empty string, which
     * the code below treats as the own account.
     */
    private val userMemberCode: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_MEMBER_CODE").orEmpty()
    }

    companion object {
        /**
         * Puts the code under the same extra key that userMemberCode reads, so the two keys must
         * stay equal.
         */
        fun createIntent(context: Context, code: String): Intent {
            return Intent(context, AccountActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_MEMBER_CODE", code)
            }
        }
    }

    private val viewModel: AccountViewModel by viewModels()

    private lateinit var binding: ActivityAccountBinding
    /**
     * Last successful UserDetailsResponse. It stays null until the first one arrives, and while it
     * is null the action button shows loading and ignores taps. onFollowResponse changes its goods
     * in place.
     */
    private var userDetailsResponse: UserDetailsResponse? = null

    /**
     * Created once in setupViews; onClickAction1 refills its texts and confirm callback before
     * each show.
     */
    private lateinit var dialogUnfollow: DialogConfirm
    /**
     * Passes the filled report data to viewModel.report, whose states come back through
     * reportAddResponse.
     */
    private lateinit var sheetReport: SheetReport

    // Scrollable view id inside each tab page, by tab position
    private val scrollTargets = listOf(R.id.rv_content, R.id.rv_content)

    @Inject
    lateinit var preferences: PreferencesManager

    /**
     * binding must be inflated before setupViews and setupTabs touch it, and both run before any
     * collector can update the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        setupTabs()

        // Only Success of this flow is handled: it refreshes counts, badge and info, while Loading
        // and Error states are ignored here.
        Extension.safeCollectFlow(this@AccountActivity, viewModel.detailsResponse) { state ->
            if (state is ApiResult.Success) {
                val detailsData = (state.response as AccountDetailsResponse).data

                val goods = detailsData.goods
                val info = detailsData.info

                setupGoodsViews(goods)

                binding.layoutAccountProfile.tvInfo.text = info
                binding.layoutAccountProfile.tvInfo.isGone = info.isNullOrEmpty()
            }
        }

        // Member and own-account detail states both go to onAccountResponse, which tells them
        // apart by response type.
        Extension.safeCollectFlow(this@AccountActivity, viewModel.userDetailsResponse) { state ->
            onAccountResponse(state)
        }

        // true marks a follow call, which adds one to the follower count on success.
        Extension.safeCollectFlow(this@AccountActivity, viewModel.followResponse) { state ->
            onFollowResponse(true, state)
        }

        // false marks an unfollow call, which subtracts one from the follower count on success.
        Extension.safeCollectFlow(this@AccountActivity, viewModel.unfollowResponse) { state ->
            onFollowResponse(false, state)
        }

        // Report progress uses the shared loading indicator: each Loading shows it and each result
        // dismisses it before the toast.
        Extension.safeCollectFlow(this@AccountActivity, viewModel.reportAddResponse) { state ->
            when (state) {
                is ApiResult.Loading -> loading.show()

                is ApiResult.Error -> {
                    loading.dismiss()

                    val errorMessage = state.error.message
                    makeToast(errorMessage)
                }

                is ApiResult.Success -> {
                    loading.dismiss()

                    makeToast(getString(R.string.reported_success))
                }
            }
        }

        // Only a member profile fetches here, with the call deferred until the activity is
        // started; for the own account the fetch is started from onAccountChange.
        if (userMemberCode.isNotEmpty()) {
            Extension.launchWhenStarted(this@AccountActivity) {
                getDetails()
            }
        }
    }

    /**
     * Chooses the request by code: a non-empty code asks for that member's details, an empty one
     * for the signed-in account's details.
     */
    private fun getDetails() {
        if (userMemberCode.isNotEmpty()) {
            viewModel.getUserDetails(userMemberCode)
        } else {
            viewModel.getDetails()
        }
    }

    /**
     * Loading switches the button to the outlined style with a loading label; Error rebuilds the
     * label from the cached state and toasts the message.
     */
    private fun onAccountResponse(state: ApiResult<*>) {
        when (state) {
            is ApiResult.Loading -> {
                setOnTextAction()

                binding.btnAction1.text = getString(R.string.loading)
            }

            is ApiResult.Error -> {
                setupTextAction()

                val errorMessage = state.error.message
                makeToast(errorMessage)
            }

            is ApiResult.Success -> {
                // Account details only refresh counts and info, because the header comes from
                // local data in onAccountChange; member details also cache the response and
                // rebuild the header and button.
                when (val response = state.response) {
                    is AccountDetailsResponse -> {
                        val detailsData = response.data

                        val goods = detailsData.goods
                        val info = detailsData.info

                        setupGoodsViews(goods)

                        binding.layoutAccountProfile.tvInfo.text = info
                        binding.layoutAccountProfile.tvInfo.isGone = info.isNullOrEmpty()
                    }

                    is UserDetailsResponse -> {
                        // Cached before setupTextAction runs, so the button reads the new follow
                        // state.
                        userDetailsResponse = response

                        val detailsData = response.data

                        val account = detailsData.account
                        val goods = detailsData.goods
                        val info = detailsData.info

                        setupAccountViews(account)
                        setupGoodsViews(goods)

                        setupTextAction()

                        binding.layoutAccountProfile.tvInfo.text = info
                        binding.layoutAccountProfile.tvInfo.isGone = info.isNullOrEmpty()
                    }
                }
            }
        }
    }

    private fun onFollowResponse(action: Boolean, state: ApiResult<*>) {
        when (state) {
            is ApiResult.Loading -> {
                setOnTextAction()

                binding.btnAction1.text = getString(R.string.loading)
            }

            is ApiResult.Error -> {
                setupTextAction()

                val errorMessage = state.error.message
                makeToast(errorMessage)
            }

            is ApiResult.Success -> {
                // On success the cached goods are changed in place and no refetch happens; with no
                // cached response nothing is updated.
                userDetailsResponse?.data?.goods?.let { data ->
                    data.followersTotal = (data.followersTotal ?: 0) + (if (action) 1 else -1)
                    data.isFollowed = action

                    setupTextAction()
                    setupGoodsViews(data)
                }
            }
        }
    }

    /**
     * A member profile ignores local account changes. The own profile maps the local data onto
     * AccountDetails for the header, then refetches goods and info.
     */
    override fun onAccountChange(updatedAccountData: AccountData?) {
        super.onAccountChange(updatedAccountData)

        if (userMemberCode.isNotEmpty()) return

        // A null update gives null, which blanks the name and bio texts in setupAccountViews and
        // hides the bio.
        val accountData = updatedAccountData?.let {
            AccountDetails(
                code = it.code,
                dateOfBirth = it.dateOfBirth,
                displayName = it.displayName,
                email = it.email,
                gender = it.gender,
                profileBio = it.profileBio,
                profileImage = it.profileImage,
                profileRole = it.profileRole,
                username = it.username
            )
        }

        setupAccountViews(accountData)

        Extension.launchWhenStarted(this@AccountActivity) {
            getDetails()
        }
    }

    /**
     * Fills the toolbar and header name, photo, bio and the ID button label from one
     * AccountDetails.
     */
    private fun setupAccountViews(accountData: AccountDetails?) = with(binding) {
        displayNameToolbar.tvDisplayName.text = accountData?.displayName
        layoutAccountProfile.displayName.tvDisplayName.text = accountData?.displayName

        layoutAccountProfile.ivProfile.loadImage(accountData?.profileImage)

        layoutAccountProfile.tvBio.text = accountData?.profileBio
        layoutAccountProfile.tvBio.isGone = accountData?.profileBio.isNullOrEmpty()

        // For the own account this is where the ID label is set; setupTextAction overwrites it
        // with userMemberCode on a member profile.
        btnAction2.text = getString(R.string.id_of, accountData?.code)
    }

    private fun setupGoodsViews(goods: AccountGoods?) = with(binding) {
        // Null goods or a null flag both count as not subscribed, which hides both premium badges.
        val isSubscribed = goods?.isSubscribed == true

        displayNameToolbar.ivBadgePremium.isVisible = isSubscribed
        layoutAccountProfile.displayName.ivBadgePremium.isVisible = isSubscribed

        // Each count goes through prettyCount. A null count, or one that formats as "0", shows a
        // dash, so zero and unknown look the same.
        layoutAccountProfile.tvFollowing.text = goods?.followingTotal?.let {
            Extension.prettyCount(it).takeIf { n -> n != "0" }
        } ?: "-"

        layoutAccountProfile.tvFollowers.text = goods?.followersTotal?.let {
            Extension.prettyCount(it).takeIf { n -> n != "0" }
        } ?: "-"

        layoutAccountProfile.tvVisitors.text = goods?.visitorsTotal?.let {
            Extension.prettyCount(it).takeIf { n -> n != "0" }
        } ?: "-"
    }

    private fun setupViews() = with(binding) {
        dialogUnfollow = DialogConfirm(this@AccountActivity)
        sheetReport = SheetReport(this@AccountActivity) { addData ->
            viewModel.report(addData)
        }

        // App bar lift changes and tab scrolls both feed applyLineLift, which picks which divider
        // line shows.
        appBar.liftOnScroll { _, _ -> applyLineLift() }

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val shouldShow = offset != 0 && appBarDivider.visibility != View.VISIBLE
            toolbarDivider.visibility = if (shouldShow) View.VISIBLE else View.GONE

            // The toolbar copy of the name stays hidden until the bar has scrolled further than
            // the header name's height. With a 60 px name row, offset -40 hides it and -80 shows
            // it.
            displayNameToolbar.root.isGone =
                abs(offset) <= layoutAccountProfile.displayName.root.height
        })

        toolbar.setNavigationOnClickListener { finish() }
        llOptions.setOnClickListener {
            val popup = PopupMenu(
                root.context,
                it,
                Gravity.END,
                0,
                R.style.ToolbarPopupMenu
            )

            // The menu holds one item chosen by profile type. The click handler compares titles
            // against the same string resources, so labels and checks must use the same ids.
            popup.menu.clear()

            if (userMemberCode.isNotEmpty()) {
                popup.menu.add(getString(R.string.report_it))
            } else {
                popup.menu.add(getString(R.string.edit_profile))
            }

            popup.setOnMenuItemClickListener { item ->
                if (item.title == getString(R.string.edit_profile)) {
                    startActivity(Intent(this@AccountActivity, UpdateAccountActivity::class.java))
                } else if (item.title == getString(R.string.report_it)) {
                    // The member report type id, the member code and the member report constant
                    // are set before show, so the sheet reports this member.
                    sheetReport.setData(
                        Triple(ReportContent.MEMBER.id, userMemberCode, Constants.reportMember)
                    )
                    sheetReport.show()
                }

                true
            }

            popup.show()
        }

        // Each of the three count rows opens UserListActivity with userMemberCode as heads, which
        // is empty for the own account.
        layoutAccountProfile.llFollowing.setOnClickListener {
            val userListIntent = UserListActivity.createIntent(
                context = this@AccountActivity,
                type = UserListActivity.Companion.UserListType.FOLLOWING,
                heads = userMemberCode
            )

            startActivity(userListIntent)
        }

        layoutAccountProfile.llFollowers.setOnClickListener {
            val userListIntent = UserListActivity.createIntent(
                context = this@AccountActivity,
                type = UserListActivity.Companion.UserListType.FOLLOWERS,
                heads = userMemberCode
            )

            startActivity(userListIntent)
        }

        layoutAccountProfile.llVisitors.setOnClickListener {
            val userListIntent = UserListActivity.createIntent(
                context = this@AccountActivity,
                type = UserListActivity.Companion.UserListType.VISITORS,
                heads = userMemberCode
            )

            startActivity(userListIntent)
        }

        // Sets the first button label before any details arrive: loading for a member, edit
        // profile for the own account.
        setupTextAction()

        btnAction1.setOnClickListener {
            onClickAction1()
        }

        btnAction2.setOnClickListener {
            // Copies the code of the profile being shown
            val code = if (userMemberCode.isNotEmpty()) userMemberCode else accountData?.code
            Utility.copyText(this@AccountActivity, code.orEmpty())

            makeToast(getString(R.string.copied))
        }
    }

    /**
     * isOff true, the default, gives the outlined look: themed mono text, a day-night background
     * and a 1 dp stroke. false gives white text on the primary color with no stroke.
     */
    private fun setOnTextAction(isOff: Boolean = true) = with(binding) {
        val textOnColor = ContextCompat.getColor(this@AccountActivity, R.color.white)
        val backgroundOnColor = ContextCompat.getColor(this@AccountActivity, R.color.colorPrimary)

        val textOffColor = this@AccountActivity.getColorFromAttr(
            attrId = R.attr.mono
        )
        val backgroundOffColor = this@AccountActivity.getColorFromAttr(
            attrId = R.attr.dayNightColor
        )

        btnAction1.setTextColor(if (isOff) textOffColor else textOnColor)
        btnAction1.setBackgroundColor(if (isOff) backgroundOffColor else backgroundOnColor)

        btnAction1.strokeWidth = if (isOff) Extension.getDpToPx(1) else 0
    }

    /**
     * Resets to the outlined look first, and only the not-followed case switches to the filled
     * look, so following, loading and edit profile all stay outlined.
     */
    private fun setupTextAction() {
        setOnTextAction()

        if (userMemberCode.isNotEmpty()) {
            val userData = userDetailsResponse?.data
            binding.btnAction2.text = getString(R.string.id_of, "$userMemberCode")

            if (userData != null) {
                val goods = userData.goods

                if (goods?.isFollowed == true) {
                    binding.btnAction1.text = getString(R.string.following)
                } else {
                    setOnTextAction(false)
                    binding.btnAction1.text = getString(R.string.follow)
                }
            } else {
                // With no cached details the label stays loading, and onClickAction1 ignores taps
                // in the same state.
                binding.btnAction1.text = getString(R.string.loading)
            }
        } else {
            binding.btnAction1.text = getString(R.string.edit_profile)
        }
    }

    /**
     * Follows the same branches as setupTextAction. Followed asks for confirmation before
     * unfollowing, not followed follows at once, and the own account opens UpdateAccountActivity.
     * A member with no cached details does nothing.
     */
    private fun onClickAction1() {
        if (userMemberCode.isNotEmpty()) {
            val userData = userDetailsResponse?.data

            if (userData != null) {
                val goods = userData.goods

                if (goods?.isFollowed == true) {
                    dialogUnfollow.titleText = getString(R.string.unfollow_title)
                    dialogUnfollow.messageText = getString(R.string.unfollow_question)
                    dialogUnfollow.cancelText = getString(R.string.back)
                    dialogUnfollow.onConfirmClick = {
                        viewModel.unfollow(userMemberCode)
                    }

                    dialogUnfollow.show()
                } else {
                    viewModel.follow(userMemberCode)
                }
            }
        } else {
            Intent(this@AccountActivity, UpdateAccountActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    /**
     * Opens the reply sheet for one comment, passing isOpenInput through; edits and deletions the
     * sheet reports back are applied to the comment tab.
     */
    private fun openReplies(details: CommentDetails, isOpenInput: Boolean = false) {
        val bottomSheet = SheetReply(
            hashId = details.hashId,
            profileMemberCode = userMemberCode,
            isOpenInput = isOpenInput
        ) { comment, shouldUpdate ->
            val currentFragment = supportFragmentManager.findFragmentByTag("f0")

            // Only a CommentFragment found under tag f0 receives the change: shouldUpdate true
            // applies an update, false a delete. Any other fragment, or null, drops it.
            if (currentFragment is CommentFragment) {
                if (shouldUpdate) {
                    currentFragment.applyCommentUpdate(comment)
                } else {
                    currentFragment.applyCommentDelete(comment)
                }
            }
        }

        bottomSheet.show(supportFragmentManager, "SheetReply")
        bottomSheet.setAccountData(accountData)
    }

    /**
     * Chooses the divider from whether the current tab's list can scroll up: if it can, the app
     * bar divider shows and the toolbar divider hides.
     */
    private fun applyLineLift() {
        val currentTabPosition = binding.tabMain.selectedTabPosition
        // TabLayout reports -1 while no tab is selected, so there is no page to inspect yet.
        if (currentTabPosition < 0) return

        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The page view
        // is looked up by adapter position and is null if that page is not laid out.
        val recyclerView = binding.vpMain[0] as? RecyclerView
        val tabViewHolder =
            recyclerView?.layoutManager?.findViewByPosition(currentTabPosition)
        // A position with no entry in scrollTargets returns before the dividers are touched.
        val scrollTargetId = scrollTargets.getOrNull(currentTabPosition) ?: return

        // An exception from the lookup, or a missing page or view, leaves canScrollUp false. That
        // is treated as the top: toolbar divider shown, app bar divider hidden.
        val scrollView = runCatching { tabViewHolder?.findViewById<View?>(scrollTargetId) }
            .getOrNull()
        val canScrollUp = scrollView?.canScrollVertically(-1) == true

        binding.toolbarDivider.isGone = canScrollUp
        binding.appBarDivider.isVisible = canScrollUp
    }

    /**
     * Builds two pages, comments then bookmarks, and keeps each tab title paired with its fragment
     * so the mediator's position maps to the right title.
     */
    private fun setupTabs() {
        val fragments: MutableList<Pair<Int, Fragment>> = mutableListOf()

        // Extra bottom space for the comment list is the _47sdp dimension converted to pixels.
        val offset = Extension.dimenToPx(binding.root, com.intuit.sdp.R.dimen._47sdp)
        val options = CommentFragment.Companion.Options(
            heads = userMemberCode,
            profileMemberCode = userMemberCode,
            extraBottomSpace = offset
        )

        // Comment tab of type USER for this member. Its callback receives an event and result
        // pair.
        val bottomSheet = CommentFragment.newInstance(
            CommentFragment.Companion.CommentType.USER,
            options
        ) { (event, result) ->
            when (event) {
                // Data events need no handling on this screen.
                CommentFragment.Companion.Event.COMMENTS_DATA -> {}

                CommentFragment.Companion.Event.EST_CHAPTER_DATA -> {}

                // The comment list reports its scrolls here: at the top the app bar divider hides,
                // otherwise it shows.
                CommentFragment.Companion.Event.SCROLL -> {
                    if (result is RecyclerView) {
                        val isTop = !result.canScrollVertically(-1)
                        binding.appBarDivider.isGone = isTop
                    }
                }

                // A result that is not CommentDetails returns from the callback without opening
                // anything. REPLY_ADD opens the sheet with input, and REPLY_DETAIL opens it
                // without.
                CommentFragment.Companion.Event.REPLY_ADD -> {
                    val detailsData = result as? CommentDetails ?: return@newInstance
                    openReplies(detailsData, true)
                }

                CommentFragment.Companion.Event.REPLY_DETAIL -> {
                    val detailsData = result as? CommentDetails ?: return@newInstance
                    openReplies(detailsData)
                }
            }
        }

        // Order matters: position 0 is the comment tab, which is the fragment openReplies looks up
        // under tag f0 and the page the first scrollTargets entry describes.
        fragments += R.string.posts to bottomSheet
        fragments += R.string.tab_library2 to BookmarkFragment.newInstance(userMemberCode)

        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle)
        fragments.forEach { (_, fragment) -> adapter.addFragment(fragment) }

        binding.vpMain.adapter = adapter
        // The offscreen limit equals the page count, so both pages stay attached and applyLineLift
        // can find the page view after a tab switch.
        binding.vpMain.offscreenPageLimit = adapter.itemCount
        binding.vpMain.setCurrentItem(0, false)

        // Tab titles come from the same fragments list by position; a position beyond the list
        // leaves the tab untitled.
        TabLayoutMediator(binding.tabMain, binding.vpMain) { tab, position ->
            fragments.getOrNull(position)?.first?.let { title ->
                tab.text = getString(title)
            }
        }.attach()

        Extension.disableTooltip(binding.tabMain)

        // Each page change re-evaluates the divider lines for the newly selected tab's list.
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                applyLineLift()
            }
        })
    }
}
