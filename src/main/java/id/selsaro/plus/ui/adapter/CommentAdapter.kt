/*
 * Shows a list of comment rows and "load more" rows in a RecyclerView, and sends every user action
 * to one callback as a Pair of a ClickType and its payload. The list is stored as Pairs of a view
 * type and its data. The first element picks the view holder and the second is a CommentDetails
 * for comment rows. The caller fills the list with setData, appends pages with addRangeData, and
 * changes single rows with update and delete, which find a comment by hashId. The shared Options
 * object decides which parts of a row are drawn and which menu entries appear.
 */
package id.selsaro.plus.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.details.CommentDetails.LoadState
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.ItemCommentBinding
import id.selsaro.plus.databinding.ItemLoadMoreBinding
import id.selsaro.plus.databinding.LayoutReactionsBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.empty
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.getTimeAgo
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.prettyCount
import id.selsaro.plus.utils.Extension.shortenChapterName

/**
 * The callback gets a CommentDetails for most actions, a Pair of an Emote and a CommentDetails for
 * REACT_ADD, and null for LOAD_MORE.
 */
class CommentAdapter(
    val options: Options = Options(),
    private val onItemClick: (Pair<ClickType, Any?>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        enum class ClickType {
            ACCOUNT_DETAIL, SERIES, BADGE,
            REPLY_ADD, REPLY_DETAIL,
            REACT_ADD, REACT_DELETE, REACT_LIST,
            OPTION_EDIT, OPTION_DELETE, OPTION_REPORT,
            LOAD_MORE
        }

        /**
         * Holders read these fields every time they bind, so a change to the same instance shows
         * up on the next bind of a row.
         */
        data class Options(
            var accountData: AccountData? = null,
            var extraBottomSpace: Int = 0,
            var withSeries: Boolean = true,
            var withChapter: Boolean = true,
            var isPreview: Boolean = false,
            //Khusus untuk comment as post ;'-(
            var asPost: Boolean = false,
            var useTapReaction: Boolean = false
        )

        /**
         * These values are both the Int stored in each list Pair and the RecyclerView view type,
         * so a Pair whose Int is neither of them gets an empty holder.
         */
        const val TYPE_LOAD_MORE = 0
        const val TYPE_COMMENT = 1
        /**
         * A row changed with this payload is rebound in place through the three-argument
         * onBindViewHolder.
         */
        const val PAYLOAD_UPDATE = "payload_update"
    }

    /**
     * Set to 1 by setData and raised by one for each non-empty page added by addRangeData;
     * clearData leaves it unchanged.
     */
    var currentPage = 0

    /**
     * Each entry is a Pair of a view type and its data, in display order.
     */
    private val listItem = mutableListOf<Pair<Int, Any?>>()

    /**
     * The default position is evaluated at call time, so leaving it out appends after the current
     * last row.
     */
    fun addData(item: Pair<Int, Any?>, position: Int = listItem.size) {
        listItem.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Replaces the whole list and counts it as page 1, even when the list is empty.
     */
    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
        currentPage = 1
    }

    /*Tambah data array list.*/
    fun addRangeData(list: List<Pair<Int, Any?>>) {
        // An empty page changes nothing, so the page counter is not raised and any load-more row
        // stays in place.
        if (list.isEmpty()) return
        listItem.apply {
            // The indices are taken before the load-more rows are filtered out, so they match the
            // positions RecyclerView still shows.
            val loadMorePositions = indices.filter { this[it].first == TYPE_LOAD_MORE }
            val tmp = filter { it.first != TYPE_LOAD_MORE }
            clear()
            addAll(tmp)
            // Removals are reported from the highest index down, so each index is still valid when
            // it is reported. For example, load-more rows at 3 and 5 are reported as 5, then 3.
            loadMorePositions.asReversed().forEach { notifyItemRemoved(it) }
            // The new page is reported from the old end, taken before it is added.
            val insertPosition = size
            addAll(size, list)
            notifyItemRangeInserted(insertPosition, list.size)
        }
        currentPage++
    }

    /**
     * Returns only a comment row whose hashId matches, so load-more rows and non-comment data are
     * skipped.
     */
    fun getData(hashId: String): CommentDetails? {
        return listItem.firstOrNull {
            val data = it.second as? CommentDetails
            return@firstOrNull it.first == TYPE_COMMENT
                    && data?.hashId == hashId
        }?.second as? CommentDetails
    }

    /**
     * Collects the data of every row that holds a CommentDetails, whatever its view type, and
     * keeps the list order.
     */
    fun getCommentData(): List<CommentDetails> {
        return listItem.mapNotNull {
            return@mapNotNull it.second as? CommentDetails
        }
    }

    /**
     * The row keeps its position. When newHashId is given, the stored copy carries that id, so
     * later lookups must use newHashId.
     */
    fun update(item: CommentDetails, newHashId: String? = null) {
        val i = listItem.indexOfFirst {
            val data = it.second as? CommentDetails
            return@indexOfFirst it.first == TYPE_COMMENT
                    && data?.hashId == item.hashId
        }
        if (i < 0) return
        listItem[i] = Pair(TYPE_COMMENT, if (newHashId != null) item.copy(hashId = newHashId) else item)
        notifyItemChanged(i, PAYLOAD_UPDATE)
    }

    /**
     * Returns false and reports no change when no comment row has this hashId.
     */
    fun delete(hashId: String): Boolean {
        val i = listItem.indexOfFirst {
            val data = it.second as? CommentDetails
            return@indexOfFirst it.first == TYPE_COMMENT
                    && data?.hashId == hashId
        }
        if (i < 0) return false
        listItem.removeAt(i)
        notifyItemRemoved(i)
        return true
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    /**
     * True when any comment has a pending state other than LOAD, for example ADD, EDIT or DELETE.
     */
    fun isOnPost(): Boolean {
        return listItem.any {
            val data = it.second as? CommentDetails
            return@any data?.loadState != null && data.loadState != LoadState.LOAD
        }
    }

    /**
     * Copies only accountData, extraBottomSpace, withSeries and withChapter into the existing
     * instance. isPreview, asPost and useTapReaction keep their values, and no rows are rebound
     * here.
     */
    fun setOptions(newOptions: Options) {
        options.accountData = newOptions.accountData
        options.extraBottomSpace = newOptions.extraBottomSpace
        options.withSeries = newOptions.withSeries
        options.withChapter = newOptions.withChapter
    }

    /**
     * Shared by both onBindViewHolder overloads, so a payload update and a full bind draw a row
     * the same way.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Only the last row gets the extra space below it. The margin is reset to 0 on the
            // other rows because holders are recycled.
            it.bottomMargin = if (position == listItem.lastIndex) options.extraBottomSpace else 0
            itemView.layoutParams = it
        }
        val data = listItem[position]
        when (data.first) {
            TYPE_LOAD_MORE -> (holder as? LoadMoreHolder)?.bindItem()
            // A comment row whose data is not a CommentDetails is left unbound.
            TYPE_COMMENT -> (holder as? CommentHolder)?.bindItem(data.second as? CommentDetails ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOAD_MORE -> LoadMoreHolder(
                ItemLoadMoreBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_COMMENT -> CommentHolder(
                ItemCommentBinding.inflate(layoutInflater, parent, false)
            )
            else -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {

            }
        }
    }

    override fun getItemCount(): Int = listItem.size

    /**
     * Reads the stored Int, which onCreateViewHolder then uses to pick the holder class.
     */
    override fun getItemViewType(position: Int): Int = listItem[position].first

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * RecyclerView may merge several payloads for one row. Each PAYLOAD_UPDATE causes a rebind,
     * and any other payload is ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which the base class sends to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)
        for (payload in payloads) {
            if (payload == PAYLOAD_UPDATE) bindItem(holder, position)
        }
    }

    inner class LoadMoreHolder(
        val binding: ItemLoadMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, so the space is shown whenever the view is created, not on each
         * bind.
         */
        init {
            binding.vSpaceNavigation.isVisible = true
        }

        fun bindItem() {
            binding.tvLoadMore.setOnClickListener {
                onItemClick(Pair(ClickType.LOAD_MORE, null))
            }
        }

    }

    inner class CommentHolder(
        val binding: ItemCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows a picker of seven emotes above the react label. A pick sends REACT_ADD with that
         * emote and closes the popup.
         */
        private fun openReactions(data: CommentDetails) {
            val layoutInflater = LayoutInflater.from(binding.root.context)
            val popupWindow = PopupWindow(binding.root.context)
            val reactionBinding = LayoutReactionsBinding.inflate(
                layoutInflater, binding.root, false
            )
            // Taken when the popup opens, so the dismiss check below uses the state from before
            // any pick.
            val selected = data.reactionSelf != null
            // Set by any pick before dismiss() runs, which lets the dismiss listener tell a pick
            // from a plain close.
            var emote: Emote? = null

            reactionBinding.ivReact1.setOnClickListener {
                emote = Emote.LIKE
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LIKE, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact2.setOnClickListener {
                emote = Emote.LOVE
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LOVE, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact3.setOnClickListener {
                emote = Emote.CARE
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.CARE, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact4.setOnClickListener {
                emote = Emote.HAHA
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.HAHA, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact5.setOnClickListener {
                emote = Emote.WOW
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.WOW, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact6.setOnClickListener {
                emote = Emote.SAD
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.SAD, data)))
                popupWindow.dismiss()
            }

            reactionBinding.ivReact7.setOnClickListener {
                emote = Emote.ANGRY
                onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.ANGRY, data)))
                popupWindow.dismiss()
            }

            popupWindow.apply {
                contentView = reactionBinding.root
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Focusable lets a touch outside the popup close it, which also runs the dismiss
                // listener.
                isFocusable = true
                showAsDropDown(binding.tvReact, -65, -316, Gravity.TOP)
                setOnDismissListener {
                    // Closing without a pick on an unreacted comment adds a like
                    if (emote == null && !selected) {
                        onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LIKE, data)))
                    }
                }
            }
        }

        /**
         * Redraws every part of a recycled row from data, resetting each view so nothing from an
         * earlier comment remains.
         */
        fun bindItem(data: CommentDetails) {
            val disabledColor = binding.root.context.getColorFromAttr(R.attr.greyDarkColor)
            val reactTitle = binding.root.context.getString(R.string.react_it)
            val edited = binding.root.context.getString(R.string.edited)
            val edit = binding.root.context.getString(R.string.edit)
            val delete = binding.root.context.getString(R.string.delete)
            val report = binding.root.context.getString(R.string.report_it)

            val seriesName = data.seriesTitle?.trim()
            val chapterName = data.chapterTitle?.shortenChapterName()
            // The relative time from the server is used when present. Otherwise it is worked out
            // from createdAt.
            val createdAt = if (!data.relativeTime.isNullOrEmpty()) data.relativeTime
            else binding.root.context.getTimeAgo(data.createdAt)

            val selfEmotion = data.reactionSelf?.emote
            // Finds the viewer's own reaction by matching its id to an Emote. An unknown or
            // missing id gives null, and the label then shows the default like title.
            val emote = Emote.entries.firstOrNull {
                it.id == selfEmotion
            }
            // Sorted by total, highest first, so the three icons show the most used emotes.
            val emotes = data.reactionEmotes
                ?.sortedByDescending { it.total } ?: listOf()
            // Counts emotes with a positive total. For example, totals LOVE 5, WOW 0 and LIKE 2
            // sort to LOVE, LIKE, WOW and give 2, so only the first two icon frames are shown.
            val emoteTotalJust = data.reactionEmotes
                ?.filter { it.total > 0 }?.size ?: 0

            // Used below as the top padding when the row is drawn as a post.
            val shortLine = binding.root.dimenToPx(com.intuit.sdp.R.dimen._8sdp)
            // Runs once, before the next draw, when flLine has been measured, so the corner view
            // gets the same width as the line.
            binding.flLine.doOnPreDraw {
                binding.rlCorner.updateLayoutParams {
                    width = binding.flLine.width
                }
            }

            binding.avatarRegular.ivProfile.loadImage(data.memberProfileImage)
            binding.tvPinned.text = data.pinnedInfo
            binding.llPinned.isVisible = !data.pinnedInfo.isNullOrEmpty()

            binding.displayName.tvDisplayName.text = data.memberDisplayName
            binding.displayName.ivBadgePremium.isVisible = data.memberIsSubscribed == true
            binding.displayName.ivBadgePremium.setOnClickListener {
                onItemClick(Pair(ClickType.BADGE, data))
            }

            binding.tvRelativeTime.text = createdAt +
                    if (data.isEdited == true) " \u00B7 ($edited)"
                    else ""

            val onSeries = options.withSeries && !seriesName.isNullOrEmpty()
            binding.tvSeriesName.text = if (onSeries) " \u00B7 $seriesName" else ""
            binding.tvSeriesName.setOnClickListener {
                onItemClick(Pair(ClickType.SERIES, data))
            }

            val onChapter = options.withChapter && !chapterName.isNullOrEmpty()
            binding.tvChapterName.text = if (onChapter) " \u00B7 $chapterName" else ""

            binding.tvBody.text = data.body
            binding.tvBody.isVisible = !data.body.isNullOrEmpty()

            binding.ivSticker.loadImage(data.stickerImage)
            binding.ivSticker.isVisible = !data.stickerImage.isNullOrEmpty()

            // A missing replyTotal counts as 0. The reply link and the thread line are shown only
            // when there is at least one reply.
            if ((data.replyTotal ?: 0) > 0) {
                binding.tvReplies.text = binding.root.context.getString(
                    R.string.replies_of, "${data.replyTotal}"
                )
                binding.llOpenReply.isVisible = true
                binding.flLine.isVisible = true
            } else {
                binding.tvReplies.empty()
                binding.llOpenReply.isVisible = false
                binding.flLine.isVisible = false
            }

            // The grey color and semibold font are set first, so only the reacted case below
            // changes them.
            binding.tvReact.setTextColor(disabledColor)
            binding.tvReact.typeface = ResourcesCompat.getFont(
                binding.root.context, R.font.nunito_sans_semibold
            )
            // Any pending state replaces the react label with a progress text. The viewer's own
            // emote or the like title is shown only when loadState is null.
            when (data.loadState) {
                LoadState.ADD -> {
                    binding.tvReact.text = binding.root.context.getString(R.string.adding)
                }

                LoadState.EDIT -> {
                    binding.tvReact.text = binding.root.context.getString(R.string.updating)
                }

                LoadState.DELETE -> {
                    binding.tvReact.text = binding.root.context.getString(R.string.removing)
                }

                LoadState.LOAD -> {
                    binding.tvReact.text = binding.root.context.getString(R.string.loading)
                }

                else -> {
                    if (emote != null) {
                        val textColor = ContextCompat.getColor(binding.root.context, emote.colorId)
                        binding.tvReact.typeface = ResourcesCompat.getFont(
                            binding.root.context, R.font.nunito_sans_bold
                        )
                        binding.tvReact.setTextColor(textColor)
                        binding.tvReact.text = emote.title
                    } else {
                        binding.tvReact.text = Emote.LIKE.title
                    }
                }
            }

            // Missing entries fall back to the like icon, but the frames below hide any icon
            // beyond the count of used emotes.
            binding.ivReact1.setImageResource(
                emotes.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact2.setImageResource(
                emotes.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact3.setImageResource(
                emotes.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like
            )

            binding.flReact1.isVisible = emoteTotalJust > 0
            binding.flReact2.isVisible = emoteTotalJust > 1
            binding.flReact3.isVisible = emoteTotalJust > 2

            binding.tvReactNum.text = data.reactionTotal?.prettyCount() ?: ""
            // INVISIBLE rather than GONE keeps the space of the reaction summary when the total is
            // zero or missing.
            binding.llReact.visibility =
                View.VISIBLE.takeIf { (data.reactionTotal ?: 0) > 0 } ?: View.INVISIBLE

            binding.displayName.root.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }
            binding.avatarRegular.root.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }
            // Hidden only when the viewer wrote this comment and the list is a preview.
            binding.ivOptions.isVisible =
                !(options.accountData?.code == data.memberCode && options.isPreview)
            binding.divider.isVisible = options.asPost
            binding.root.updatePaddingRelative(top = if (options.asPost) shortLine else 0)

            binding.ivOptions.setOnClickListener {
                val menu = PopupMenu(
                    binding.root.context,
                    it,
                    Gravity.END,
                    0,
                    R.style.ItemPopupMenu
                )
                // The menu entries are later matched by their title strings, so each action
                // depends on its label text.
                menu.menu.clear()
                if (!options.isPreview) menu.menu.add(reactTitle)
                // The viewer's own comment outside a preview gets edit and delete. Every other
                // case, a preview included, gets report instead.
                if (options.accountData?.code == data.memberCode && !options.isPreview) {
                    menu.menu.add(edit)
                    menu.menu.add(delete)
                } else {
                    menu.menu.add(report)
                }
                menu.setOnMenuItemClickListener { item ->
                    when (item.title) {
                        reactTitle -> openReactions(data)
                        edit -> onItemClick(Pair(ClickType.OPTION_EDIT, data))
                        delete -> onItemClick(Pair(ClickType.OPTION_DELETE, data))
                        report -> onItemClick(Pair(ClickType.OPTION_REPORT, data))
                    }
                    return@setOnMenuItemClickListener true
                }
                menu.show()
            }

            binding.tvReact.setOnClickListener {
                // Taps do nothing while the comment has any pending state, which stops repeated
                // requests.
                if (data.loadState != null) return@setOnClickListener
                // A tap when the viewer has already reacted asks for the reaction to be removed,
                // whatever the emote was.
                if (!data.reactionSelf?.emote.isNullOrEmpty()) {
                    onItemClick(Pair(ClickType.REACT_DELETE, data))
                    return@setOnClickListener
                }
                // When tap reactions are off, a tap adds a like at once; otherwise it opens the
                // picker.
                if (!options.useTapReaction) {
                    onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LIKE, data)))
                } else {
                    openReactions(data)
                }
            }
            // A long press opens the picker in every state, including while a request is pending.
            binding.tvReact.setOnLongClickListener {
                openReactions(data)
                return@setOnLongClickListener true
            }
            binding.llReact.setOnClickListener {
                onItemClick(Pair(ClickType.REACT_LIST, data))
            }
            binding.tvReply.setOnClickListener {
                onItemClick(Pair(ClickType.REPLY_ADD, data))
            }
            // Tapping anywhere else on the row and tapping the reply link both open the reply
            // detail.
            binding.root.setOnClickListener {
                onItemClick(Pair(ClickType.REPLY_DETAIL, data))
            }
            binding.llOpenReply.setOnClickListener {
                onItemClick(Pair(ClickType.REPLY_DETAIL, data))
            }
        }

    }

}
