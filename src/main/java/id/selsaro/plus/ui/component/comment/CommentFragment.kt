/*
 * Shows a paged, pull-to-refresh list of comments from one of five sources: global, following, a
 * series, a chapter or a user. It lets the viewer add, edit, delete, react to and report those
 * comments. The source type and Options arrive in the fragment arguments and are read in onCreate,
 * which also builds the adapter and routes its clicks; onViewCreated then connects each ViewModel
 * response flow to a handler. The first load waits until the account LiveData has emitted and the
 * fragment is resumed, and isInitiated makes it run once. Writes are shown straight away: the
 * affected row carries a LoadState while its request runs, then is replaced, rolled back or
 * removed when the result arrives, and chapter-wide totals in chapterEstData are pushed to the
 * host through onEvent.
 */
package id.selsaro.plus.ui.component.comment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.api.sticker.StickerItem
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.data.model.Paging
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.model.ReactionSelf
import id.selsaro.plus.data.model.SortType
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.data.state.ReportContent
import id.selsaro.plus.databinding.FragmentCommentBinding
import id.selsaro.plus.global.Constants
import id.selsaro.plus.ui.adapter.CommentAdapter
import id.selsaro.plus.ui.adapter.CommentAdapter.Companion.ClickType
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetInput
import id.selsaro.plus.ui.sheet.SheetReport
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.utils.Extension.empty
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * onEvent receives the companion's Event values, each paired with a payload: a list response,
 * chapterEstData, the RecyclerView or a CommentDetails. It is held as a constructor property,
 * while the comment type and Options travel in the arguments.
 */
@AndroidEntryPoint
class CommentFragment(
    val onEvent: ((Pair<Companion.Event, Any?>) -> Unit)? = null
) : Hilt_CommentFragment() {

    @Inject lateinit var preferences: PreferencesManager

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view code in handlers and posted callbacks depends on the view still existing.
     */
    private var _binding: FragmentCommentBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<CommentViewModel>()

    private lateinit var commentType: CommentType
    private lateinit var sheetReport: SheetReport
    private lateinit var commentAdapter: CommentAdapter

    /**
     * Chapter-wide counts and the viewer's own chapter reaction. It is replaced by every
     * CommentListResponse and then adjusted locally after comment adds, comment deletes and
     * chapter reactions.
     */
    var chapterEstData: ChapterEstData? = null
    private var mainOptions: Options? = null
    private var accountData: AccountData? = null
    private var sheetInput: SheetInput? = null
    /**
     * Sent as the sort id only in series and chapter list requests; null sends no sort.
     */
    var sortType: SortType? = null
    /**
     * Paging of the last successful list response; its nextPage drives infinite scroll in
     * setupViews and the adapter's currentPage in adaptViews.
     */
    private var requestPaging: Paging? = null
    private var mainHandler: Handler? = null
    /**
     * Set by the first account emission; onResume will not start loading before it is true.
     */
    private var isAccountInitiated = false
    /**
     * True while a page-1 request is pending. It decides whether results replace or extend the
     * list, and whether an error clears the list and shows the reload view.
     */
    private var isFreshPage = true
    /**
     * Guards the first load so that onResume and onAccount together trigger it only once, except
     * when onAccount sees a different account.
     */
    private var isInitiated = false
    /**
     * Blocks duplicate next-page requests from the scroll listener until onCommentsResponse
     * receives a Success or Error.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainOptions = arguments?.run {
            // API 33 and above use the typed getParcelable; older releases use the untyped call
            // with a safe cast, so a value of another type yields null Options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("main.intent.extra.EXTRA_OPTIONS", Options::class.java)
            } else {
                getParcelable<Parcelable>("main.intent.extra.EXTRA_OPTIONS") as? Options
            }
        }

        val commentTypeId = arguments?.getInt("main.intent.extra.EXTRA_COMMENT_TYPE_ID")
        // Bundle.getInt returns 0 for a missing key, and no entry has id 0, so missing or unknown
        // ids fall back to GLOBAL.
        commentType = CommentType.entries.firstOrNull { it.id == commentTypeId } ?: CommentType.GLOBAL

        val extraBottomSpace = mainOptions?.extraBottomSpace ?: 0
        // Rows show their series only outside SERIES and CHAPTER lists, and show their chapter
        // everywhere except in CHAPTER lists, because that context is already on screen there.
        val withSeries = commentType != CommentType.SERIES && commentType != CommentType.CHAPTER
        val withChapter = commentType != CommentType.CHAPTER
        val isOnPost = mainOptions?.asPost ?: false
        val isUseTapReaction = preferences.lastInitData?.mainConfig?.useTapReaction ?: false
        val adapterOptions = CommentAdapter.Companion.Options(
            accountData = null,
            extraBottomSpace = extraBottomSpace,
            withSeries = withSeries,
            withChapter = withChapter,
            isPreview = false,
            asPost = isOnPost,
            useTapReaction = isUseTapReaction,
        )

        // Every adapter click passes through here as a Pair of ClickType and payload; the adapter
        // exists before any view, so setupViews can attach it.
        commentAdapter = CommentAdapter(adapterOptions) {
            // The payload is either the CommentDetails itself or a Pair whose second is the
            // comment; REACT_ADD's first is the Emote. Clicks carrying neither shape are dropped.
            val payload = it.second as? Pair<*, *>
            val comment = it.second as? CommentDetails
                ?: payload?.second as? CommentDetails
                ?: return@CommentAdapter
            // comments with a pending request ignore clicks
            if (comment.loadState != null) return@CommentAdapter
            when (it.first) {
                ClickType.ACCOUNT_DETAIL -> {
                    // Tapping the author of the viewer's own comment, or of a comment by the
                    // member code given as profileMemberCode, opens nothing.
                    val restrictedMemberCode = listOf(accountData?.code, mainOptions?.profileMemberCode)
                    if (comment.memberCode in restrictedMemberCode) return@CommentAdapter
                    startActivity(AccountActivity.createIntent(requireContext(), comment.memberCode))
                }
                ClickType.REACT_DELETE -> viewModel.reactDelete(comment.hashId)
                ClickType.REACT_LIST -> {
                    // The reaction list screen gets the comment's hashId plus its current
                    // reactionEmotes encoded as JSON.
                    startActivity(UserListActivity.createIntent(
                        context = requireContext(),
                        type = UserListActivity.Companion.UserListType.REACT_COMMENT,
                        heads = comment.hashId,
                        jsonStr = Json.encodeToString(comment.reactionEmotes)
                    ))
                }
                // Opens the input sheet filled with this comment's body and sticker; submitting it
                // goes to editComment instead of addComment.
                ClickType.OPTION_EDIT -> openInput(comment)
                ClickType.OPTION_DELETE -> {
                    DialogConfirm(requireActivity()).apply {
                        titleText = getString(R.string.remove_comment_title)
                        messageText = getString(R.string.remove_comment_message)

                        // The delete request is sent only from the confirm button; dismissing the
                        // dialog leaves the comment untouched.
                        onConfirmClick = {
                            viewModel.commentDelete(comment.hashId)
                        }
                    }.run { show() }
                }
                ClickType.OPTION_REPORT -> {
                    // The report sheet gets the comment content type id, the comment hashId and
                    // the comment report reasons; submitting it calls viewModel.report from
                    // setupViews.
                    sheetReport.setData(
                        Triple(
                            ReportContent.COMMENT.id,
                            comment.hashId,
                            Constants.reportComment,
                        )
                    )
                    sheetReport.show()
                }
                // Reply screens are the host's job; the fragment only forwards the comment through
                // onEvent, and nothing happens when onEvent is null.
                ClickType.REPLY_DETAIL -> onEvent?.invoke(Pair(Event.REPLY_DETAIL, comment))
                ClickType.REPLY_ADD -> onEvent?.invoke(Pair(Event.REPLY_ADD, comment))
                ClickType.BADGE -> {
                    SheetSubscription(false).run {
                        show(childFragmentManager, "SheetSubscription")
                    }
                }
                ClickType.SERIES -> {
                    if (comment.seriesId == null) return@CommentAdapter
                    startActivity(SeriesActivity.createIntent(requireContext(), comment.seriesId))
                }
                // Next pages are requested by the scroll listener in setupViews, so this click
                // needs no action here.
                ClickType.LOAD_MORE -> {}
                ClickType.REACT_ADD -> {
                    // A null emote is sent as-is; onReactAddResponse then counts the reaction as
                    // LIKE.
                    val emote = payload?.first as? Emote
                    viewModel.reactAdd(comment.hashId, emote)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed before the flows are collected. Its first value calls onAccount, which sets
        // isAccountInitiated and may start the first load.
        viewModel.getAccount.observe(viewLifecycleOwner) { onAccount(it) }
        setupViews()
        // All four list flows share one handler, which picks its branch from the response type.
        safeCollectFlow(viewModel.discoverResponse) { onCommentsResponse(it) }
        safeCollectFlow(viewModel.followedResponse) { onCommentsResponse(it) }
        safeCollectFlow(viewModel.userCommentsResponse) { onCommentsResponse(it) }
        safeCollectFlow(viewModel.commentsResponse) { onCommentsResponse(it) }
        safeCollectFlow(viewModel.addResponse) { onAddResponse(it) }
        safeCollectFlow(viewModel.updateResponse) { onUpdateResponse(it) }
        safeCollectFlow(viewModel.deleteResponse) { onDeleteResponse(it) }
        safeCollectFlow(viewModel.reactAddResponse) { onReactAddResponse(it) }
        safeCollectFlow(viewModel.reactDeleteResponse) { onReactDeleteResponse(it) }
        safeCollectFlow(viewModel.reactChapterAddResponse) { onReactChapterAddResponse(it) }
        safeCollectFlow(viewModel.reportAddResponse) { onReportResponse(it) }
        if (mainOptions?.isOpenInput == true) {
            mainHandler = Handler(Looper.getMainLooper())
            // Opens the input sheet 600 ms after the view is created. openInput returns early
            // unless isInitiated is already true, so the sheet appears only if the first load has
            // started by then.
            mainHandler?.postDelayed({ openInput() }, 600)
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers an account that arrived before the fragment was resumed, because onAccount only
        // loads when isResumed is true.
        if (!isInitiated && isAccountInitiated && isAdded && context != null) {
            isInitiated = true
            launchWhenStarted { getComments() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Removes a pending delayed openInput so it cannot run after the view is gone.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * True when the list can still scroll upward, that is, when the first row is not fully at the
     * top.
     */
    fun isLifted(): Boolean = binding.rvContent.canScrollVertically(-1)

    fun refresh() {
        binding.rvContent.smoothScrollToPosition(0)
        // Posting lets the scroll start before the spinner is shown and page 1 is requested.
        binding.swipe.post {
            binding.swipe.isRefreshing = true
            getComments()
        }
    }

    fun openInput(comment: CommentDetails? = null) {
        // Nothing opens before the first load has been triggered.
        if (!isInitiated || !isAdded && context == null) return
        sheetInput = SheetInput(
            accountData = accountData,
            preBody = comment?.body to comment?.stickerImage,
            onSubmit = { msg, st -> if (comment != null) editComment(comment, msg, st) else addComment(msg, st) }
        ).apply { show(this@CommentFragment.childFragmentManager, "SheetInput") }
    }

    fun openChapterReactions() {
        // Does nothing until a list response or a local update has filled chapterEstData.
        val chapterEstData = chapterEstData ?: return
        startActivity(UserListActivity.createIntent(
            context = requireContext(),
            type = UserListActivity.Companion.UserListType.REACT_CHAPTER,
            heads = mainOptions?.heads,
            jsonStr = Json.encodeToString(chapterEstData.reactionEmotes)
        ))
    }

    fun applyCommentFilter(type: SortType) {
        this.sortType = type
        // A new sort always restarts at page 1, so the list is replaced and scrolled to the top.
        getComments(page = 1)
    }

    fun applyCommentUpdate(details: CommentDetails) {
        // Applies changes made on another screen, such as a reply view; it is skipped while the
        // fragment is detached.
        if (isAdded && context != null) commentAdapter.update(details)
    }

    fun applyCommentDelete(details: CommentDetails) {
        if (isAdded && context != null) commentAdapter.delete(details.hashId)
    }

    fun addReactChapter(emote: Emote): Boolean {
        // heads holds CommentParams JSON for series and chapter lists; a missing or unparsable
        // value leaves both ids null.
        val jsonParams = mainOptions?.heads.orEmpty()
        val params = runCatching { Json.decodeFromString<CommentParams>(jsonParams) }.getOrNull()
        val seriesId = params?.seriesId
        val chapterId = params?.chapterId

        // Returns false with a toast when the chapter target is unknown, so the caller can tell
        // whether a request was sent.
        return if (seriesId == null || chapterId == null) {
            requireContext().makeToast(getString(R.string.error_not_ready))
            false
        } else {
            viewModel.reactChapterAdd(seriesId, chapterId, emote)
            true
        }
    }

    fun getCommentData(): List<CommentDetails>? {
        return if (isAdded && context != null) commentAdapter.getCommentData() else null
    }

    private fun addComment(textBody: String, sticker: StickerItem? = null) {
        // A submission with no text and no sticker is ignored without closing the sheet.
        if (textBody.isEmpty() && sticker == null) return
        val account = accountData ?: run {
            requireContext().makeToast(getString(R.string.error_not_ready))
            return
        }

        // While the adapter reports isOnPost, a new comment is refused with the not-ready toast.
        if (commentAdapter.isOnPost()) {
            requireContext().makeToast(getString(R.string.error_not_ready))
            return
        }

        val jsonParams = mainOptions?.heads.orEmpty()
        val params = runCatching { Json.decodeFromString<CommentParams>(jsonParams) }.getOrNull()
        val seriesId = params?.seriesId
        val seriesTitle = params?.seriesTitle?.trim()
        val chapterId = params?.chapterId
        val chapterTitle = params?.chapterTitle?.trim()
        // The temporary id "generated-<ms>" keys the pending row and is passed to commentAdd, so
        // the Pair in addResponse can find that row again.
        val timeMs = "generated-${Utility.getTimeMilliSec()}"
        // Placeholder row built from the account and the decoded params, marked LoadState.ADD so
        // clicks on it are ignored until the server answers.
        val newData = CommentDetails(
            timeMs,
            account.code,
            seriesId,
            chapterId,
            seriesTitle,
            chapterTitle,
            textBody,
            sticker?.image,
            null,
            null,
            Utility.getDateTime(),
            null,
            getString(R.string.time_ago_just_now),
            account.displayName,
            account.profileImage,
            null, null, null, null, null, null, null, null,
            CommentDetails.LoadState.ADD
        )
        val addData = CommentAddRequest(seriesId, seriesTitle, chapterId, chapterTitle, textBody, sticker?.code)

        sheetInput?.dismiss()
        // Inserted at the top as a type-1 entry, the same form that adaptViews uses for comment
        // rows.
        commentAdapter.addData(item = 1 to newData, position = 0)
        binding.rvContent.smoothScrollToPosition(0)
        viewModel.commentAdd(timeMs, addData)
        // Hides the empty view now that the list holds at least the placeholder.
        binding.llEmpty.root.isGone = commentAdapter.itemCount != 0
    }

    private fun editComment(comment: CommentDetails, textBody: String, sticker: StickerItem? = null) {
        val updateData = CommentUpdateRequest(
            comment.hashId,
            textBody,
            sticker?.code,
            sticker?.image
        )

        sheetInput?.dismiss()
        // The row is not changed here; onUpdateResponse applies the new body on Loading and
        // restores the old one on Error.
        viewModel.commentUpdate(comment, updateData)
    }

    private fun onAccount(account: AccountData?) {
        // Accounts are compared by hashCode, and null equals null. A change of account forces a
        // reload even after the first load has run.
        val isEqual = accountData?.hashCode() == account?.hashCode()
        accountData = account
        isAccountInitiated = true

        val adapterOptions = commentAdapter.options
        // Only accountData, extraBottomSpace, withSeries and withChapter are passed on; isPreview,
        // asPost and useTapReaction take the Options constructor defaults, not the values set in
        // onCreate.
        commentAdapter.setOptions(CommentAdapter.Companion.Options(
            accountData = account,
            extraBottomSpace = mainOptions?.extraBottomSpace ?: 0,
            withSeries  = adapterOptions.withSeries,
            withChapter  = adapterOptions.withChapter
        ))

        // Loading waits for the resumed state; if this runs earlier, onResume starts the load
        // instead.
        val isReadyToLoad = isResumed && isAdded && context != null
        if ((!isInitiated || !isEqual) && isReadyToLoad) {
            isInitiated = true
            launchWhenStarted { getComments() }
        }
    }

    private fun getComments(page: Int = 1) {
        // Pages 0 and 1 count as fresh and replace the list; page 2 and later are appended.
        isFreshPage = page < 2

        val jsonParams = mainOptions?.heads.orEmpty()
        val params = runCatching { Json.decodeFromString<CommentParams>(jsonParams) }.getOrNull()
        val seriesId = params?.seriesId
        val chapterId = params?.chapterId

        when (commentType) {
            CommentType.GLOBAL -> viewModel.getDiscover(page)
            CommentType.FOLLOWING -> viewModel.getFollowed(page)
            CommentType.SERIES -> {
                // A series list without a parsed seriesId sends no request and leaves the current
                // state on screen.
                if (seriesId == null) return
                val data = CommentListRequest(seriesId, null, sortType?.id, page)
                viewModel.getComments(data)
            }
            CommentType.CHAPTER -> {
                if (seriesId == null || chapterId == null) return
                val data = CommentListRequest(seriesId, chapterId, sortType?.id, page)
                viewModel.getComments(data)
            }
            CommentType.USER -> {
                // For USER lists heads is the raw user code, not JSON; when it is empty, the
                // viewer's own account code is used.
                val userCode = if (jsonParams.isEmpty()) accountData?.code.orEmpty() else jsonParams
                viewModel.getUserComments(userCode, page)
            }
        }
        if (isFreshPage) binding.rvContent.smoothScrollToPosition(0)
    }

    private fun onCommentsResponse(state: ApiResult<*>) {
        // Local flag copied to the isLoading field at the end, so the scroll listener is unblocked
        // only after a Success or Error.
        val isLoading = state is ApiResult.Loading
        when (state) {
            is ApiResult.Loading -> {
                binding.llEmpty.root.isVisible = false
                binding.llReload.root.isVisible = false
                // Once refreshing, the spinner stays on. Otherwise it starts only for a page-1
                // reload over existing rows; for example, 10 rows and isFreshPage true turns it
                // on.
                binding.swipe.isRefreshing = if (binding.swipe.isRefreshing) binding.swipe.isRefreshing
                else commentAdapter.itemCount > 0 && isFreshPage
                // The centre progress bar appears only for an empty list that is not already
                // showing the swipe spinner.
                binding.progressBar.isVisible = !binding.swipe.isRefreshing && commentAdapter.itemCount < 1
            }
            is ApiResult.Success -> {
                // The whole response goes to the host after the views are updated.
                val data = Event.COMMENTS_DATA to state.response
                when (val response = state.response) {
                    is FeedResponse -> adaptViews(response.data, response.paging)
                    is CommentListResponse -> {
                        // Only series and chapter list responses carry chapter data, and they
                        // overwrite any locally adjusted counts.
                        chapterEstData = response.chapterData
                        adaptViews(response.data, response.paging)
                    }
                    is UserCommentsResponse -> adaptViews(response.data, response.paging)
                }
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false
                isFreshPage = false

                onEvent?.invoke(data)
            }
            is ApiResult.Error -> {
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false

                // A failed first page clears the list and shows the reload view with the error
                // text; a failed later page keeps the rows already loaded.
                if (isFreshPage) {
                    commentAdapter.clearData()
                    binding.llReload.run {
                        tvErrorMessage.text = state.error.message
                        root.isVisible = true
                    }
                }
                isFreshPage = false
            }
        }
        this.isLoading = isLoading
    }

    /**
     * state.first is the temporary id created in addComment.
     */
    private fun onAddResponse(state: Pair<String, ApiResult<CommentAddResponse>>) {
        when (state.second) {
            is ApiResult.Loading -> commentAdapter.getData(state.first)?.let {
                commentAdapter.update(it.copy(loadState = CommentDetails.LoadState.ADD))
            }
            is ApiResult.Success -> commentAdapter.getData(state.first)?.let {
                // The server's comment keeps the placeholder's id, so the adapter can match the
                // row; the server hashId goes in as the second argument.
                val data = (state.second as ApiResult.Success<CommentAddResponse>).response.data.copy(
                    hashId = it.hashId,
                    loadState = null
                )
                val chapterEstData = chapterEstData
                commentAdapter.update(data, (state.second as ApiResult.Success<CommentAddResponse>).response.data.hashId)
                // A commentTotal of 5 becomes 6, and a null total becomes 1; without any chapter
                // data a new ChapterEstData is created with only commentTotal set to 1.
                this.chapterEstData = chapterEstData?.copy(commentTotal = (chapterEstData.commentTotal ?: 0) + 1)
                    ?: ChapterEstData(null, null, null, 1)
                onEvent?.invoke(Pair(Event.EST_CHAPTER_DATA, this.chapterEstData))

                val message = (state.second as ApiResult.Success<CommentAddResponse>).response.message
                if (message.isNotEmpty()) requireContext().makeToast(message)
            }
            is ApiResult.Error -> {
                // On failure the placeholder row is dropped and the empty view is shown again if
                // nothing remains.
                commentAdapter.delete(state.first)
                binding.llEmpty.root.isGone = commentAdapter.itemCount != 0
                requireContext().makeToast((state.second as ApiResult.Error).error.message)
            }
        }
    }

    /**
     * state.first is the comment as it was before the edit, and state.second holds the new
     * content.
     */
    private fun onUpdateResponse(state: Triple<CommentDetails, CommentUpdateRequest, ApiResult<BaseResponse>>) {
        when (state.third) {
            is ApiResult.Loading -> commentAdapter.getData(state.first.hashId)?.let {
                // The new body and sticker are shown straight away, marked EDIT so clicks are
                // ignored while the request runs.
                commentAdapter.update(it.copy(
                    body = state.second.body,
                    stickerImage = state.second.stickerImage,
                    loadState = CommentDetails.LoadState.EDIT
                ))
            }
            is ApiResult.Success -> commentAdapter.getData(state.first.hashId)?.let {
                // Only isEdited and loadState change, because the new content was already applied
                // on Loading.
                commentAdapter.update(it.copy(isEdited = true, loadState = null))
                val message = (state.third as ApiResult.Success<BaseResponse>).response.message
                if (message.isNotEmpty()) requireContext().makeToast(message)
            }
            is ApiResult.Error -> {
                commentAdapter.getData(state.first.hashId)?.let {
                    // Restores the original body and sticker from the snapshot kept in
                    // state.first.
                    commentAdapter.update(it.copy(
                        body = state.first.body,
                        stickerImage = state.first.stickerImage,
                        loadState = null
                    ))
                }
                requireContext().makeToast((state.third as ApiResult.Error).error.message)
            }
        }
    }

    private fun onDeleteResponse(state: Pair<String, ApiResult<BaseResponse>>) {
        when (state.second) {
            is ApiResult.Loading -> commentAdapter.getData(state.first)?.let {
                // The row stays visible but is marked DELETE until the server confirms.
                commentAdapter.update(it.copy(loadState = CommentDetails.LoadState.DELETE))
            }
            is ApiResult.Success -> commentAdapter.getData(state.first)?.let {
                val chapterEstData = chapterEstData
                commentAdapter.delete(state.first)
                // The count drops only when chapterEstData exists, so 6 becomes 5; otherwise it
                // stays null.
                this.chapterEstData = chapterEstData?.copy(commentTotal = (chapterEstData.commentTotal ?: 0) - 1)
                onEvent?.invoke(Pair(Event.EST_CHAPTER_DATA, this.chapterEstData))
                binding.llEmpty.root.isGone = commentAdapter.itemCount != 0

                val message = (state.second as ApiResult.Success<BaseResponse>).response.message
                if (message.isNotEmpty()) requireContext().makeToast(message)
            }
            is ApiResult.Error -> {
                // A failed delete only clears the pending mark, leaving the row as it was.
                commentAdapter.getData(state.first)?.let { commentAdapter.update(it.copy(loadState = null)) }
                requireContext().makeToast((state.second as ApiResult.Error).error.message)
            }
        }
    }

    /**
     * Recomputes the row's reaction data locally instead of reloading. Example: own reaction LIKE
     * with emotes [LIKE 2, LOVE 1] and a new LOVE gives an unchanged total and [LIKE 1, LOVE 2].
     */
    private fun onReactAddResponse(state: Triple<String, Emote?, ApiResult<*>>) {
        when (state.third) {
            is ApiResult.Loading -> commentAdapter.getData(state.first)?.let {
                commentAdapter.update(it.copy(loadState = CommentDetails.LoadState.LOAD))
            }
            is ApiResult.Success -> commentAdapter.getData(state.first)?.let {
                // A null emote from the click is counted as LIKE.
                val emote = state.second ?: Emote.LIKE

                // update reaction total
                val incrementVal = if (it.reactionSelf == null) 1 else 0
                // A first reaction adds 1 to the total; switching from one emote to another keeps
                // the total.
                val reactionTotal = (it.reactionTotal ?: 0) + incrementVal

                // save emotes
                val commentEmotes = (it.reactionEmotes ?: emptyList()).toMutableList()
                val selfReactionEmote = it.reactionSelf?.emote

                // subtract self reaction emote
                if (it.reactionSelf != null) {
                    val currentReactionEmote = commentEmotes.find { it.emote == selfReactionEmote }
                    // The previous own emote loses one count, or its entry is removed when its
                    // count is 1 or less; LIKE 2 becomes LIKE 1, while LIKE 1 disappears.
                    if ((currentReactionEmote?.total ?: 0) > 1) {
                        commentEmotes.map { ReactionEmote(it.emote, if (it.emote == selfReactionEmote) it.total - 1 else it.total) }
                            .run {
                                commentEmotes.clear()
                                commentEmotes.addAll(this)
                            }
                    } else {
                        commentEmotes.removeAll { it.emote == selfReactionEmote }
                    }
                }

                // add new data for new reaction
                if (commentEmotes.firstOrNull { it.emote == emote.id } == null)
                    // A zero entry is added so that the mapping below raises it to 1.
                    commentEmotes.add(ReactionEmote(emote.id, 0))

                // update emotes with new reaction
                val newReactionEmotes = commentEmotes
                    .map { ReactionEmote(it.emote, if(it.emote == emote.id) it.total + 1 else it.total) }
                    .toMutableList()

                // save self reaction emote
                val reactionSelf = ReactionSelf(emote.id, null)

                // update adapter data
                val updateData = it.copy(
                    reactionTotal = reactionTotal,
                    reactionEmotes = newReactionEmotes,
                    reactionSelf = reactionSelf,
                    loadState = null,
                )
                // The own reaction is recorded without a second value, and the pending mark is
                // cleared.
                commentAdapter.update(updateData)
            }
            is ApiResult.Error -> {
                commentAdapter.getData(state.first)?.let {
                    commentAdapter.update(it.copy(loadState = null))
                }
                requireContext().makeToast((state.third as ApiResult.Error).error.message)
            }
        }
    }

    /**
     * Removes the viewer's reaction from the row. Example: total 3, own LOVE, [LIKE 2, LOVE 1]
     * becomes total 2 and [LIKE 2, LOVE 0]; entries that reach 0 are kept here.
     */
    private fun onReactDeleteResponse(state: Pair<String, ApiResult<*>>) {
        when (state.second) {
            is ApiResult.Loading -> commentAdapter.getData(state.first)?.let {
                commentAdapter.update(it.copy(loadState = CommentDetails.LoadState.LOAD))
            }
            is ApiResult.Success -> commentAdapter.getData(state.first)?.let {
                // update reaction total
                val reactionTotal = (it.reactionTotal ?: 0) - 1
                // When there is no own reaction, no emote matches, so only the total goes down.
                val reactionSelf = it.reactionSelf?.emote

                // update emotion total
                val reactionEmotes = (it.reactionEmotes ?: emptyList())
                    .map { ReactionEmote(it.emote, if (it.emote == reactionSelf) it.total - 1 else it.total) }

                // update adapter data
                val updateData = it.copy(
                    reactionTotal = reactionTotal,
                    reactionEmotes = reactionEmotes,
                    reactionSelf = null,
                    loadState = null,
                )
                commentAdapter.update(updateData)
            }
            is ApiResult.Error -> {
                commentAdapter.getData(state.first)?.let {
                    commentAdapter.update(it.copy(loadState = null))
                }
                requireContext().makeToast((state.second as ApiResult.Error).error.message)
            }
        }
    }

    /**
     * Updates chapter-wide reactions in chapterEstData after a chapter reaction succeeds, then
     * reports the new data through onEvent.
     */
    private fun onReactChapterAddResponse(state: Pair<Emote, ApiResult<BaseResponse>>) {
        when (state.second) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                val chapterEstData = chapterEstData
                val emotes = chapterEstData?.reactionEmotes.orEmpty().toMutableList()
                // This test runs before the own reaction is subtracted and compares emote_2 with
                // the Emote itself, unlike the later removal, which compares emote.
                val isLikeChapter = emotes.find { it.emote_2 == state.first } != null

                if (chapterEstData?.reactionSelf != null) {
                    val selfReactionEmote = chapterEstData.reactionSelf.emote
                    val currentEmote = emotes.find { it.emote == selfReactionEmote }

                    // subtract self reaction
                    if (currentEmote != null) {
                        emotes.removeAll { it.emote == selfReactionEmote }
                        // The decremented entry is re-added at the end, so list order can change
                        // after every reaction.
                        emotes.add(currentEmote.copy(total = currentEmote.total - 1))
                    }
                }

                if (isLikeChapter) {
                    // add emote total
                    emotes.find { it.emote_2 == state.first }
                        ?.let {
                            emotes.removeAll { it.emote_2 == state.first }
                            // An existing entry is raised by 1; otherwise the else branch adds the
                            // emote with a count of 1.
                            emotes.add(it.copy(
                                total = it.total + 1
                            ))
                        }
                } else {
                    // add if current emote not found
                    emotes.add(ReactionEmote(
                        emote = state.first.id,
                        total = 1,
                    ))
                }

                // update chapter est data
                this.chapterEstData = if (chapterEstData != null) {
                    // The total grows only on the first chapter reaction; switching emotes keeps
                    // it.
                    val reactionTotal = if (chapterEstData.reactionSelf == null)
                        (chapterEstData.reactionTotal ?: 0) + 1
                    else chapterEstData.reactionTotal
                    // Entries whose count fell to 0 or below are dropped here, unlike in comment
                    // reactions.
                    chapterEstData.copy(
                        reactionTotal = reactionTotal,
                        reactionEmotes = emotes.filter { it.total > 0 },
                        reactionSelf = ReactionSelf(state.first.id, null)
                    ) // update available chapter data
                } else {
                    // Without earlier chapter data, a new ChapterEstData holds one reaction of
                    // this emote and no comment total.
                    ChapterEstData(
                        1,
                        listOf(ReactionEmote(state.first.id, 1)),
                        ReactionSelf(state.first.id, null),
                        null
                    ) // create new chapter data
                }
                onEvent?.invoke(Pair(Event.EST_CHAPTER_DATA, this.chapterEstData))

                val message = (state.second as ApiResult.Success<BaseResponse>).response.message
                if (message.isNotEmpty()) requireContext().makeToast(message)
            }
            is ApiResult.Error -> requireContext().makeToast((state.second as ApiResult.Error).error.message)
        }
    }

    private fun onReportResponse(state: ApiResult<*>) {
        // The blocking loader and the success toast need a BaseActivity host; error toasts use the
        // context and appear under any host.
        val baseActivity = requireActivity() as? BaseActivity
        when (state) {
            is ApiResult.Loading -> baseActivity?.loading?.show()
            is ApiResult.Success -> {
                baseActivity?.loading?.dismiss()
                baseActivity?.makeToast(getString(R.string.reported_success))
            }
            is ApiResult.Error -> {
                baseActivity?.loading?.dismiss()
                requireContext().makeToast(state.error.message)
            }
        }
    }

    /**
     * Turns a page of comments into adapter entries and records paging for the scroll listener.
     */
    private fun adaptViews(data: List<CommentDetails>?, paging: Paging? = null) {
        requestPaging = paging

        val currentPage = paging?.nextPage ?: 0
        // The adapter's currentPage is two less than nextPage: nextPage 3 gives 1, and nextPage 1,
        // 0 or a missing value gives 0.
        commentAdapter.currentPage = if (currentPage <= 1) 0 else currentPage - 2
        val commentData: MutableList<Pair<Int, CommentDetails?>> = mutableListOf()

        commentData.addAll(data?.map { Pair(1, it) } ?: emptyList())
        // When another page exists, a type-0 entry with no comment is appended after the comment
        // rows; an empty page adds none.
        if (commentData.isNotEmpty() && currentPage > 1) commentData.add(Pair(0, null))

        if (isFreshPage) {
            // A fresh page replaces all rows and updates the empty view; later pages are appended
            // without touching the empty view.
            commentAdapter.setData(commentData)
            binding.llEmpty.root.isGone = commentAdapter.itemCount != 0
        } else {
            commentAdapter.addRangeData(commentData)
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Submitting the report sheet goes straight to viewModel.report; its result arrives in
        // onReportResponse.
        sheetReport = SheetReport(requireActivity()) {
            viewModel.report(it)
        }

        // User lists show a different empty message and clear its caption.
        if (commentType == CommentType.USER) with(binding.llEmpty) {
            tvMessage.text = getString(R.string.no_post_yet)
            tvCaption.empty()
        }

        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = commentAdapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll is forwarded to the host, for example so it can lift a toolbar,
                // before any paging checks.
                onEvent?.invoke(Pair(Event.SCROLL, recyclerView))

                // Lists with fewer than 4 entries never request more pages.
                if (commentAdapter.itemCount < 4) return
                val isNextPage = (requestPaging?.nextPage ?: 0) > commentAdapter.currentPage
                val itemPosition = layoutManager.findLastVisibleItemPosition()

                // The next page is requested once the second-to-last entry is the last visible
                // one; for example, with 12 entries this happens at position 10 while nextPage is
                // above the adapter's currentPage.
                if (isNextPage && itemPosition == commentAdapter.itemCount - 2) {
                    if (!isLoading) {
                        // Set here before the request so further scroll events cannot send the
                        // same page again.
                        isLoading = true
                        getComments(requestPaging?.nextPage ?: 0)
                    }
                }
            }
        })
        // Reload and pull-to-refresh both restart from page 1.
        binding.llReload.btnReload.setOnClickListener { getComments() }
        binding.swipe.setOnRefreshListener { getComments() }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            type: CommentType,
            options: Options = Options(),
            onEvent: ((Pair<Event, Any?>) -> Unit)? = null,
        ): CommentFragment {
            // The type id and Options go into the arguments read by onCreate; the callback is kept
            // only as the constructor property.
            return CommentFragment(onEvent).apply {
                arguments = Bundle().apply {
                    putInt("main.intent.extra.EXTRA_COMMENT_TYPE_ID", type.id)
                    putParcelable("main.intent.extra.EXTRA_OPTIONS", options)
                }
            }
        }

        @Parcelize
        data class Options(
            val heads: String? = null,
            val profileMemberCode: String? = null,
            val extraBottomSpace: Int = 0,
            val isOpenInput: Boolean = false,
            val asPost: Boolean = false,
        ) : Parcelable

        /**
         * Event types sent through onEvent, each paired with its payload.
         */
        enum class Event { COMMENTS_DATA, EST_CHAPTER_DATA, SCROLL, REPLY_ADD, REPLY_DETAIL }

        /**
         * The ids are what newInstance stores in the arguments, and onCreate matches them back to
         * entries.
         */
        enum class CommentType(val id: Int) {
            GLOBAL(1),
            FOLLOWING(2),
            SERIES(3),
            CHAPTER(4),
            USER(5);
        }
    }
}
