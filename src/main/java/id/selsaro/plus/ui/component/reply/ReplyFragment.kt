/*
 * Shows one comment as a header row with its replies below it in a paged RecyclerView, and keeps
 * that list in step with the replies API through ReplyViewModel. User actions from ReplyAdapter's
 * click callback, the input sheet and the report sheet call ViewModel methods. The fragment
 * collects the ViewModel's flows, and each handler applies the same pattern: Loading marks the
 * item with a loadState, Error reverts it and shows a toast, and Success writes the final data
 * into the adapter. The first fetch waits until both the account has arrived and the fragment is
 * resumed. Changes to the header are also reported to the host through onEvent.
 */
package id.selsaro.plus.ui.component.reply

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.api.sticker.StickerItem
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.Paging
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.model.ReactionSelf
import id.selsaro.plus.data.model.SortType
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.data.state.ReportContent
import id.selsaro.plus.databinding.FragmentReplyBinding
import id.selsaro.plus.global.Constants
import id.selsaro.plus.ui.adapter.ReplyAdapter
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.user.list.UserListActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetInput
import id.selsaro.plus.ui.sheet.SheetReport
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.Utility
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * The host receives events through onEvent as (Event, payload) pairs. REPLIES_DATA carries the
 * ReplyListResponse, SCROLL carries the RecyclerView, COMMENT_EDITED carries the updated
 * CommentDetails, and COMMENT_REMOVED carries the header as it was before removal.
 */
@AndroidEntryPoint
class ReplyFragment(
    val onEvent: ((Pair<Event, Any?>) -> Unit)? = null
): Hilt_ReplyFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            hashId: String,
            options: Options = Options(),
            onEvent: ((Pair<Event, Any?>) -> Unit)? = null
        ): ReplyFragment {
            val fragment = ReplyFragment(onEvent)
            val bundle = Bundle().apply {
                putString("main.intent.extra.EXTRA_HASH_ID", hashId)
                putParcelable("main.intent.extra.EXTRA_OPTIONS", options)
            }
            fragment.arguments = bundle
            return fragment
        }

        enum class Event { REPLIES_DATA, SCROLL, COMMENT_EDITED, COMMENT_REMOVED }

        /**
         * Display options. profileMemberCode is a member whose avatar taps are ignored.
         * extraBottomSpace is passed on to the adapter. isOpenInput opens the reply sheet shortly
         * after the view is created.
         */
        data class Options(
            val profileMemberCode: String? = null,
            val extraBottomSpace: Int = 0,
            val isOpenInput: Boolean = false
        ): Parcelable {
            override fun describeContents() = 0

            /**
             * The field order written here must match the read order in createFromParcel. The
             * Boolean is stored as an Int: 1 for true and 0 for false, and any non-zero value
             * reads back as true.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(profileMemberCode)
                dest.writeInt(extraBottomSpace)
                dest.writeInt(if (isOpenInput) 1 else 0)
            }

            class Creator: Parcelable.Creator<Options> {
                override fun createFromParcel(parcel: Parcel) = Options(
                    profileMemberCode = parcel.readString(),
                    extraBottomSpace = parcel.readInt(),
                    isOpenInput = parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Options?>(size)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<Options> = Creator()
            }
        }
    }

    @Inject lateinit var preferences: PreferencesManager
    private val viewModel: ReplyViewModel by viewModels()

    private var _binding: FragmentReplyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any use outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var replyAdapter: ReplyAdapter
    private lateinit var hashId: String
    /**
     * Set once by whichever path starts the first fetch, onResume or onAccount. This keeps the
     * initial load from running twice.
     */
    private var isInitiated = false
    private var accountData: AccountData? = null
    /**
     * Becomes true on the first account emission, even a null one. onResume will not load before
     * that.
     */
    private var isAccountInitiated = false

    /**
     * True while a replies request is in flight. The scroll listener checks it so that it does not
     * request the next page twice.
     */
    private var isLoading = false
    private var sheetInput: SheetInput? = null
    /**
     * True while a page-1 request is outstanding. It decides whether a result replaces the list or
     * is appended, and whether an error clears the list.
     */
    private var isFreshPage = true
    /**
     * Paging from the last successful response. The scroll listener reads nextPage from it.
     */
    private var requestPaging: Paging? = null
    private var mainOptions: Options? = null
    /**
     * Created only when isOpenInput is set. Its pending callbacks are removed in onDestroyView.
     */
    private var mainHandler: Handler? = null

    private lateinit var sheetReport: SheetReport
    /**
     * Its id is sent with every replies request, and a null value sends a null sort.
     * applyCommentFilter updates it and reloads.
     */
    var sortType: SortType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the id becomes an empty string and is sent as-is in
        // requests.
        hashId = arguments?.getString("main.intent.extra.EXTRA_HASH_ID") ?: ""
        mainOptions = arguments?.run {
            // API 33 and above use the typed getParcelable overload. Older versions use the
            // untyped one with a safe cast. Either way the result is null if the extra is absent
            // or has another type.
            if (Build.VERSION.SDK_INT >= 33)
                getParcelable("main.intent.extra.EXTRA_OPTIONS", Options::class.java)
            else
                @Suppress("deprecation") getParcelable<Parcelable>("main.intent.extra.EXTRA_OPTIONS") as? Options
        }
        val extraBottomSpace = mainOptions?.extraBottomSpace ?: 0
        // useTapReaction defaults to false when no init data has been cached in preferences.
        val useTapReaction = preferences.lastInitData?.mainConfig?.useTapReaction ?: false
        val options = ReplyAdapter.Companion.Options(
            extraBottomSpace = extraBottomSpace,
            useTapReaction = useTapReaction
        )
        // The adapter passes (ClickType, payload). For reaction clicks the payload is a Pair of
        // (Emote, details). Otherwise it is the ReplyDetails or CommentDetails itself. The three
        // vals below unpack either shape, and each branch returns early when the details type it
        // needs is absent.
        replyAdapter = ReplyAdapter(options) {
            val replyDetails = it.second as? Pair<*, *>
            val details = it.second as? ReplyDetails ?: replyDetails?.second as? ReplyDetails
            val commentDetails = it.second as? CommentDetails
                ?: replyDetails?.second as? CommentDetails
            when(it.first) {
                ReplyAdapter.Companion.ClickType.ACCOUNT_DETAIL -> {
                    val data = details ?: return@ReplyAdapter
                    // Tapping the signed-in user's own avatar, or that of the profileMemberCode
                    // member, does nothing. Any other member opens AccountActivity.
                    val codes = listOf(accountData?.code, mainOptions?.profileMemberCode)
                    codes.forEach { code ->
                        if (code == data.memberCode) return@ReplyAdapter
                    }
                    if (accountData?.code == data.memberCode) return@ReplyAdapter
                    startActivity(AccountActivity.createIntent(requireContext(), data.memberCode))
                }
                ReplyAdapter.Companion.ClickType.HEADER_REACT_ADD -> {
                    val data = commentDetails ?: return@ReplyAdapter
                    // The emote can be null here. The success handler then counts the reaction as
                    // Emote.LIKE.
                    val emote = replyDetails?.first as? Emote
                    viewModel.headerReactAdd(data.hashId, emote)
                }
                ReplyAdapter.Companion.ClickType.HEADER_REACT_DELETE -> {
                    val data = commentDetails ?: return@ReplyAdapter
                    viewModel.headerReactDelete(data.hashId)
                }
                ReplyAdapter.Companion.ClickType.HEADER_REACT_LIST -> {
                    val data = commentDetails ?: return@ReplyAdapter
                    // The reaction breakdown is passed to UserListActivity as a JSON string. The
                    // nullable serializer turns a null list into the JSON literal null instead of
                    // failing.
                    val emotes = Json.encodeToString(
                        ListSerializer(ReactionEmote.serializer()).nullable,
                        data.reactionEmotes
                    )
                    startActivity(UserListActivity.createIntent(
                        requireContext(),
                        UserListActivity.Companion.UserListType.REACT_COMMENT,
                        data.hashId,
                        emotes
                    ))
                }
                ReplyAdapter.Companion.ClickType.HEADER_REPLY_ADD -> {
                    // A new reply is only offered once a header is present. openInput with no
                    // details adds rather than edits.
                    commentDetails ?: return@ReplyAdapter
                    openInput()
                }
                ReplyAdapter.Companion.ClickType.HEADER_OPTION_EDIT -> {
                    val data = commentDetails ?: return@ReplyAdapter
                    openInputHeader(data)
                }
                ReplyAdapter.Companion.ClickType.HEADER_OPTION_DELETE -> {
                    // The delete request is sent only when the user confirms in the dialog.
                    // Cancelling leaves everything untouched.
                    val data = commentDetails ?: return@ReplyAdapter
                    val dialog = DialogConfirm(requireActivity())
                    dialog.titleText = getString(R.string.remove_comment_title)
                    dialog.messageText = getString(R.string.remove_comment_message)
                    dialog.onConfirmClick = {
                        viewModel.headerDelete(data.hashId)
                    }
                    dialog.show()
                }
                ReplyAdapter.Companion.ClickType.HEADER_OPTION_REPORT -> {
                    val data = commentDetails ?: return@ReplyAdapter
                    // The triple is content type id, target hash id and Constants.reportComment.
                    // The reply branch below sends the same third value and differs only in
                    // content type.
                    sheetReport.setData(Triple(
                        ReportContent.COMMENT.id,
                        data.hashId,
                        Constants.reportComment
                    ))
                    sheetReport.show()
                }
                ReplyAdapter.Companion.ClickType.REPLY_ADD -> {
                    details ?: return@ReplyAdapter
                    openInput()
                }
                ReplyAdapter.Companion.ClickType.REACT_ADD -> {
                    val data = details ?: return@ReplyAdapter
                    val emote = replyDetails?.first as? Emote
                    viewModel.reactAdd(data.hashId, emote)
                }
                ReplyAdapter.Companion.ClickType.REACT_DELETE -> {
                    val data = details ?: return@ReplyAdapter
                    viewModel.reactDelete(data.hashId)
                }
                ReplyAdapter.Companion.ClickType.REACT_LIST -> {
                    val data = details ?: return@ReplyAdapter
                    val emotes = Json.encodeToString(
                        ListSerializer(ReactionEmote.serializer()).nullable,
                        data.reactionEmotes
                    )
                    startActivity(UserListActivity.createIntent(
                        requireContext(),
                        UserListActivity.Companion.UserListType.REACT_REPLY,
                        data.hashId,
                        emotes
                    ))
                }
                ReplyAdapter.Companion.ClickType.OPTION_EDIT -> {
                    val data = details ?: return@ReplyAdapter
                    openInput(data)
                }
                ReplyAdapter.Companion.ClickType.OPTION_DELETE -> {
                    val data = details ?: return@ReplyAdapter
                    val dialog = DialogConfirm(requireActivity())
                    dialog.titleText = getString(R.string.remove_reply_title)
                    dialog.messageText = getString(R.string.remove_reply_message)
                    dialog.onConfirmClick = {
                        viewModel.replyDelete(data.hashId)
                    }
                    dialog.show()
                }
                ReplyAdapter.Companion.ClickType.OPTION_REPORT -> {
                    val data = details ?: return@ReplyAdapter
                    sheetReport.setData(Triple(
                        ReportContent.REPLY.id,
                        data.hashId,
                        Constants.reportComment
                    ))
                    sheetReport.show()
                }
                // Paging is driven by the scroll listener in setupViews, not by this click.
                ReplyAdapter.Companion.ClickType.LOAD_MORE -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account LiveData drives onAccount, which can start the first fetch. The adapter
        // already exists from onCreate, so setOptions is safe at this point.
        viewModel.getAccount.observe(viewLifecycleOwner) { onAccount(it) }
        setupViews()

        // Each ViewModel stream has its own handler. Add, update, delete and reaction results are
        // keyed by reply hashId, so the handlers can find the row in the adapter.
        safeCollectFlow(viewModel.repliesResponse) { onRepliesResponse(it) }
        safeCollectFlow(viewModel.addResponse) { onAddResponse(it) }
        safeCollectFlow(viewModel.updateResponse) { onUpdateResponse(it) }
        safeCollectFlow(viewModel.deleteResponse) { onDeleteResponse(it) }
        safeCollectFlow(viewModel.reactAddResponse) { onReactAddResponse(it) }
        safeCollectFlow(viewModel.reactDeleteResponse) { onReactDeleteResponse(it) }
        safeCollectFlow(viewModel.reportAddResponse) { onReportResponse(it) }

        safeCollectFlow(viewModel.headerUpdateResponse) { onHeaderUpdateResponse(it) }
        safeCollectFlow(viewModel.headerDeleteResponse) { onHeaderDeleteResponse(it) }
        safeCollectFlow(viewModel.headerReactAddResponse) { onHeaderReactAddResponse(it) }
        safeCollectFlow(viewModel.headerReactDeleteResponse) { onHeaderReactDeleteResponse(it) }

        // A delay of 600 ms before opening the input sheet. The handler is kept so that
        // onDestroyView can cancel the call if the view goes away first.
        if (mainOptions?.isOpenInput == true) {
            mainHandler = Handler(Looper.getMainLooper())
            mainHandler?.postDelayed({ openInput() }, 600)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only if nothing has loaded yet and the account has already arrived. If the account
        // arrives later, onAccount starts the load instead, because the fragment is then resumed.
        if (isInitiated || !isAccountInitiated) return
        if (isAdded && context != null) {
            isInitiated = true
            launchWhenStarted { getReplies() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drops a pending openInput so that it cannot fire after the view is destroyed.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Page 1, or any value below 2, counts as a fresh load. It scrolls to the top, and its result
     * replaces the list. For example, getReplies(3) leaves isFreshPage false, so that page is
     * appended. This uses binding, so the view must exist.
     */
    private fun getReplies(page: Int = 1) {
        isFreshPage = page < 2
        val request = ReplyListRequest(hashId, sortType?.id, page)
        if (isFreshPage) binding.rvContent.smoothScrollToPosition(0)
        viewModel.getReplies(request)
    }

    /**
     * Returns null only when the fragment is neither added nor attached to a context. Otherwise it
     * returns the adapter's header, which is itself null before the first successful load.
     */
    fun getCommentDetails(): CommentDetails? {
        if (!isAdded && context == null) return null
        return replyAdapter.getHeader()
    }

    /**
     * The sort is kept in sortType for later pages, and the list reloads from page 1 so that the
     * new order replaces the old one.
     */
    fun applyCommentFilter(type: SortType) {
        sortType = type
        getReplies(page = 1)
    }

    /**
     * With details the sheet edits that reply, and without them it adds a new one. Both cases use
     * the same title. The sheet opens pre-filled with the reply's body and sticker image, and it
     * is kept in sheetInput so that addReply and editReply can dismiss it.
     */
    fun openInput(details: ReplyDetails? = null) {
        if (!isAdded && context == null) return
        val title = getString(R.string.add_reply)
        val current = Pair(details?.body, details?.stickerImage)
        sheetInput = SheetInput(accountData, current, title) { text, sticker ->
            if (details != null)
                editReply(details, text, sticker)
            else
                addReply(text, sticker)
        }
        sheetInput?.show(childFragmentManager, "SheetInput")
    }

    /**
     * Same sheet, but it edits the header comment, pre-filled from its body and sticker image.
     */
    private fun openInputHeader(details: CommentDetails) {
        if (!isAdded && context == null) return
        val title = getString(R.string.add_reply)
        val current = Pair(details.body, details.stickerImage)
        sheetInput = SheetInput(accountData, current, title) { text, sticker ->
            editHeader(details, text, sticker)
        }
        sheetInput?.show(childFragmentManager, "SheetInput")
    }

    private fun addReply(textBody: String, sticker: StickerItem? = null) {
        // Submitting with no text and no sticker does nothing, and the sheet stays open.
        if (textBody.isEmpty() && sticker == null) return
        val account = accountData
        // Also refuses while the adapter reports isOnPost or before the first fetch has started.
        // It shows a toast and leaves the sheet open.
        if (account == null || replyAdapter.isOnPost() || !isInitiated) {
            val msgError = getString(R.string.error_not_ready)
            makeToast(requireContext(), msgError)
            return
        }
        // Temporary id for the optimistic item until the server returns the real one
        val hashId = "generated-${Utility.getTimeMilliSec()}"
        // The optimistic row is built from the local account: current date time, a just-now label,
        // and LoadState.ADD. Fields the server fills in are left null.
        val data = ReplyDetails(
            hashId,
            account.code,
            null,
            textBody,
            sticker?.image,
            null,
            Utility.getDateTime(),
            null,
            getString(R.string.time_ago_just_now),
            account.displayName,
            account.profileImage,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ReplyDetails.LoadState.ADD
        )
        // Note the two ids: this.hashId is the parent comment id sent to the server, while the
        // local hashId is the temporary row key passed to replyAdd and echoed back in addResponse.
        val request = ReplyAddRequest(this.hashId, null, textBody, sticker?.code)
        sheetInput?.dismiss()
        // The new row goes in at index 1, directly under the header row that a fresh load places
        // first, with the same type tag 2 that adaptViews uses for replies.
        replyAdapter.addData(Pair(2, data), 1)
        binding.rvContent.smoothScrollToPosition(0)
        viewModel.replyAdd(hashId, request)
        binding.llEmpty.root.isVisible = replyAdapter.itemCount == 0
    }

    /**
     * No local change is made here. onUpdateResponse applies the new text on Loading. The original
     * details travel with the request so that an error can restore them.
     */
    private fun editReply(details: ReplyDetails, textBody: String, sticker: StickerItem? = null) {
        val request = ReplyUpdateRequest(
            details.hashId,
            textBody,
            sticker?.code,
            sticker?.image
        )
        sheetInput?.dismiss()
        viewModel.replyUpdate(details, request)
    }

    /**
     * Mirrors editReply for the header. onHeaderUpdateResponse receives the original
     * CommentDetails for reverting.
     */
    private fun editHeader(details: CommentDetails, textBody: String, sticker: StickerItem? = null) {
        val request = CommentUpdateRequest(
            details.hashId,
            textBody,
            sticker?.code,
            sticker?.image
        )
        sheetInput?.dismiss()
        viewModel.headerUpdate(details, request)
    }

    private fun onAccount(user: AccountData?) {
        // Accounts are compared by hashCode. On the first call both sides can be null, which
        // counts as the same user, so only the !isInitiated check can trigger the load.
        val isUserSame = accountData?.hashCode() == user?.hashCode()
        accountData = user
        isAccountInitiated = true

        // Only accountData and extraBottomSpace are passed here, so useTapReaction takes the
        // Options default instead of the value chosen in onCreate.
        replyAdapter.setOptions(ReplyAdapter.Companion.Options(
            accountData = accountData,
            extraBottomSpace = mainOptions?.extraBottomSpace ?: 0
        ))

        val viewable = isResumed && isAdded && context != null
        // A changed account forces a fresh page-1 load, but only while resumed. Otherwise onResume
        // handles the first load.
        if ((!isInitiated || !isUserSame) && viewable) {
            isInitiated = true
            launchWhenStarted { getReplies() }
        }
    }

    private fun onRepliesResponse(data: ApiResult<ReplyListResponse>) {
        when (data) {
            is ApiResult.Loading -> {
                binding.llEmpty.root.isVisible = false
                binding.llReload.root.isVisible = false
                // An indicator that is already refreshing stays on. Otherwise the swipe indicator
                // appears only for a fresh load over an existing list. So an initial load with 0
                // items shows progressBar instead, and a page-2 load shows neither.
                binding.swipe.isRefreshing = if (!binding.swipe.isRefreshing) {
                    replyAdapter.itemCount > 0 && isFreshPage
                } else true
                binding.progressBar.isVisible = !binding.swipe.isRefreshing && replyAdapter.itemCount < 1

                isLoading = true
            }
            is ApiResult.Error -> {
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false
                // Only a failed fresh load clears the list and shows the reload view. A failed
                // later page keeps the rows already shown, without a message.
                if (isFreshPage) {
                    replyAdapter.clearData()
                    binding.llReload.tvErrorMessage.text = data.error.message
                    binding.llReload.root.isVisible = true
                }
                isFreshPage = false

                isLoading = false
            }
            is ApiResult.Success -> {
                // The host gets the whole response before the list is rebuilt. isFreshPage is
                // reset only after adaptViews, because adaptViews uses it to choose replace or
                // append.
                onEvent?.invoke(Pair(Event.REPLIES_DATA, data.response))
                adaptViews(data.response, data.response.paging)
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false
                isFreshPage = false

                isLoading = false
            }
        }
    }

    /**
     * data.first is the temporary "generated-…" key from addReply. Each branch finds the
     * optimistic row by that key.
     */
    private fun onAddResponse(data: Pair<String, ApiResult<ReplyAddResponse>>) {
        when (data.second) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                replyAdapter.update(oldData.copy(loadState = ReplyDetails.LoadState.ADD))
            }
            is ApiResult.Error -> {
                // On failure the optimistic row is removed, not reverted, and the empty view is
                // re-checked.
                replyAdapter.delete(data.first)
                binding.llEmpty.root.isVisible = replyAdapter.itemCount == 0

                val error = (data.second as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                val response = (data.second as ApiResult.Success).response
                // The server's reply is copied with the temporary hashId kept and loadState
                // cleared. The server's own hashId is passed to update as its second argument.
                val newData = response.data
                    .copy(hashId = oldData.hashId, loadState = null)
                replyAdapter.update(newData, response.data.hashId)

                val header = replyAdapter.getHeader()
                if (header != null) {
                    // The header's reply count goes up by one, with null treated as 0. For
                    // example, 4 becomes 5. The toast appears only when a header exists and the
                    // message is non-empty.
                    val updatedTotal = (header.replyTotal ?: 0) + 1
                    val newHeader = header.copy(replyTotal = updatedTotal)
                    replyAdapter.updateHeader(newHeader)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newHeader))

                    if (response.message.isNotEmpty()) makeToast(requireContext(), response.message)
                }
            }
        }
    }

    /**
     * The triple is the reply as it was before the edit, the request sent, and the result. Loading
     * shows the new body and sticker at once, marked EDIT.
     */
    private fun onUpdateResponse(data: Triple<ReplyDetails, ReplyUpdateRequest, ApiResult<BaseResponse>>) {
        when (data.third) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getData(data.first.hashId)
                oldData ?: return
                val newData = oldData.copy(
                    body = data.second.body,
                    stickerImage = data.second.stickerImage,
                    loadState = ReplyDetails.LoadState.EDIT
                )
                replyAdapter.update(newData)
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getData(data.first.hashId)
                if (oldData != null) {
                    // Restores body and sticker from the pre-edit details, not from the current
                    // row, which still holds the optimistic text.
                    val newData = oldData.copy(
                        body = data.first.body,
                        stickerImage = data.first.stickerImage,
                        loadState = null
                    )
                    replyAdapter.update(newData)
                }
                val error = (data.third as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getData(data.first.hashId)
                oldData ?: return
                val response = (data.third as ApiResult.Success).response
                // Body and sticker were already applied on Loading, so success only sets isEdited
                // and clears the state.
                val newData = oldData.copy(isEdited = true, loadState = null)
                replyAdapter.update(newData)
                if (response.message.isNotEmpty()) makeToast(requireContext(), response.message)
            }
        }
    }

    /**
     * Keyed by reply hashId. Loading marks the row DELETE. Error just clears the mark. Only
     * success removes the row.
     */
    private fun onDeleteResponse(data: Pair<String, ApiResult<BaseResponse>>) {
        when (data.second) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                replyAdapter.update(oldData.copy(loadState = ReplyDetails.LoadState.DELETE))
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getData(data.first)
                if (oldData != null) replyAdapter.update(oldData.copy(loadState = null))

                val error = (data.second as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                val response = (data.second as ApiResult.Success).response
                replyAdapter.delete(data.first)
                val header = replyAdapter.getHeader()
                if (header != null) {
                    // The header's reply count drops by one, for example 5 to 4, and the host is
                    // told through COMMENT_EDITED.
                    val updatedTotal = (header.replyTotal ?: 0) - 1
                    val newHeader = header.copy(replyTotal = updatedTotal)
                    replyAdapter.updateHeader(newHeader)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newHeader))
                }

                binding.llEmpty.root.isVisible = replyAdapter.itemCount == 0
                if (response.message.isNotEmpty()) makeToast(requireContext(), response.message)
            }
        }
    }

    /**
     * The triple is reply hashId, the chosen emote (possibly null) and the result. Loading and
     * Error only toggle LOAD, so counts change only on success.
     */
    private fun onReactAddResponse(data: Triple<String, Emote?, ApiResult<*>>) {
        when (data.third) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                val newData = oldData.copy(loadState = ReplyDetails.LoadState.LOAD)
                replyAdapter.update(newData)
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getData(data.first)
                if (oldData != null) replyAdapter.update(oldData.copy(loadState = null))

                val error = (data.third as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                // The totals are rebuilt locally instead of refetched. A null emote is counted as
                // LIKE.
                val emote = data.second ?: Emote.LIKE
                val emotes = oldData.reactionEmotes.orEmpty().toMutableList()
                val oldSelf = oldData.reactionSelf
                // Withdraw the previous own reaction before counting the new one
                val needAddTotal = if (oldSelf != null) {
                    val emoteId = oldSelf.emote
                    val oldEmote = emotes.firstOrNull { it.emote == emoteId }
                    // An emote whose count would reach 0 is removed instead of decremented. For
                    // example, with LIKE:1 and a self reaction of LIKE, switching to LOVE removes
                    // LIKE and adds LOVE:0, which then becomes LOVE:1.
                    if ((oldEmote?.total ?: 0) > 1) {
                        val newEmotes = emotes.map {
                            ReactionEmote(
                                emote = it.emote,
                                total = if (it.emote == emoteId) it.total - 1 else it.total
                            )
                        }
                        emotes.clear()
                        emotes.addAll(newEmotes)
                    }
                    else emotes.removeAll { it.emote == emoteId }
                    false
                } else true
                // A missing entry is added with 0 so that the increment below brings it to 1.
                // Re-picking the same emote works the same way: LIKE:3 drops to 2 and then rises
                // back to 3.
                if (emotes.none { it.emote == emote.id })
                    emotes.add(ReactionEmote(
                        emote = emote.id,
                        total = 0
                    ))
                val newSelf = ReactionSelf(emote.id, null)
                val newDataTotal = (oldData.reactionTotal ?: 0) + if (needAddTotal) 1 else 0
                val newEmotes = emotes.map {
                    ReactionEmote(
                        emote = it.emote,
                        total = if (it.emote == emote.id) it.total + 1 else it.total
                    )
                }
                val newData = oldData.copy(
                    reactionTotal = newDataTotal,
                    reactionEmotes = newEmotes,
                    reactionSelf = newSelf,
                    loadState = null
                )
                replyAdapter.update(newData)
            }
        }
    }

    /**
     * Removes the user's own reaction from the counts on success.
     */
    private fun onReactDeleteResponse(data: Pair<String, ApiResult<*>>) {
        when (data.second) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                val newData = oldData.copy(loadState = ReplyDetails.LoadState.LOAD)
                replyAdapter.update(newData)
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getData(data.first)
                if (oldData != null) replyAdapter.update(oldData.copy(loadState = null))

                val error = (data.second as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getData(data.first)
                oldData ?: return
                // The overall total and the own emote's count each drop by one. An entry is kept
                // even when it reaches 0. For example, LIKE:1 becomes LIKE:0 and stays in the
                // list.
                val emote = oldData.reactionSelf?.emote
                val newDataTotal = (oldData.reactionTotal ?: 0) - 1
                val oldEmotes = oldData.reactionEmotes.orEmpty()
                val newEmotes = oldEmotes.map {
                    ReactionEmote(
                        emote = it.emote,
                        total = if (it.emote == emote) it.total - 1 else it.total
                    )
                }
                val newData = oldData.copy(
                    reactionTotal = newDataTotal,
                    reactionEmotes = newEmotes,
                    reactionSelf = null,
                    loadState = null
                )
                replyAdapter.update(newData)
            }
        }
    }

    private fun onReportResponse(data: ApiResult<*>) {
        // The loading dialog belongs to the parent activity. If the host is not a BaseActivity
        // there is no dialog, but the toasts still appear.
        val parentActivity = requireActivity() as? BaseActivity
        when (data) {
            is ApiResult.Loading -> {
                parentActivity?.loading?.show()
            }
            is ApiResult.Error -> {
                parentActivity?.loading?.dismiss()
                makeToast(requireContext(), data.error.message)
            }
            is ApiResult.Success -> {
                parentActivity?.loading?.dismiss()
                parentActivity?.also { it ->
                    val message = getString(R.string.reported_success)
                    makeToast(it, message)
                }
            }
        }
    }

    /**
     * Same flow as onUpdateResponse, applied to the header row. Every branch that changes the
     * header also sends COMMENT_EDITED so that the host can mirror it.
     */
    private fun onHeaderUpdateResponse(data: Triple<CommentDetails, CommentUpdateRequest, ApiResult<BaseResponse>>) {
        when (data.third) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val newData = oldData.copy(
                    body = data.second.body,
                    stickerImage = data.second.stickerImage,
                    loadState = CommentDetails.LoadState.EDIT
                )
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getHeader()
                if (oldData != null) {
                    // The revert uses the CommentDetails captured before the edit.
                    val newData = oldData.copy(
                        body = data.first.body,
                        stickerImage = data.first.stickerImage,
                        loadState = null
                    )
                    replyAdapter.updateHeader(newData)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
                }

                val error = (data.third as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val newData = oldData.copy(isEdited = true, loadState = null)
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
        }
    }

    /**
     * Loading marks the header DELETE, and Error clears the mark. The header row is never removed
     * here.
     */
    private fun onHeaderDeleteResponse(data: Pair<String, ApiResult<BaseResponse>>) {
        when (data.second) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val newData = oldData.copy(loadState = CommentDetails.LoadState.DELETE)
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getHeader()
                if (oldData != null) {
                    val newData = oldData.copy(loadState = null)
                    replyAdapter.updateHeader(newData)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
                }

                val error = (data.second as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val response = (data.second as ApiResult.Success).response
                // On success the host receives COMMENT_REMOVED with the header and decides what to
                // do. The server message is shown even when it is empty.
                onEvent?.invoke(Pair(Event.COMMENT_REMOVED, oldData))
                makeToast(requireContext(), response.message)
            }
        }
    }

    /**
     * Same reaction arithmetic as onReactAddResponse, applied to the header. A null emote again
     * counts as LIKE.
     */
    private fun onHeaderReactAddResponse(data: Triple<String, Emote?, ApiResult<*>>) {
        when (data.third) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val newData = oldData.copy(loadState = CommentDetails.LoadState.LOAD)
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getHeader()
                if (oldData != null) {
                    val newData = oldData.copy(loadState = null)
                    replyAdapter.updateHeader(newData)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
                }

                val error = (data.third as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val emote = data.second ?: Emote.LIKE
                val emotes = oldData.reactionEmotes.orEmpty().toMutableList()
                val oldSelf = oldData.reactionSelf
                // Withdraw the previous own reaction before counting the new one
                val needAddTotal = if (oldSelf != null) {
                    val emoteId = oldSelf.emote
                    val oldEmote = emotes.firstOrNull { it.emote == emoteId }
                    if ((oldEmote?.total ?: 0) > 1) {
                        val newEmotes = emotes.map {
                            ReactionEmote(
                                emote = it.emote,
                                total = if (it.emote == emoteId) it.total - 1 else it.total
                            )
                        }
                        emotes.clear()
                        emotes.addAll(newEmotes)
                    }
                    else emotes.removeAll { it.emote == emoteId }
                    false
                } else true
                if (emotes.none { it.emote == emote.id })
                    emotes.add(ReactionEmote(
                        emote = emote.id,
                        total = 0
                    ))
                val newSelf = ReactionSelf(emote.id, null)
                val newDataTotal = (oldData.reactionTotal ?: 0) + if (needAddTotal) 1 else 0
                val newEmotes = emotes.map {
                    ReactionEmote(
                        emote = it.emote,
                        total = if (it.emote == emote.id) it.total + 1 else it.total
                    )
                }
                val newData = oldData.copy(
                    reactionTotal = newDataTotal,
                    reactionEmotes = newEmotes,
                    reactionSelf = newSelf,
                    loadState = null
                )
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
        }
    }

    /**
     * Mirrors onReactDeleteResponse for the header, and reports each change with COMMENT_EDITED.
     */
    private fun onHeaderReactDeleteResponse(data: Pair<String, ApiResult<*>>) {
        when (data.second) {
            is ApiResult.Loading -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val newData = oldData.copy(loadState = CommentDetails.LoadState.LOAD)
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
            is ApiResult.Error -> {
                val oldData = replyAdapter.getHeader()
                if (oldData != null) {
                    val newData = oldData.copy(loadState = null)
                    replyAdapter.updateHeader(newData)
                    onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
                }

                val error = (data.second as ApiResult.Error).error
                makeToast(requireContext(), error.message)
            }
            is ApiResult.Success -> {
                val oldData = replyAdapter.getHeader()
                oldData ?: return
                val emote = oldData.reactionSelf?.emote
                // The total and the own emote's count each drop by one. The emote entry is kept
                // even at 0.
                val newDataTotal = (oldData.reactionTotal ?: 0) - 1
                val oldEmotes = oldData.reactionEmotes.orEmpty()
                val newEmotes = oldEmotes.map {
                    ReactionEmote(
                        emote = it.emote,
                        total = if (it.emote == emote) it.total - 1 else it.total
                    )
                }
                val newData = oldData.copy(
                    reactionTotal = newDataTotal,
                    reactionEmotes = newEmotes,
                    reactionSelf = null,
                    loadState = null
                )
                replyAdapter.updateHeader(newData)
                onEvent?.invoke(Pair(Event.COMMENT_EDITED, newData))
            }
        }
    }

    /**
     * Turns a page of the response into typed rows: 1 for the header, 2 for each reply, and 0 with
     * a null payload as a trailing row when more pages exist.
     */
    private fun adaptViews(response: ReplyListResponse, paging: Paging? = null) {
        requestPaging = paging
        val nextPage = paging?.nextPage ?: 0
        // currentPage is nextPage − 2 when nextPage is above 1, otherwise 0. For example, after
        // page 1 (nextPage 2) it is 0, and after page 2 (nextPage 3) it is 1. When no next page is
        // given, it falls back to 0.
        replyAdapter.currentPage = (nextPage - 2).takeIf { nextPage > 1 } ?: 0

        val data = mutableListOf<Pair<Int, Any?>>()
        val replies = response.data
        // The header row is added only on a fresh load, or when the adapter is empty, so appended
        // pages do not repeat it.
        if (isFreshPage || replyAdapter.itemCount == 0)
            data.add(Pair(1, response.commentData))
        data.addAll(replies?.map { Pair(2, it) }.orEmpty())
        // The trailing type-0 row is appended only if this page produced rows and the server
        // reports a next page above 1.
        if (data.isNotEmpty() && nextPage > 1)
            data.add(Pair(0, null))

        // A fresh load replaces all rows and re-checks the empty view. Later pages are handed to
        // addRangeData to append.
        if (isFreshPage) {
            replyAdapter.setData(data)
            binding.llEmpty.root.isVisible = replyAdapter.itemCount == 0
        } else {
            replyAdapter.addRangeData(data)
        }
    }

    private fun setupViews() {
        val viewManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The sheet calls back with the report data set in the click handler, and that data is
        // passed to viewModel.report.
        sheetReport = SheetReport(requireActivity()) {
            viewModel.report(it)
        }

        binding.apply {
            rvContent.layoutManager = viewManager
            rvContent.adapter = replyAdapter
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The host receives every scroll, even when no page is loaded.
                    onEvent?.invoke(Pair(Event.SCROLL, recyclerView))
                    // Lists shorter than 4 rows never page.
                    if (replyAdapter.itemCount < 4) return
                    val nextPage = requestPaging?.nextPage ?: 0
                    val needLoaded = nextPage > replyAdapter.currentPage
                    val lastVisibleItem = viewManager.findLastVisibleItemPosition()
                    // A load starts when the second-to-last row is exactly the last visible one, a
                    // next page is still due (nextPage > currentPage), and no load is running. For
                    // example, with 12 rows it starts when row 10 is the last visible. isLoading
                    // is set before the call to block repeats until the response clears it.
                    if (needLoaded && lastVisibleItem == replyAdapter.itemCount - 2 && !isLoading){
                        isLoading = true
                        getReplies(nextPage)
                    }
                }
            })
            // Reload and pull-to-refresh both request page 1, so their results replace the list.
            llReload.btnReload.setOnClickListener { getReplies() }
            swipe.setOnRefreshListener { getReplies() }
            llEmpty.tvMessage.text = getString(R.string.empty_reply)
            llEmpty.tvCaption.text = getString(R.string.empty_reply_message)
        }
    }
}
