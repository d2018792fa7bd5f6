/*
 * Shows a paged list of users for one of six list kinds: following, followers, visitors, and the
 * users who reacted to a chapter, a comment or a reply. The kind, a target value and an optional
 * JSON list of reaction totals arrive as intent extras. The first page is requested once account
 * data arrives. Every view-model response flow feeds one collector, which updates the loading
 * indicators and hands rows to the adapter. Scrolling near the end requests the next page, while
 * swipe-to-refresh and the reload button start again from page 1.
 */
package id.selsaro.plus.ui.component.user.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.api.user.UserMeta
import id.selsaro.plus.data.api.user.followers.UserFollowersResponse
import id.selsaro.plus.data.api.user.following.UserFollowingResponse
import id.selsaro.plus.data.api.user.visitors.UserVisitorsResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.data.model.Paging
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.ActivityUserListBinding
import id.selsaro.plus.ui.adapter.UserMetaAdapter
import id.selsaro.plus.ui.adapter.UserMetaAdapter.Companion.ClickType
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.user.UserViewModel
import id.selsaro.plus.ui.component.user.list.UserListActivity.Companion.UserListType
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.prettyCount
import id.selsaro.plus.utils.Extension.safeCollectFlow
import kotlinx.serialization.json.Json

/**
 * Fetch state lives in three fields. requestPaging holds the last paging reply, isFreshPage is
 * true while page 1 is in flight and isLoading blocks repeated scroll-triggered requests.
 */
@AndroidEntryPoint
class UserListActivity : Hilt_UserListActivity() {

    companion object {
        /**
         * The id is the integer written into the intent; the lookup in userListType maps it back.
         */
        enum class UserListType(val id: Int) {
            FOLLOWING(1), FOLLOWERS(2), VISITORS(3),
            REACT_CHAPTER(4), REACT_COMMENT(5), REACT_REPLY(6)
        }

        /**
         * heads is the target value for the request; for REACT_CHAPTER it must be serialized
         * CommentParams JSON. jsonStr is a serialized list of ReactionEmote totals for the
         * reaction header.
         */
        fun createIntent(
            context: Context,
            type: UserListType,
            heads: String? = null,
            jsonStr: String? = null
        ): Intent = Intent(context, UserListActivity::class.java).apply {
            putExtra("main.intent.extra.EXTRA_USER_LIST_TYPE", type.id)
            putExtra("main.intent.extra.EXTRA_USER_LIST_HEADS", heads)
            putExtra("main.intent.extra.EXTRA_REACTION_EMOTES_JSON", jsonStr)
        }
    }

    private lateinit var binding: ActivityUserListBinding
    private lateinit var userMetaAdapter: UserMetaAdapter
    private var isLoading = false
    private var requestPaging: Paging? = null
    private val userListType: UserListType by lazy {
        val extra = intent.getIntExtra("main.intent.extra.EXTRA_USER_LIST_TYPE", 0)
        // A missing extra reads as 0 and an unknown id matches no entry, so both fall back to
        // FOLLOWERS.
        UserListType.entries.firstOrNull { it.id == extra } ?: UserListType.FOLLOWERS
    }
    private val userListHeads: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_USER_LIST_HEADS").orEmpty()
    }
    private val reactionEmotes: List<ReactionEmote> by lazy {
        val json = intent.getStringExtra("main.intent.extra.EXTRA_REACTION_EMOTES_JSON").orEmpty()
        // Any decode failure, including when the extra is absent, gives an empty list, which keeps
        // the reaction header hidden.
        runCatching { Json.decodeFromString<ArrayList<ReactionEmote>>(json) }.getOrNull().orEmpty()
    }

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()

        // All six flows go to the same handler, which tells the response types apart inside its
        // Success branch.
        safeCollectFlow(viewModel.followingResponse) { collectUserMeta(it) }
        safeCollectFlow(viewModel.followersResponse) { collectUserMeta(it) }
        safeCollectFlow(viewModel.visitorsResponse) { collectUserMeta(it) }
        safeCollectFlow(viewModel.reactChaptersResponse) { collectUserMeta(it) }
        safeCollectFlow(viewModel.reactCommentsResponse) { collectUserMeta(it) }
        safeCollectFlow(viewModel.reactRepliesResponse) { collectUserMeta(it) }
    }

    override fun onAccountOnce(updatedAccountData: AccountData) {
        super.onAccountOnce(updatedAccountData)
        // The request waits for account data because an empty heads extra falls back to the
        // account's own code.
        launchWhenStarted { getUserMeta() }
    }

    private var isFreshPage = true

    private fun getUserMeta(page: Int = 1) {
        // Page 1 or lower counts as a fresh load: its result replaces the adapter data and scrolls
        // to the top instead of appending.
        isFreshPage = page < 2
        // An empty heads extra means the signed-in account's own list.
        val heads = if (userListHeads.isEmpty()) accountData?.code.orEmpty() else userListHeads
        when (userListType) {
            UserListType.FOLLOWING -> viewModel.getFollowing(heads, page)
            UserListType.FOLLOWERS -> viewModel.getFollowers(heads, page)
            UserListType.VISITORS -> viewModel.getVisitors(heads, page)
            UserListType.REACT_CHAPTER -> {
                // For chapter reactions the heads extra carries serialized CommentParams
                runCatching { Json.decodeFromString<CommentParams>(userListHeads) }
                    .getOrNull()?.let { params ->
                        params.chapterId?.let {
                            // If the JSON fails to parse or has no chapterId, no request is made
                            // and the indicators stay as they are.
                            viewModel.getReactChapters(params.seriesId.orEmpty(), it, page)
                        }
                    }
            }
            UserListType.REACT_COMMENT -> viewModel.getReactComments(heads, page)
            UserListType.REACT_REPLY -> viewModel.getReactReplies(heads, page)
        }
        if (isFreshPage) binding.rvContent.smoothScrollToPosition(0)
    }

    private fun collectUserMeta(apiResult: ApiResult<*>) {
        // This is stored into isLoading at the end, so only a Loading emission keeps scroll paging
        // blocked.
        val loading = apiResult is ApiResult.Loading
        when (apiResult) {
            is ApiResult.Loading -> {
                binding.llEmpty.root.visibility = View.GONE
                binding.llReload.root.visibility = View.GONE
                // A refresh that is already showing stays on. Otherwise the swipe spinner appears
                // only when a fresh load replaces rows already on screen.
                binding.swipe.isRefreshing =
                    if (!binding.swipe.isRefreshing) userMetaAdapter.itemCount > 0 && isFreshPage
                    else true
                binding.progressBar.visibility =
                    if (!binding.swipe.isRefreshing && userMetaAdapter.itemCount < 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            is ApiResult.Error -> {
                binding.progressBar.visibility = View.GONE
                binding.swipe.isRefreshing = false
                // A failed later page leaves the current rows in place. Only a failed fresh load
                // clears the list and shows the reload panel with the error message.
                if (isFreshPage) {
                    userMetaAdapter.clearData()
                    with(binding.llReload) {
                        tvErrorMessage.text = apiResult.error.message
                        root.visibility = View.VISIBLE
                    }
                }
                isFreshPage = false
            }
            is ApiResult.Success -> {
                // Any other response type is ignored, but the indicators are still cleared below.
                when (val response = apiResult.response) {
                    is UserFollowingResponse -> adaptViews(response.data, response.paging)
                    is UserFollowersResponse -> adaptViews(response.data, response.paging)
                    is UserVisitorsResponse -> adaptViews(response.data, response.paging)
                    is ReactListResponse -> {
                        // Reaction entries become UserMeta rows that carry the member's emote, so
                        // the same adapter can render them.
                        val reactMetas = response.data?.map {
                            UserMeta(
                                it.memberCode,
                                it.memberDisplayName,
                                it.memberProfileImage,
                                it.memberIsSubscribed,
                                it.memberIsFollowed,
                                it.emote
                            )
                        }
                        adaptViews(reactMetas, response.paging)
                    }
                }
                binding.progressBar.visibility = View.GONE
                binding.swipe.isRefreshing = false
                isFreshPage = false
            }
        }
        isLoading = loading
    }

    private fun adaptViews(userMetas: List<UserMeta>?, paging: Paging? = null) {
        requestPaging = paging
        // A missing paging or nextPage counts as 0, meaning no further page.
        val nextPage = paging?.nextPage ?: 0
        // Example: nextPage 3 gives currentPage 1, which the scroll listener compares against the
        // next nextPage. With nextPage 0 or 1, currentPage is 0.
        userMetaAdapter.currentPage = if (nextPage > 1) nextPage - 2 else 0

        // Item type 1 is a user row, 0 the trailing load-more item
        val adapterDataSet = arrayListOf<Pair<Int, Any?>>().apply {
            userMetas?.forEach { add(1 to it) }
            // The load-more row is added only when this batch has rows and nextPage is above 1. An
            // empty batch therefore appends nothing.
            if (isNotEmpty() && nextPage > 1) add(0 to null)
        }
        if (isFreshPage) {
            userMetaAdapter.setData(adapterDataSet)
            binding.llEmpty.root.apply {
                // The empty panel is updated only on fresh loads, because appended pages cannot
                // shrink the list.
                visibility =
                    if (userMetaAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        } else {
            userMetaAdapter.addRangeData(adapterDataSet)
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        userMetaAdapter = UserMetaAdapter {
            if (it.first == ClickType.USER) {
                // A click whose payload is not a UserMeta is ignored.
                val userMeta = (it.second as? UserMeta) ?: return@UserMetaAdapter
                // Tapping your own row opens nothing.
                if (userMeta.memberCode != accountData?.code) {
                    startActivity(AccountActivity.createIntent(this@UserListActivity, userMeta.memberCode))
                }
            }
        }

        binding.root.applyLineLift()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvContent.apply {
            this.layoutManager = layoutManager
            adapter = userMetaAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With fewer than 4 items the list is too short for scroll paging, so no
                    // request is made.
                    if (userMetaAdapter.itemCount >= 4) {
                        val nextPage = requestPaging?.nextPage ?: 0
                        // Example: after a reply with nextPage 3, currentPage is 1 and 3 > 1
                        // allows a request. A reply with nextPage 0 gives 0 > 0, which stops
                        // paging.
                        val hasNextPage = nextPage > userMetaAdapter.currentPage
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        // Position itemCount - 2 is the last user row just above the trailing
                        // load-more item. With 10 rows plus that item, the request fires when
                        // position 9 is last visible.
                        if (hasNextPage && lastVisiblePosition == userMetaAdapter.itemCount - 2) {
                            if (!isLoading) {
                                // The flag is set before the call so further scroll events cannot
                                // fire a duplicate request before the Loading emission arrives.
                                isLoading = true
                                getUserMeta(nextPage)
                            }
                        }
                    }
                }
            })
        }
        // Both actions call with the default page 1, so they count as fresh loads that replace the
        // list.
        binding.llReload.btnReload.setOnClickListener { getUserMeta() }
        binding.swipe.setOnRefreshListener { getUserMeta() }

        when (userListType) {
            UserListType.FOLLOWING -> {
                binding.toolbar.title = getString(R.string.following)
            }
            UserListType.FOLLOWERS -> {
                binding.toolbar.title = getString(R.string.followers)
            }
            UserListType.VISITORS -> {
                binding.toolbar.title = getString(R.string.visitors)
            }
            else -> {
                // Every reaction kind shares one title; the header below fills in only when
                // reaction totals were passed in.
                binding.toolbar.title = getString(R.string.users_reacted)
                with(reactionEmotes) {
                    // If every total is zero or the list is empty, the whole reaction header stays
                    // hidden.
                    if (any { it.total > 0 }) {
                        // Each slot takes the first entry for its emote; an emote with no entry
                        // gets null text.
                        val reactEmote1 = firstOrNull { it.emote_2 == Emote.LIKE }
                        val reactEmote2 = firstOrNull { it.emote_2 == Emote.LOVE }
                        val reactEmote3 = firstOrNull { it.emote_2 == Emote.CARE }
                        val reactEmote4 = firstOrNull { it.emote_2 == Emote.HAHA }
                        val reactEmote5 = firstOrNull { it.emote_2 == Emote.WOW }
                        val reactEmote6 = firstOrNull { it.emote_2 == Emote.SAD }
                        val reactEmote7 = firstOrNull { it.emote_2 == Emote.ANGRY }
                        binding.tvReact1.text = reactEmote1?.total?.prettyCount()
                        binding.tvReact2.text = reactEmote2?.total?.prettyCount()
                        binding.tvReact3.text = reactEmote3?.total?.prettyCount()
                        binding.tvReact4.text = reactEmote4?.total?.prettyCount()
                        binding.tvReact5.text = reactEmote5?.total?.prettyCount()
                        binding.tvReact6.text = reactEmote6?.total?.prettyCount()
                        binding.tvReact7.text = reactEmote7?.total?.prettyCount()
                        // Elvis binds tighter than >, so a missing entry counts as 0 and hides
                        // that slot.
                        binding.llReact1.isVisible = reactEmote1?.total ?: 0 > 0
                        binding.llReact2.isVisible = reactEmote2?.total ?: 0 > 0
                        binding.llReact3.isVisible = reactEmote3?.total ?: 0 > 0
                        binding.llReact4.isVisible = reactEmote4?.total ?: 0 > 0
                        binding.llReact5.isVisible = reactEmote5?.total ?: 0 > 0
                        binding.llReact6.isVisible = reactEmote6?.total ?: 0 > 0
                        binding.llReact7.isVisible = reactEmote7?.total ?: 0 > 0
                        binding.llReact.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
