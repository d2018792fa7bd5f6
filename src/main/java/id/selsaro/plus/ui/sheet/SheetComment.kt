/*
 * Runs a bottom sheet dialog that shows a comment list for a series or chapter and, on request, a
 * reply thread stacked above it in the same container. The CommentFragment is placed under
 * FRAGMENT_TAG. The events it sends drive the header views and sort menus, and open replies:
 * scrolling, list data, chapter estimate data, and reply requests. Opening replies adds a
 * ReplyFragment and hides the comment fragment after a delay. dismissOrBack undoes that, or
 * dismisses the sheet and reports chapter estimate data through onChapterEstData when the comment
 * list is on top. The navigation-bar inset is stored in bottomInsets and reused for padding,
 * margins and the fragments' extra bottom space.
 */
package id.selsaro.plus.ui.sheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.LayoutReactionsBinding
import id.selsaro.plus.databinding.SheetCommentBinding
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.CommentType
import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.Event
import id.selsaro.plus.ui.component.reply.ReplyFragment
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.prettyCount

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * params identifies the series or chapter and is serialized to JSON for the comment fragment.
 * isOpenInput is passed on to it. onChapterEstData receives the chapter id, or an empty string
 * when it is null, the estimate data, and the loaded comments or null.
 */
class SheetComment(
    var params: CommentParams = CommentParams(null, null, null, null),
    var isOpenInput: Boolean = false,
    private val onChapterEstData: ((String, ChapterEstData, List<CommentDetails>?) -> Unit)? =
        null
) :
    BottomSheetDialogFragment() {
    private var _binding: SheetCommentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! operator.
     */
    private val binding get() = _binding!!
    private var accountData: AccountData? = null
    /**
     * Assigned in the show listener, so it stays null until the dialog is shown and the
     * design_bottom_sheet frame is found; state checks before that compare against null.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Navigation-bar bottom inset in pixels, written by the insets listener in onViewCreated.
     * setupViews runs before that listener is registered, so it reads whatever value is held then,
     * which is 0 on a fresh instance.
     */
    private var bottomInsets: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates gets its params back; onChapterEstData is not restored.
        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("main.intent.extra.EXTRA_PARAMS", CommentParams::class.java)
            } else {
                getParcelable<Parcelable>("main.intent.extra.EXTRA_PARAMS") as? CommentParams
            }
        }?.let { params = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putParcelable("main.intent.extra.EXTRA_PARAMS", params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnKeyListener { _, keyCode, event ->
            val isBack = keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP
            // Handles only the key release of back. Returning true consumes that release, so the
            // dialog's own back handling does not also act on it.
            if (isBack) {
                val visibleFragment = childFragmentManager.fragments
                    .lastOrNull { it.isAdded && it.isVisible }

                // While the comment list is on top and the sheet is fully expanded, the first back
                // press drops it to half-expanded and the next one reaches dismissOrBack. With a
                // reply thread on top, back always goes to dismissOrBack, which pops the thread.
                if (visibleFragment !is ReplyFragment) {
                    val sheetBehavior = behavior
                    if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        return@setOnKeyListener isBack
                    }
                }

                dismissOrBack()
            }
            isBack
        }

        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            // Prefers the sheet frame's height. Only when the frame is not found does it fall back
            // to the window height minus the top and bottom system bar insets.
            val containerHeight = bottomSheet?.height ?: run {
                @Suppress("DEPRECATION")
                val di = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics = requireActivity().windowManager.currentWindowMetrics
                    val insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
                    metrics.bounds.height() - insets.bottom - insets.top
                } else {
                    val view = requireActivity().window.decorView
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    requireActivity().resources.displayMetrics.heightPixels - insets.bottom - insets.top
                }
                di
            }

            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet_body)
            bottomSheet?.let {
                behavior = BottomSheetBehavior.from(it).apply {
                    skipCollapsed = false
                    // Peek height and half-expanded ratio both use 70 percent of the container.
                    // For a container of 2000 px the peek is 1400 px, and the sheet opens
                    // half-expanded at that height.
                    setPeekHeight((containerHeight * 0.7f).toInt(), true)
                    halfExpandedRatio = 0.7f
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) { /* Not needed */
                }

                // Keeps the input placeholder on the visible part of a partly open sheet. In
                // half-expanded or collapsed state its bottom margin is 30 percent of the
                // container minus bottomInsets: 2000 px and a 48 px inset give a margin of 552 px.
                // Only half-expanded also pads the bottom by the inset. Expanded resets the margin
                // to 0.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val isHaltedHalf =
                        newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED
                    val isHalfExpanded = newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                    val offsetBottom = if (isHalfExpanded) bottomInsets else 0

                    binding.layoutInputCommentPlaceholder.root.apply {
                        updatePadding(bottom = offsetBottom)
                        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                            val activeHeight = (containerHeight * 0.3f).toInt() - bottomInsets
                            bottomMargin = if (isHaltedHalf) activeHeight else 0
                        }
                    }
                }
            })

            // accountData must be set through setAccountData before the dialog is shown, or no
            // profile image is loaded here.
            binding.layoutInputCommentPlaceholder.avatarSmall.ivProfile.loadImage(accountData?.profileImage)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SheetCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only stores the value; it is read when the dialog's show listener runs.
     */
    fun setAccountData(it: AccountData?) {
        this.accountData = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupInputPlaceholder()

        // Records only the navigation-bar bottom inset. Returning CONSUMED stops these insets from
        // being dispatched to the root's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            bottomInsets = bottom
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Removes any fragment already registered under the same tag in the given manager, so a second
     * sheet with that tag does not stack. The removal commit is asynchronous. The isAdded check
     * skips showing this instance again if it is already added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        tag?.let {
            val existingFragment = manager.findFragmentByTag(it)
            if (existingFragment != null) {
                manager.beginTransaction().remove(existingFragment).commit()
            }
        }
        if (!isAdded) super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later binding access throws until onCreateView runs
        // again.
        _binding = null
    }

    /**
     * Builds the header and puts CommentFragment under FRAGMENT_TAG in place of any restored one;
     * the later lookups by that tag depend on this tag.
     */
    private fun setupViews() {
        // The react button appears for any non-null chapterId.
        val isComment = params.chapterId != null
        binding.containerTopComment.ivReact.isVisible = isComment

        binding.containerTopComment.ivClose.setOnClickListener {
            dismissOrBack()
        }

        // Tapping the reaction summary asks the comment fragment to list chapter reactions, only
        // when chapterId is non-empty.
        binding.containerTopComment.llReact.setOnClickListener {
            if (!params.chapterId.isNullOrEmpty()) {
                val commentFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                (commentFragment as? CommentFragment)?.openChapterReactions()
            }
        }

        // The picked emote goes to the comment fragment, and the button is disabled so it cannot
        // be sent twice. adaptEstChapterData enables it again when new estimate data arrives.
        binding.containerTopComment.ivReact.setOnClickListener {
            openReactions { emote ->
                childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                    (it as? CommentFragment)?.let { commentFragment ->
                        commentFragment.addReactChapter(emote)
                        binding.containerTopComment.ivReact.isEnabled = false
                        binding.containerTopComment.ivReact.isClickable = false
                    }
                }
            }
        }

        binding.containerTopReply.ivBack.setOnClickListener {
            dismissOrBack()
        }

        // A null or empty chapterId selects SERIES.
        val commentType = when {
            !params.chapterId.isNullOrEmpty() -> CommentType.CHAPTER
            else -> CommentType.SERIES
        }
        // params travels to the comment fragment as a JSON string, so CommentParams must be
        // serializable with kotlinx.serialization.
        val strParams = Json.encodeToString(params)

        // extraBottomSpace is the current inset plus the _57sdp dimension converted to pixels.
        val options = CommentFragment.Companion.Options(
            heads = strParams,
            extraBottomSpace = bottomInsets + binding.root.dimenToPx(com.intuit.sdp.R.dimen._57sdp),
            isOpenInput = isOpenInput
        )

        val commentFragment = CommentFragment.newInstance(
            type = commentType,
            options = options
        ) {
            // Each event arrives as a pair of event type and payload. A payload whose type does
            // not match its event is ignored.
            val data = it.second
            when (it.first) {
                // The divider shows once the list can scroll up, meaning it is not at its top.
                // Nested scrolling on the root is enabled only when the sheet is fully expanded
                // and the list is scrolled, so a half-expanded sheet keeps it false.
                Event.SCROLL -> if (data is RecyclerView) {
                    val state = behavior?.state
                    val isVisible = data.canScrollVertically(-1)
                    binding.divider.isVisible = isVisible
                    binding.root.isNestedScrollingEnabled =
                        state == BottomSheetBehavior.STATE_EXPANDED && isVisible
                }

                Event.COMMENTS_DATA -> if (data is CommentListResponse) {
                    adaptCommentData(data)
                }

                Event.EST_CHAPTER_DATA -> if (data is ChapterEstData) {
                    adaptEstChapterData(data)
                }

                // REPLY_DETAIL opens the thread with the input closed; REPLY_ADD opens it with the
                // input ready.
                Event.REPLY_DETAIL -> (data as? CommentDetails)?.let {
                    openReplies(it)
                }

                Event.REPLY_ADD -> (data as? CommentDetails)?.let {
                    openReplies(
                        it,
                        isOpenInput = true
                    )
                }
            }
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, commentFragment, FRAGMENT_TAG).commit()
    }

    /**
     * Every part of the placeholder routes to openInput; the placeholder itself never takes text.
     */
    private fun setupInputPlaceholder() {
        binding.layoutInputCommentPlaceholder.root.setOnClickListener {
            openInput()
        }

        binding.layoutInputCommentPlaceholder.inputContainer.setOnClickListener {
            openInput()
        }

        binding.layoutInputCommentPlaceholder.ivSticker.setOnClickListener {
            openInput()
        }

        binding.layoutInputCommentPlaceholder.ivSend.setOnClickListener {
            openInput()
        }
    }

    /**
     * Opens the input in whichever child is on top, meaning the last one that is added and
     * visible. Other fragment types are ignored, and runCatching swallows any exception thrown
     * along the way.
     */
    private fun openInput() {
        runCatching {
            val visibleFragment = childFragmentManager.fragments
                .lastOrNull { it.isAdded && it.isVisible }

            when (visibleFragment) {
                is CommentFragment -> {
                    visibleFragment.openInput()
                }

                is ReplyFragment -> {
                    visibleFragment.openInput()
                }
            }
        }
    }

    /**
     * Either leaves the sheet, when the comment list is on top, or returns from the reply thread
     * to the list. Any exception is swallowed by runCatching.
     */
    private fun dismissOrBack() {
        runCatching {
            val visibleFragment = childFragmentManager.fragments
                .lastOrNull { it.isAdded && it.isVisible }

            when (visibleFragment) {
                is CommentFragment -> {
                    // Reports the latest estimate and loaded comments only when the comment
                    // fragment holds chapterEstData; the sheet is dismissed either way.
                    visibleFragment.chapterEstData?.let { estData ->
                        onChapterEstData?.invoke(
                            params.chapterId ?: "",
                            estData, visibleFragment.getCommentData()
                        )
                    }
                    dismiss()
                }

                is ReplyFragment -> {
                    // Read before the reply fragment is removed, so the edited parent comment can
                    // be passed back into the list.
                    val commentDetails = visibleFragment.getCommentDetails()
                    val transition = TransitionSet().apply {
                        addTransition(Fade())
                        addTransition(
                            Slide(Gravity.END).apply {
                                duration = 580L
                                interpolator = AccelerateDecelerateInterpolator()
                            }
                        )
                        addTarget(binding.containerTopReply.root)
                    }

                    // Animates the reply header out with a fade and a 580 ms slide toward the end
                    // edge, rooted at the comment header.
                    TransitionManager.beginDelayedTransition(
                        binding.containerTopComment.root, transition
                    )

                    binding.containerTopReply.tvReplyNum.isVisible = false
                    binding.containerTopReply.tvSortType.isVisible = false
                    binding.containerTopReply.ivSort.isVisible = false
                    binding.containerTopReply.root.isVisible = false
                    // Reset here; the comment fragment's next SCROLL event sets it again.
                    binding.root.isNestedScrollingEnabled = false

                    childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.also { fragment ->
                        (fragment as? CommentFragment)?.let { comment ->
                            binding.divider.isVisible = comment.isLifted()
                            commentDetails?.let {
                                // copy() hands the list a new instance instead of the object the
                                // reply fragment held.
                                comment.applyCommentUpdate(it.copy())
                            }
                        }
                        // Undoes the hide done in openReplies. If that delayed hide has not run
                        // yet, its isRemoving check stops it.
                        childFragmentManager.beginTransaction().show(fragment).commit()
                    }

                    // Removes the reply fragment with the mirror of the animations used to add it.
                    childFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    ).remove(visibleFragment).commit()
                }
            }
        }
    }

    /**
     * Pushes a reply thread for the comment over the comment list. isOpenInput decides whether the
     * thread opens with its input ready.
     */
    private fun openReplies(
        commentDetails: CommentDetails,
        isOpenInput: Boolean = false
    ) {
        val options = ReplyFragment.Companion.Options(
            extraBottomSpace = bottomInsets + binding.root.dimenToPx(com.intuit.sdp.R.dimen._57sdp),
            isOpenInput = isOpenInput
        )

        // The thread is loaded by hashId. Scroll events update the divider and nested scrolling as
        // for comments. Reply data fills the header. Edits and removals are applied to the comment
        // list.
        val replyFragment = ReplyFragment.newInstance(commentDetails.hashId, options) {
            val data = it.second
            when (it.first) {
                ReplyFragment.Companion.Event.SCROLL -> if (data is RecyclerView) {
                    val state = behavior?.state
                    val isVisible = data.canScrollVertically(-1)
                    binding.divider.isVisible = isVisible
                    binding.root.isNestedScrollingEnabled =
                        state == BottomSheetBehavior.STATE_EXPANDED && isVisible
                }

                ReplyFragment.Companion.Event.REPLIES_DATA -> if (data is ReplyListResponse) {
                    adaptReplyData(data)
                }

                ReplyFragment.Companion.Event.COMMENT_EDITED -> (data as? CommentDetails)?.let {
                    applyCommentUpdate(it)
                }

                ReplyFragment.Companion.Event.COMMENT_REMOVED -> (data as? CommentDetails)?.let {
                    applyCommentDelete(it)
                }
            }
        }

        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTransition(
                Slide(Gravity.END).apply {
                    // The reply header enters with a fade and a 320 ms slide from the end edge.
                    duration = 320L
                    interpolator = AccelerateDecelerateInterpolator()
                }
            )
            addTarget(binding.containerTopReply.root)
        }

        TransitionManager.beginDelayedTransition(
            binding.containerTopComment.root, transition
        )
        binding.containerTopReply.root.isVisible = true

        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.also {
            // The comment fragment stays visible for 400 ms so it sits behind the reply's enter
            // animation, then it is hidden. The guard skips the hide if the reply was already
            // removed or is being removed in that window, because the list would otherwise be
            // hidden after dismissOrBack had shown it.
            Handler(Looper.getMainLooper()).postDelayed({
                if (replyFragment.isAdded && !replyFragment.isRemoving) {
                    childFragmentManager.beginTransaction().hide(it).commit()
                }
            }, 400L)
        }

        // The reply is added on top rather than replacing the list, so the comment fragment keeps
        // its state. With no back stack entry, returning is done only through dismissOrBack.
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
        ).add(R.id.fl_container, replyFragment).commit()
    }

    /**
     * Shows a popup with seven emote buttons; each reports its emote through onEmote and closes
     * the popup.
     */
    private fun openReactions(onEmote: (Emote) -> Unit) {
        val inflater = LayoutInflater.from(binding.root.context)

        val window = PopupWindow(binding.root.context)
        val reactionsLayout = LayoutReactionsBinding.inflate(inflater, binding.root, false).apply {
            ivReact1.setOnClickListener {
                onEmote(Emote.LIKE)
                window.dismiss()
            }

            ivReact2.setOnClickListener {
                onEmote(Emote.LOVE)
                window.dismiss()
            }

            ivReact3.setOnClickListener {
                onEmote(Emote.CARE)
                window.dismiss()
            }

            ivReact4.setOnClickListener {
                onEmote(Emote.HAHA)
                window.dismiss()
            }

            ivReact5.setOnClickListener {
                onEmote(Emote.WOW)
                window.dismiss()
            }

            ivReact6.setOnClickListener {
                onEmote(Emote.SAD)
                window.dismiss()
            }

            ivReact7.setOnClickListener {
                onEmote(Emote.ANGRY)
                window.dismiss()
            }
        }

        window.contentView = reactionsLayout.root
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focusable with a background set, so touches outside and the back key close the popup.
        window.isFocusable = true
        // Positioned relative to ivReact with fixed x and y offsets and TOP gravity.
        window.showAsDropDown(
            binding.containerTopComment.ivReact, -(65), -(316), Gravity.TOP
        )
    }

    /**
     * Does nothing when no CommentFragment is registered under FRAGMENT_TAG; otherwise it updates
     * the list entry and the reply count in the reply header.
     */
    private fun applyCommentUpdate(commentDetails: CommentDetails) {
        val commentFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (commentFragment as? CommentFragment)?.let {
            it.applyCommentUpdate(commentDetails)
            binding.containerTopReply.tvReplyNum.text =
                commentDetails.replyTotal?.prettyCount()
        }
    }

    /**
     * After the parent comment is removed from the list, the reply view is left through
     * dismissOrBack.
     */
    private fun applyCommentDelete(commentDetails: CommentDetails) {
        val commentFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (commentFragment as? CommentFragment)?.let {
            it.applyCommentDelete(commentDetails)
            dismissOrBack()
        }
    }

    /**
     * Fills the reply header from a reply page: the parent comment update, the reply count, the
     * sort label and the sort menu.
     */
    private fun adaptReplyData(data: ReplyListResponse) {
        val commentDetails = data.commentData
        commentDetails?.let {
            applyCommentUpdate(it)
        }

        val sortData = data.sortData ?: emptyList()
        val replyFragment =
            childFragmentManager.fragments.lastOrNull { it.isAdded && it.isVisible } as? ReplyFragment
        // The reply fragment's current sort wins. Otherwise the entry marked default in the
        // response is used, and with neither the label is hidden.
        val sortType = replyFragment?.sortType ?: sortData.find {
            it.isDefault == true
        }

        binding.containerTopReply.tvReplyNum.apply {
            text = commentDetails?.replyTotal?.prettyCount()
            // A null or zero reply total hides the count.
            isVisible = (commentDetails?.replyTotal ?: 0) > 0
        }

        binding.containerTopReply.tvSortType.apply {
            text = sortType?.title
            isVisible = sortType != null
        }

        binding.containerTopReply.ivSort.apply {
            // Set again on every data event, so the menu uses the sortData and fragment captured
            // by the latest call. Selections are matched by title, so duplicate titles resolve to
            // the first entry.
            setOnClickListener {
                val popup = PopupMenu(
                    requireContext(), binding.containerTopReply.ivSort, Gravity.END, 0, R.style.ItemPopupMenu
                ).apply {
                    sortData.forEach { sort ->
                        menu.add(sort.title)
                    }

                    setOnMenuItemClickListener { item ->
                        replyFragment?.let {
                            val sort = sortData.find { it.title == item.title }
                            if (sort != null) {
                                it.applyCommentFilter(sort)
                                val menu = this@apply.menu
                                // Every item is unchecked before the chosen one is checked, so at
                                // most one is marked.
                                for (i in 0 until menu.size()) {
                                    val menuItem = menu.getItem(i)
                                    menuItem.isChecked = false
                                }

                                item.isChecked = true
                                binding.containerTopReply.tvSortType.apply {
                                    text = sort.title
                                    isVisible = true
                                }
                            }
                        }
                        true
                    }
                }
                popup.show()
            }

            // The sort button is hidden when sortData is null or empty.
            isVisible = !data.sortData.isNullOrEmpty()
        }
    }

    /**
     * Fills the comment header from a list page. Chapter data is applied without a callback here
     * and reported once at the end together with the comments.
     */
    private fun adaptCommentData(data: CommentListResponse) {
        val sortData = data.sortData ?: emptyList()
        val commentFragment =
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? CommentFragment
        // The sort is found the same way as for replies: the comment fragment's current sort,
        // otherwise the response default.
        val sortType = commentFragment?.sortType ?: sortData.find {
            it.isDefault == true
        }

        val chapterData = data.chapterData

        chapterData?.let {
            // invokeParams is false so the callback does not fire twice; the invoke below sends
            // the same data along with the comment list.
            adaptEstChapterData(it, false)
        }

        binding.containerTopComment.tvSortType.apply {
            text = sortType?.title
            isVisible = sortType != null
        }

        binding.containerTopComment.ivSort.apply {
            setOnClickListener {
                val popup = PopupMenu(
                    requireContext(), binding.containerTopComment.ivSort, Gravity.END, 0, R.style.ItemPopupMenu
                ).apply {
                    sortData.forEach { sort ->
                        menu.add(sort.title)
                    }

                    setOnMenuItemClickListener { item ->
                        commentFragment?.let {
                            val sort = sortData.find { it.title == item.title }
                            if (sort != null) {
                                it.applyCommentFilter(sort)
                                val menu = this@apply.menu
                                for (i in 0 until menu.size()) {
                                    val menuItem = menu.getItem(i)
                                    menuItem.isChecked = false
                                }

                                item.isChecked = true
                                binding.containerTopComment.tvSortType.apply {
                                    text = sort.title
                                    isVisible = true
                                }
                            }
                        }
                        true
                    }
                }
                popup.show()
            }
            isVisible = !data.sortData.isNullOrEmpty()
        }

        if (chapterData != null) {
            this.onChapterEstData?.invoke(this.params.chapterId ?: "", chapterData, data.data)
        }
    }

    /**
     * Fills the chapter header: comment count, up to three top reaction icons, the reaction total
     * and the user's own reaction. invokeParams decides whether onChapterEstData is also called,
     * without comments.
     */
    private fun adaptEstChapterData(data: ChapterEstData, invokeParams: Boolean = true) {
        // Sorted by total, highest first. For LOVE 5, LIKE 3 and WOW 0 the icons are LOVE, LIKE,
        // WOW, visibleReactions is 2, and the third slot is hidden.
        val sortReactions =
            (data.reactionEmotes ?: emptyList()).sortedByDescending { it.total }
        val visibleReactions = sortReactions.count { it.total > 0 }

        binding.containerTopComment.tvCommentNum.apply {
            text = data.commentTotal?.prettyCount()
            isVisible = (data.commentTotal ?: 0) > 0
        }

        // A missing slot falls back to the like drawable; its frame is hidden by the counts below
        // anyway.
        binding.containerTopComment.ivReact1.setImageResource(
            sortReactions.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like
        )
        binding.containerTopComment.ivReact2.setImageResource(
            sortReactions.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like
        )
        binding.containerTopComment.ivReact3.setImageResource(
            sortReactions.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like
        )

        binding.containerTopComment.flReact1.isVisible = visibleReactions > 0
        binding.containerTopComment.flReact2.isVisible = visibleReactions > 1
        binding.containerTopComment.flReact3.isVisible = visibleReactions > 2
        binding.containerTopComment.tvReactNum.text =
            data.reactionTotal?.prettyCount()

        // Fades the reaction summary and comment count in or out as their visibility changes.
        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTarget(binding.containerTopComment.llReact)
            addTarget(binding.containerTopComment.tvCommentNum)
        }
        TransitionManager.beginDelayedTransition(binding.containerTopComment.root, transition)
        binding.containerTopComment.llReact.isVisible = (data.reactionTotal ?: 0) > 0
        // Enables the react button again after a pick had disabled it.
        binding.containerTopComment.ivReact.apply {
            isEnabled = true
            isClickable = true
        }
        // The generic icon shows only when there is a reaction total but no per-emote breakdown.
        binding.containerTopComment.ivReact0.isVisible = (data.reactionTotal
            ?: 0) > 0 && sortReactions.isEmpty()

        data.reactionSelf?.let {
            // The user's reaction id is matched to an Emote, and an unknown id falls back to LIKE.
            // The tint is cleared so the emote keeps its own colors. With no own reaction, a
            // thumbs-up tinted with the mono attribute color is shown.
            val emote = Emote.entries.find { emote -> emote.id == it.emote } ?: Emote.LIKE
            binding.containerTopComment.ivReact.apply {
                ImageViewCompat.setImageTintList(this, null)
                setImageResource(emote.resId)
            }
        } ?: run {
            binding.containerTopComment.ivReact.setImageResource(R.drawable.ic_thumbs_up)
            ImageViewCompat.setImageTintList(
                binding.containerTopComment.ivReact,
                ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.mono))
            )
        }

        if (invokeParams) {
            this.onChapterEstData?.invoke(this.params.chapterId ?: "", data, null)
        }
    }

    companion object {
        /**
         * Every lookup of the comment fragment in this sheet uses this tag.
         */
        const val FRAGMENT_TAG = "CommentFragment"
    }
}
