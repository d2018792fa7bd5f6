package id.selsaro.plus.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.databinding.SheetReplyBinding
import id.selsaro.plus.ui.component.reply.ReplyFragment
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.prettyCount

/**
 * Bottom sheet that hosts a ReplyFragment for the comment given by hashId. It relays that
 * fragment's events to the sheet header, the sort menu and the caller. onCommentData receives the
 * comment with true after a load or an edit, and with false after a removal. When the sheet
 * closes, the last update is sent once more.
 */
class SheetReply(
    private var hashId: String = "",
    private var profileMemberCode: String? = null,
    private val isOpenInput: Boolean = false,
    private val onCommentData: ((CommentDetails, Boolean) -> Unit)? = null,
) : BottomSheetDialogFragment() {
    private var _binding: SheetReplyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the show listener and the sheet callback
     * also go through it, so they must not run after the view is destroyed.
     */
    private val binding get() = _binding!!

    private var accountData: AccountData? = null
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Last comment data sent as an update; onDismiss sends it again, and a deletion clears it.
     */
    private var lateCommentDetails: CommentDetails? = null
    /**
     * Written by the insets listener in onViewCreated with the navigation bar's bottom inset; read
     * when laying out the input placeholder and the list padding.
     */
    var bottomInsets = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates gets its comment and profile back; onCommentData is
        // not restored.
        savedInstanceState?.let {
            // These keys must match the ones written in onSaveInstanceState.
            hashId = it.getString("main.intent.extra.EXTRA_HASH_ID", hashId)
            profileMemberCode = it.getString("main.intent.extra.EXTRA_MEMBER_CODE")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("main.intent.extra.EXTRA_HASH_ID", hashId)
        outState.putString("main.intent.extra.EXTRA_MEMBER_CODE", profileMemberCode)
    }

    companion object {
        /**
         * Tag of the child ReplyFragment; openInput, adaptReplyData and setupViews all look the
         * fragment up by it.
         */
        const val FRAGMENT_TAG = "ReplyFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the sheet view has been laid out and has a height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(MaterialR.id.design_bottom_sheet) as? FrameLayout

            // Without the sheet view, fall back to the usable window height minus system bars
            val height = bottomSheet?.height ?: run {
                val activity = requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val currentMetrics = activity.windowManager.currentWindowMetrics
                    val insets = currentMetrics.windowInsets.getInsets(
                        WindowInsets.Type.systemBars()
                    )
                    val screenHeight = currentMetrics.bounds.height()
                    screenHeight - insets.bottom - insets.top
                } else {
                    val decorView = activity.window.decorView
                    val rootWindowInsets = decorView.rootWindowInsets
                    val compatInsets =
                        WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, decorView)
                    val insets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val screenHeight = activity.resources.displayMetrics.heightPixels
                    screenHeight - insets.bottom - insets.top
                }
            }

            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet_body)
            // Behavior is left null when the sheet view is missing, so the callback below is never
            // added.
            bottomSheet?.let { behavior = BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                // The sheet first shows at 70% of its parent's height, leaving about 30% below the
                // screen edge.
                halfExpandedRatio = 0.7f
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            } }

            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Example: height 2000 and bottomInsets 100 give, while half-expanded, bottom
                    // padding 100 and a bottom margin of 600 - 100 = 500, lifting the placeholder
                    // to the visible edge. Any other state resets both to 0.
                    val heightInput = if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) bottomInsets else 0
                    binding.layoutInputCommentPlaceholder.root.apply {
                        setPadding(paddingLeft, paddingTop, paddingRight, heightInput)
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            (height * 0.3f).toInt() - bottomInsets
                        } else 0
                        layoutParams = params
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // The avatar comes from accountData as it stands at show time, so setAccountData has
            // to be called before show for it to appear.
            binding.layoutInputCommentPlaceholder.avatarSmall.ivProfile
                .loadImage(accountData?.profileImage)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetReplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupInputPlaceholder()

        // Registered after setupViews, so the list padding computed there uses the value
        // bottomInsets held before this listener first fired.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windows ->
            val bottom = windows.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            bottomInsets = bottom
            // CONSUMED keeps the insets from being dispatched to the child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A copy of the last update, flagged as an update, so the caller ends up with the newest
        // comment state.
        lateCommentDetails?.let { comment -> onCommentData?.invoke(comment.copy(), true) }
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        tag?.let {
            // A fragment already under this tag is removed first, so the manager holds one sheet
            // per tag.
            val existing = manager.findFragmentByTag(it)
            if (existing != null) {
                manager.beginTransaction().remove(existing).commit()
            }
        }
        // Showing an instance that is already added is a no-op.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the data only; it is read when the dialog is next shown.
     */
    fun setAccountData(data: AccountData?) {
        accountData = data
    }

    private fun openInput() {
        // Does nothing while the child fragment is not attached under FRAGMENT_TAG.
        val replyFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? ReplyFragment
        replyFragment?.openInput()
    }

    private fun applyCommentUpdate(details: CommentDetails) {
        lateCommentDetails = details
        // A null replyTotal leaves the counter empty.
        binding.containerTopReply.tvReplyNum.text = details.replyTotal?.prettyCount()
        onCommentData?.invoke(details, true)
    }

    /**
     * The caller is told about the deletion before the sheet closes. lateCommentDetails is cleared,
     * so onDismiss does not re-send an earlier update.
     */
    private fun applyCommentDelete(details: CommentDetails) {
        lateCommentDetails = null
        onCommentData?.invoke(details, false)
        dismiss()
    }

    private fun adaptReplyData(data: ReplyListResponse) {
        val commentData = data.commentData
        // The header counter is set here and again below from the same value; the later block also
        // sets its visibility.
        commentData?.let(::applyCommentUpdate)
        val sortTypes = data.sortData ?: emptyList()

        val replyFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? ReplyFragment
        // The child's current sort wins; otherwise the first entry the response marks as default
        // is used, or none.
        val sortType = replyFragment?.sortType ?: sortTypes.firstOrNull { it.isDefault == true }

        binding.containerTopReply.tvReplyNum.apply {
            text = commentData?.replyTotal?.prettyCount()
            // Hidden when the total is null or 0.
            isVisible = (commentData?.replyTotal ?: 0) > 0
        }
        binding.containerTopReply.tvSortType.apply {
            text = sortType?.title
            isVisible = sortType != null
        }
        binding.containerTopReply.ivSort.apply {
            // The listener is replaced on every reply load, so the menu always lists the latest
            // sortTypes.
            setOnClickListener {
                val popup = PopupMenu(
                    requireContext(),
                    this,
                    Gravity.END,
                    0,
                    R.style.ItemPopupMenu
                )
                // Items are added by title only, so the click handler finds the sort type again by
                // title; with duplicate titles the first match wins.
                sortTypes.forEach { popup.menu.add(it.title) }
                popup.setOnMenuItemClickListener { item ->
                    replyFragment?.let { fragment ->
                        val selected = sortTypes.find { it.title == item.title }
                        selected?.let {
                            fragment.applyCommentFilter(it)
                            // Only the chosen item stays checked; the header label switches to the
                            // chosen title.
                            for (index in 0 until popup.menu.size()) {
                                popup.menu.getItem(index).isChecked = false
                            }
                            item.isChecked = true
                            binding.containerTopReply.tvSortType.apply {
                                text = it.title
                                isVisible = true
                            }
                        }
                    }
                    // The click counts as handled even when no sort type or child fragment
                    // matches.
                    true
                }
                popup.show()
            }
            // The sort button is shown only when the response carries at least one sort type.
            isVisible = !data.sortData.isNullOrEmpty()
        }
    }

    private fun setupInputPlaceholder() {
        binding.layoutInputCommentPlaceholder.tvInput.text = getString(R.string.add_reply)
        // The root, the input box and the send icon all do the same thing: ask the child fragment
        // to open its input.
        binding.layoutInputCommentPlaceholder.root.setOnClickListener { openInput() }
        binding.layoutInputCommentPlaceholder.inputContainer.setOnClickListener { openInput() }
        binding.layoutInputCommentPlaceholder.ivSend.setOnClickListener { openInput() }
    }

    private fun setupViews() {
        binding.containerTopReply.ivBack.apply {
            setImageResource(R.drawable.ic_xmark)
            setOnClickListener { dismiss() }
        }

        // List bottom padding is the navigation inset plus the _57sdp dimension, converted to
        // pixels.
        val paddingBottom = bottomInsets.plus(dimenToPx(binding.root, com.intuit.sdp.R.dimen._57sdp))
        val options = ReplyFragment.Companion.Options(
            profileMemberCode,
            paddingBottom,
            isOpenInput
        )

        // Each event's payload is cast to the type its event needs; a payload of another type is
        // dropped silently.
        val replyFragment = ReplyFragment.newInstance(hashId, options) {
            when (it.first) {
                ReplyFragment.Companion.Event.REPLIES_DATA -> {
                    (it.second as? ReplyListResponse)?.let(::adaptReplyData)
                }
                ReplyFragment.Companion.Event.SCROLL -> {
                    (it.second as? RecyclerView)?.let { recyclerView ->
                        val currentState = behavior?.state
                        // canScrollVertically(-1) is true when the list is scrolled away from its
                        // top.
                        val canScroll = recyclerView.canScrollVertically(-1)

                        // The divider marks that content is scrolled under the header.
                        binding.divider.isVisible = canScroll

                        // Nested scrolling on the root is enabled only while the sheet is fully
                        // expanded and the list is off its top; at the top or half-expanded, drags
                        // go to the sheet.
                        binding.root.isNestedScrollingEnabled =
                            currentState == BottomSheetBehavior.STATE_EXPANDED && canScroll
                    }
                }
                ReplyFragment.Companion.Event.COMMENT_EDITED -> {
                    (it.second as? CommentDetails)?.let(::applyCommentUpdate)
                }
                ReplyFragment.Companion.Event.COMMENT_REMOVED -> {
                    (it.second as? CommentDetails)?.let(::applyCommentDelete)
                }
            }
        }


        // replace also removes any ReplyFragment the child manager restored, so only the new
        // instance remains under the tag.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, replyFragment, FRAGMENT_TAG)
            .commit()

        // findFragmentByTag is called right after an async commit, so it finds only a fragment
        // already attached, for example one restored with the child manager, which the replace
        // above then removes.
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
            childFragmentManager.beginTransaction()
                .show(it)
                .commit()
        }
    }
}
