/*
 * Shows a comment header, its replies and a load-more row in one RecyclerView, and reports every
 * tap on them through one callback as a ClickType paired with that row's data. Callers fill the
 * rows with setData and page in more with addRangeData. Single rows are changed with addData,
 * update, updateHeader and delete. Each change edits listItem and then sends RecyclerView
 * notifications, and most of them send PAYLOAD_UPDATE so the existing holder is rebound in place.
 * Binding runs from onBindViewHolder through bindItem to the holder for the row's type. The header
 * and reply holders share one reaction popup, openReactions, and read the shared Options at bind
 * time and at tap time.
 */
package id.selsaro.plus.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.ItemCommentHeaderBinding
import id.selsaro.plus.databinding.ItemLoadMoreBinding
import id.selsaro.plus.databinding.ItemReplyBinding
import id.selsaro.plus.databinding.LayoutReactionsBinding
import id.selsaro.plus.utils.Extension.ellipsize
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.getTimeAgo
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.moreLess
import id.selsaro.plus.utils.Extension.prettyCount
import id.selsaro.plus.utils.Extension.shortenChapterName

/**
 * The second element of each callback pair depends on the ClickType. It is the row's
 * CommentDetails or ReplyDetails for most types, a Pair of Emote and that data for the REACT_ADD
 * types, and null for LOAD_MORE.
 */
class ReplyAdapter(
    private val options: Options = Options(),
    private val onItemClick: (Pair<ClickType, Any?>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Values prefixed with HEADER_ come only from the comment header row, and the unprefixed
         * ones come from reply rows. ACCOUNT_DETAIL is sent by both kinds of row, carrying
         * whichever data type that row holds.
         */
        enum class ClickType {
            ACCOUNT_DETAIL,
            HEADER_REPLY_ADD,
            HEADER_REACT_ADD,
            HEADER_REACT_DELETE,
            HEADER_REACT_LIST,
            HEADER_OPTION_EDIT,
            HEADER_OPTION_DELETE,
            HEADER_OPTION_REPORT,
            REPLY_ADD,
            REACT_ADD,
            REACT_DELETE,
            REACT_LIST,
            OPTION_EDIT,
            OPTION_DELETE,
            OPTION_REPORT,
            LOAD_MORE,
        }

        /**
         * The fields are vars so that setOptions can change the same instance the holders read.
         * extraBottomSpace becomes the bottom margin of the last row only. When useTapReaction is
         * false, a plain tap on react sends LIKE at once; when it is true, the tap opens the
         * picker.
         */
        data class Options(
            var accountData: AccountData? = null,
            var extraBottomSpace: Int = 0,
            var useTapReaction: Boolean = false,
        )

        /**
         * These constants are also the first element of every listItem pair, and getItemViewType
         * returns that element as is. Any other value gets the empty FrameLayout holder from
         * onCreateViewHolder.
         */
        const val TYPE_LOAD_MORE = 0
        const val TYPE_COMMENT_HEADER = 1
        const val TYPE_REPLY = 2
        /**
         * This payload is sent with notifyItemChanged so that the payload overload of
         * onBindViewHolder rebinds the existing holder.
         */
        const val PAYLOAD_UPDATE = "payload_update"
    }

    /**
     * Each entry is a pair of view type and data. Every read uses safe casts, so a pair whose data
     * does not match its type binds nothing.
     */
    private val listItem = mutableListOf<Pair<Int, Any?>>()

    /**
     * setData sets this to 1, and each non-empty addRangeData adds one to it. clearData leaves it
     * unchanged. The adapter only counts pages and never reads the value itself.
     */
    var currentPage = 0

    /**
     * Scans from the end for the last row typed TYPE_REPLY that holds a ReplyDetails, and returns
     * -1 when there is none. For example, [header, reply, reply, loadMore] gives 2. The last reply
     * is drawn without its connector lines, so callers that add or remove rows refresh this index.
     */
    private fun getLastReplyPosition(): Int {
        return listItem.indices
            .findLast { i ->
                val (type, data) = listItem[i]
                type == TYPE_REPLY && data is ReplyDetails
            } ?: -1
    }

    /**
     * Inserts one row at position, which defaults to the end and must lie in 0..size, otherwise
     * add throws. If a last reply existed and its index differs from position - 1, that old index
     * is refreshed. If not, the row at position - 1 is refreshed. For example, with [header,
     * reply] and position 2, both indexes are 1, so row 1 is refreshed.
     */
    fun addData(item: Pair<Int, Any?>, position: Int = listItem.size) {
        val currentLastReplyPosition = getLastReplyPosition()
        val newLastReplyPosition = position - 1

        // The old last-reply index was read above, before this insert, so it still describes the
        // list as it was before the change.
        listItem.add(position, item)
        if (currentLastReplyPosition >= 0 && currentLastReplyPosition != newLastReplyPosition) {
            notifyItemChanged(currentLastReplyPosition, PAYLOAD_UPDATE)
        } else if (newLastReplyPosition >= 0) {
            notifyItemChanged(newLastReplyPosition, PAYLOAD_UPDATE)
        }
        notifyItemInserted(position)
    }

    /**
     * Replaces every row and starts page counting again at 1. notifyDataSetChanged rebinds all
     * visible rows.
     */
    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
        currentPage = 1
    }

    /**
     * Appends one page of rows. An empty page returns at once, so the load-more row stays in place
     * and currentPage is unchanged.
     */
    fun addRangeData(list: List<Pair<Int, Any?>>) {
        if (list.isEmpty()) return

        val currentLastReplyPosition = getLastReplyPosition()
        // Both indexes are taken before the load-more row is removed. lastIndex - 1 points at the
        // row before the last one: [header, reply, reply, loadMore] gives 3 - 1 = 2.
        val newLastReplyPosition = listItem.lastIndex - 1

        // The load-more indexes are collected before filtering so that each one can be reported as
        // a removal.
        val loadMorePositions = listItem.indices.filter { listItem[it].first == TYPE_LOAD_MORE }

        // remove load more if exist
        val temp = listItem.filter { it.first != TYPE_LOAD_MORE }
        listItem.clear()
        listItem.addAll(temp)
        // Removals are reported from the highest index down, so each reported index is still valid
        // when RecyclerView applies it.
        loadMorePositions.asReversed().forEach { notifyItemRemoved(it) }

        // New rows start at the size left after the removal. For example, [header, reply,
        // loadMore] plus two rows drops the load-more row, inserts at 2 and reports the range (2,
        // 2).
        val insertPosition = listItem.size
        listItem.addAll(listItem.size, list)

        // Uses the same refresh rule as addData, with the indexes captured before the removal.
        if (currentLastReplyPosition >= 0 && currentLastReplyPosition != newLastReplyPosition) {
            notifyItemChanged(currentLastReplyPosition, PAYLOAD_UPDATE)
        } else if (newLastReplyPosition >= 0) {
            notifyItemChanged(newLastReplyPosition, PAYLOAD_UPDATE)
        }
        notifyItemRangeInserted(insertPosition, list.size)
        ++currentPage
    }

    /**
     * Returns the first reply whose hashId matches, or null when no reply row has that id.
     */
    fun getData(hashId: String): ReplyDetails? {
        return listItem.find { (type, data) ->
            type == TYPE_REPLY && (data as? ReplyDetails)?.hashId == hashId
        }?.second as? ReplyDetails
    }

    /**
     * Finds the row by the item's current hashId. When newHashId is given, a copy with that id is
     * stored instead, so later calls to getData, update or delete must use the new id. If no row
     * matches, nothing changes.
     */
    fun update(item: ReplyDetails, newHashId: String? = null) {
        val position = listItem.indexOfFirst { (type, data) ->
            type == TYPE_REPLY && (data as? ReplyDetails)?.hashId == item.hashId
        }
        if (position >= 0) {
            val tempReply = if (newHashId != null) {
                item.copy(hashId = newHashId)
            } else {
                item
            }
            // Only this row is replaced and refreshed. Its last-reply state does not change,
            // because no row moved.
            listItem[position] = Pair(TYPE_REPLY, tempReply)
            notifyItemChanged(position, PAYLOAD_UPDATE)
        }
    }

    /**
     * Returns the data of the first header row, or null when there is none or its data is not a
     * CommentDetails.
     */
    fun getHeader(): CommentDetails? {
        return listItem.find { it.first == TYPE_COMMENT_HEADER }?.second as? CommentDetails
    }

    /**
     * Matches both the header type and the hashId, so a header with a different hashId is left as
     * it is.
     */
    fun updateHeader(item: CommentDetails) {
        val position = listItem.indexOfFirst { (type, data) ->
            type == TYPE_COMMENT_HEADER && (data as? CommentDetails)?.hashId == item.hashId
        }
        if (position >= 0) {
            listItem[position] = Pair(TYPE_COMMENT_HEADER, item)
            notifyItemChanged(position, PAYLOAD_UPDATE)
        }
    }

    /**
     * Returns false when no reply has this hashId, and true after the row is removed.
     */
    fun delete(hashId: String): Boolean {
        val position = listItem.indexOfFirst { (type, data) ->
            type == TYPE_REPLY && (data as? ReplyDetails)?.hashId == hashId
        }

        if (position < 0) return false
        // Taken before the removal. For example, deleting reply r2 from [header, r1, r2] gives 2 -
        // 1 = 1, so r1 is refreshed and loses its connector lines as the new last reply.
        val lastReplyPosition = getLastReplyPosition() - 1

        listItem.removeAt(position)
        if (lastReplyPosition >= 0) {
            notifyItemChanged(lastReplyPosition, PAYLOAD_UPDATE)
        }
        notifyItemRemoved(position)

        return true
    }

    /**
     * Empties the rows without resetting currentPage.
     */
    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns true when any row holds a ReplyDetails whose loadState is not null and not LOAD.
     * Header and load-more rows never count, because their data is not a ReplyDetails.
     */
    fun isOnPost(): Boolean {
        if (listItem.isEmpty()) return false

        return listItem.any { item ->
            val (_, data) = item
            val temp = data as? ReplyDetails
            val loadState = temp?.loadState

            loadState != null && loadState != ReplyDetails.LoadState.LOAD
        }
    }

    /**
     * Copies only extraBottomSpace and accountData into the existing options, and useTapReaction
     * keeps its value. Nothing is notified here, so rows already bound keep their old margin until
     * they are bound again. The ownership check in the options menu reads accountData at tap time,
     * so a new accountData applies to the next tap.
     */
    fun setOptions(newOptions: Options) {
        options.extraBottomSpace = newOptions.extraBottomSpace
        options.accountData = newOptions.accountData
    }

    /**
     * Each known view type inflates its binding with the RecyclerView as parent but not attached,
     * so the item views get the parent's layout params. Any other type gets a blank FrameLayout
     * holder, which bindItem leaves alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOAD_MORE -> {
                val view = ItemLoadMoreBinding.inflate(inflater, parent, false)
                LoadMoreHolder(view)
            }

            TYPE_COMMENT_HEADER -> {
                val view = ItemCommentHeaderBinding.inflate(inflater, parent, false)
                CommentHeaderHolder(view)
            }

            TYPE_REPLY -> {
                val view = ItemReplyBinding.inflate(inflater, parent, false)
                ReplyHolder(view)
            }

            else -> {
                val view = FrameLayout(parent.context)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun getItemViewType(position: Int): Int {
        return listItem[position].first
    }

    /**
     * A full bind sets the bottom margin to extraBottomSpace on the last row and to 0 on every
     * other row. The margin is reset on every bind because holders are recycled between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val marginParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

        marginParams.bottomMargin = if (position == listItem.lastIndex) {
            options.extraBottomSpace
        } else {
            0
        }

        // Setting layoutParams again asks for a new layout, so the changed margin takes effect.
        holder.itemView.layoutParams = marginParams

        bindItem(holder, position)
    }

    /**
     * With no payloads, super is called, and it calls the two-argument overload for a full bind.
     * For each PAYLOAD_UPDATE in the list, the margin is set again and the row is rebound. Any
     * other payload is ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == PAYLOAD_UPDATE) {
                val marginParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

                // The margin is set again here because the last index shifts when rows are added
                // or removed elsewhere.
                marginParams.bottomMargin = if (position == listItem.lastIndex) {
                    options.extraBottomSpace
                } else {
                    0
                }

                holder.itemView.layoutParams = marginParams
                bindItem(holder, position)
            }
        }
    }

    private fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = listItem[position]
        // The list is scanned on every bind, so that isLastReply always reflects the list at the
        // moment the row is bound.
        val isLastReply = getLastReplyPosition() == position

        // Both the holder and the data are cast with as?, so a holder or data of the wrong type
        // binds nothing.
        when (item.first) {
            TYPE_LOAD_MORE -> {
                (holder as? LoadMoreHolder)?.bindItem()
            }

            TYPE_COMMENT_HEADER -> {

                (item.second as? CommentDetails)?.let { data ->
                    (holder as? CommentHeaderHolder)?.bindItem(data)
                }
            }

            TYPE_REPLY -> {
                (item.second as? ReplyDetails)?.let { data ->
                    (holder as? ReplyHolder)?.bindItem(data, isLastReply)
                }
            }
        }
    }

    inner class CommentHeaderHolder(val binding: ItemCommentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The menu titles are read up front because the options popup matches taps by comparing
         * title text with these strings.
         */
        fun bindItem(data: CommentDetails) {
            val colorDarkGrey = getColorFromAttr(binding.root.context, R.attr.greyDarkColor)
            val textReact = binding.root.context.getString(R.string.react_it)
            val textEdited = binding.root.context.getString(R.string.edited)
            val textOptEdit = binding.root.context.getString(R.string.edit)
            val textOptDelete = binding.root.context.getString(R.string.delete)
            val textOptReport = binding.root.context.getString(R.string.report_it)

            // Holds the series and chapter texts, with null or empty ones dropped. They are
            // appended after the time, all joined by " · ": for example, time, then (edited text),
            // then series, then chapter.
            val extraInfo =
                arrayOf(
                    data.seriesTitle?.ellipsize(20),
                    data.chapterTitle?.shortenChapterName()
                ).filter { !it.isNullOrEmpty() }

            // relativeTime is used when present. When it is null or empty, getTimeAgo on createdAt
            // supplies the text.
            val temp = (data.relativeTime ?: "")
            val timeAgo = temp.ifEmpty { binding.root.context.getTimeAgo(data.createdAt) }
            val postInfo = buildString {
                append(timeAgo)
                if (data.isEdited == true) {
                    append(" · ($textEdited)")
                }
                if (extraInfo.isNotEmpty()) {
                    append(" · ${extraInfo.joinToString(" · ")}")
                }
            }
            // Null when there is no reactionSelf, or when its emote matches no Emote id.
            val modelReactSelf =
                Emote.entries.find { it.id == data.reactionSelf?.emote } // my reaction
            // Sorting by total in descending order puts the most used emotes in the three icon
            // slots. Totals [5, 0, 2] sort to [5, 2, 0], which gives a count of 2, so only the
            // first two slots show.
            val reactionEmotes =
                (data.reactionEmotes ?: listOf()).sortedByDescending { it.total }
            val reactionEmoteCount =
                reactionEmotes.count { it.total > 0 }

            binding.avatarRegular.ivProfile.loadImage(data.memberProfileImage)
            binding.tvPinned.text = data.pinnedInfo
            binding.llPinned.isVisible = !data.pinnedInfo.isNullOrEmpty()

            binding.displayName.tvDisplayName.text = data.memberDisplayName
            binding.displayName.ivBadgePremium.isVisible = data.memberIsSubscribed == true

            binding.tvPostInfo.text = postInfo
            binding.tvBody.text = data.body
            binding.tvBody.isVisible = !data.body.isNullOrEmpty()

            binding.ivSticker.loadImage(data.stickerImage)
            binding.ivSticker.isVisible = !data.stickerImage.isNullOrEmpty()

            // The connector below the header shows only when replyTotal is above zero. A null
            // total counts as zero.
            binding.flLine.isVisible = (data.replyTotal ?: 0) > 0

            // The default font and colour are set before the state switch because the holder may
            // still carry a reacted style from an earlier row. The reacted branch below overrides
            // them.
            binding.tvReact.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.nunito_sans_semibold
            )
            binding.tvReact.setTextColor(colorDarkGrey)

            // A non-null loadState shows a status text. With no loadState, the row shows the
            // user's own reaction, or the LIKE title when the user has none.
            when (data.loadState) {
                CommentDetails.LoadState.ADD -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.adding)
                }

                CommentDetails.LoadState.EDIT -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.updating)
                }

                CommentDetails.LoadState.DELETE -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.removing)
                }

                CommentDetails.LoadState.LOAD -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.loading)
                }

                else -> {
                    if (modelReactSelf != null) {
                        // react finished
                        val color = ContextCompat.getColor(
                            binding.root.context,
                            modelReactSelf.colorId
                        )

                        binding.tvReact.typeface = ResourcesCompat.getFont(
                            binding.root.context,
                            R.font.nunito_sans_bold
                        )
                        binding.tvReact.setTextColor(color)
                        binding.tvReact.text = modelReactSelf.title
                    } else {
                        binding.tvReact.text =
                            Emote.LIKE.title
                    }
                }
            }

            // A slot with no entry falls back to react_like, but it is hidden by the visibility
            // checks below.
            binding.ivReact1.setImageResource(
                reactionEmotes.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact2.setImageResource(
                reactionEmotes.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact3.setImageResource(
                reactionEmotes.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like
            )

            binding.flReact1.isVisible = reactionEmoteCount > 0
            binding.flReact2.isVisible = reactionEmoteCount > 1
            binding.flReact3.isVisible = reactionEmoteCount > 2

            binding.tvReactNum.text = data.reactionTotal?.prettyCount() ?: ""
            // isInvisible keeps the row's space while the count is hidden, so the layout around it
            // does not shift.
            binding.llReact.isInvisible = (data.reactionTotal ?: 0) <= 0

            // Listeners are set again on every bind so that they capture this row's current data.
            binding.displayName.root.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }
            binding.avatarRegular.root.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }

            // Taps are ignored while a loadState is set. A reacted header sends a delete.
            // Otherwise the tap sends LIKE directly or opens the picker, depending on
            // useTapReaction. Here "reacted" means the emote is not empty, whereas openReactions
            // only checks that reactionSelf is not null.
            binding.tvReact.setOnClickListener {
                if (data.loadState != null) return@setOnClickListener

                val isReacted = !data.reactionSelf?.emote.isNullOrEmpty()
                if (isReacted) {
                    onItemClick(Pair(ClickType.HEADER_REACT_DELETE, data))
                } else {
                    if (!options.useTapReaction) {
                        onItemClick(Pair(ClickType.HEADER_REACT_ADD, Pair(Emote.LIKE, data)))
                    } else {
                        openReactions(binding.root, binding.tvReact, data, true)
                    }
                }
            }

            // A long press opens the picker without checking loadState.
            binding.tvReact.setOnLongClickListener {
                openReactions(binding.root, binding.tvReact, data, isHeader = true)
                true
            }

            binding.llReact.setOnClickListener {
                onItemClick(Pair(ClickType.HEADER_REACT_LIST, data))
            }

            // The popup menu is rebuilt on each tap. Edit and delete appear when accountData's
            // code equals the member code, and report appears otherwise.
            binding.ivOptions.setOnClickListener {
                val popupMenu = PopupMenu(
                    binding.root.context,
                    it,
                    Gravity.END,
                    0,
                    R.style.ItemPopupMenu
                )

                popupMenu.menu.clear()
                popupMenu.menu.add(textReact)
                if (options.accountData?.code == data.memberCode) {
                    popupMenu.menu.add(textOptEdit)
                    popupMenu.menu.add(textOptDelete)
                } else {
                    popupMenu.menu.add(textOptReport)
                }

                // A tapped item is routed by comparing its title with the strings read at the
                // start of the bind.
                popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.title) {
                        textReact -> {
                            openReactions(binding.root, binding.tvReact, data, isHeader = true)
                        }

                        textOptEdit -> {
                            onItemClick(Pair(ClickType.HEADER_OPTION_EDIT, data))
                        }

                        textOptDelete -> {
                            onItemClick(Pair(ClickType.HEADER_OPTION_DELETE, data))
                        }

                        textOptReport -> {
                            onItemClick(Pair(ClickType.HEADER_OPTION_REPORT, data))
                        }
                    }
                    true
                }
                popupMenu.show()
            }

            binding.tvReply.setOnClickListener {
                onItemClick(Pair(ClickType.HEADER_REPLY_ADD, data))
            }
        }
    }

    /**
     * The navigation spacer is made visible once, when the holder is created, because bindItem
     * only sets the click listener.
     */
    inner class LoadMoreHolder(val binding: ItemLoadMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.vSpaceNavigation.isVisible = true
        }

        fun bindItem() {
            binding.tvLoadMore.setOnClickListener {
                onItemClick(Pair(ClickType.LOAD_MORE, null))
            }
        }
    }

    /**
     * Shows seven emote buttons in a focusable popup anchored to anchor. Each button sends the add
     * type for header or reply, with its Emote and data, and then dismisses the popup.
     * isClickItemChoice is set before the dismiss so that the dismiss listener can tell a choice
     * was made.
     */
    private fun openReactions(
        view: ViewGroup,
        anchor: View,
        data: Any?,
        isHeader: Boolean =
            false,
    ) {
        // This decides whether a picked emote is reported as a header reaction or a reply
        // reaction.
        val clickTypeAdd = if (isHeader) {
            ClickType.HEADER_REACT_ADD
        } else {
            ClickType.REACT_ADD
        }

        val inflater = LayoutInflater.from(view.context)

        val popupWindow = PopupWindow(view.context)
        var isClickItemChoice = false
        val bindingPopup = LayoutReactionsBinding.inflate(inflater, view, false)

        // The current reaction is taken from whichever of the two types data turns out to be. It
        // is null when data is neither type.
        val temp = ((data as? CommentDetails)?.reactionSelf
            ?: (data as? ReplyDetails)?.reactionSelf)
        val isReacted = temp != null

        bindingPopup.ivReact1.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.LIKE, data)))
            popupWindow.dismiss()
        }

        bindingPopup.ivReact2.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.LOVE, data)))
            popupWindow.dismiss()
        }

        bindingPopup.ivReact3.setOnClickListener {
            isClickItemChoice = true
            onItemClick(
                Pair(
                    clickTypeAdd,
                    Pair(Emote.CARE, data)
                )
            )
            popupWindow.dismiss()
        }

        bindingPopup.ivReact4.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.HAHA, data)))
            popupWindow.dismiss()
        }

        bindingPopup.ivReact5.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.WOW, data)))
            popupWindow.dismiss()
        }

        bindingPopup.ivReact6.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.SAD, data)))
            popupWindow.dismiss()
        }

        bindingPopup.ivReact7.setOnClickListener {
            isClickItemChoice = true
            onItemClick(Pair(clickTypeAdd, Pair(Emote.ANGRY, data)))
            popupWindow.dismiss()
        }

        // The transparent background drawable lets the layout's own shape show through.
        popupWindow.contentView = bindingPopup.root
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(
            anchor,
            -65,
            -316,
            Gravity.TOP
        )
        // When the popup closes without a choice and the row had no reaction, LIKE is sent. For
        // example, long-pressing an unreacted reply and then tapping outside the popup still sends
        // REACT_ADD with LIKE. The listener is registered after the popup is shown, but any
        // dismiss happens later, so the listener is in place by then.
        popupWindow.setOnDismissListener {
            if (!isClickItemChoice && !isReacted) {
                if (isHeader) {
                    onItemClick(Pair(ClickType.HEADER_REACT_ADD, Pair(Emote.LIKE, data)))
                } else {
                    onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LIKE, data)))
                }
            }
        }
    }

    inner class ReplyHolder(val binding: ItemReplyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Works like the header bind, with three differences: it has no series or chapter info, it
         * hides the connector lines on the last reply, and it calls moreLess(6) on the body.
         */
        fun bindItem(
            data: ReplyDetails,
            isLastReply: Boolean,
        ) {
            val colorDarkGrey = getColorFromAttr(binding.root.context, R.attr.greyDarkColor)
            val textReact = binding.root.context.getString(R.string.react_it)
            val textEdited = binding.root.context.getString(R.string.edited)
            val textOptEdit = binding.root.context.getString(R.string.edit)
            val textOptDelete = binding.root.context.getString(R.string.delete)
            val textOptReport = binding.root.context.getString(R.string.report_it)

            val temp = (data.relativeTime ?: "")
            val timeAgo = temp.ifEmpty { binding.root.context.getTimeAgo(data.createdAt) }
            val postInfo = buildString {
                append(timeAgo)
                if (data.isEdited == true) {
                    append(" · ($textEdited)")
                }
            }

            val modelReactSelf =
                Emote.entries.find { it.id == data.reactionSelf?.emote } // my reaction

            val reactionEmotes =
                (data.reactionEmotes ?: listOf()).sortedByDescending { it.total }
            val reactionEmoteCount =
                reactionEmotes.count { it.total > 0 }

            // Both connector views are hidden only on the last reply. This is why addData,
            // addRangeData and delete refresh the old or new last-reply row.
            binding.line4.isVisible = !isLastReply
            binding.flLine.isVisible = !isLastReply

            // rlCorner copies flLine's width once flLine has been measured. Before the first
            // layout the width is 0, so rlCorner keeps its own width.
            val param = (binding.rlCorner.layoutParams as ViewGroup.LayoutParams).apply {
                if (binding.flLine.width > 0) {
                    width = binding.flLine.width
                }
            }

            binding.rlCorner.layoutParams = param

            binding.avatarSmall.ivProfile.loadImage(data.memberProfileImage)
            binding.displayName.tvDisplayName.text = data.memberDisplayName
            binding.displayName.ivBadgePremium.isVisible = data.memberIsSubscribed == true

            binding.tvPostInfo.text = postInfo
            binding.tvBody.text = data.body
            binding.tvBody.isVisible = !data.body.isNullOrEmpty()
            binding.tvBody.moreLess(6)

            binding.ivSticker.loadImage(data.stickerImage)
            binding.ivSticker.isVisible = !data.stickerImage.isNullOrEmpty()

            binding.tvReact.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.nunito_sans_semibold
            )
            binding.tvReact.setTextColor(colorDarkGrey)

            when (data.loadState) {
                ReplyDetails.LoadState.ADD -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.adding)
                }

                ReplyDetails.LoadState.EDIT -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.updating)
                }

                ReplyDetails.LoadState.DELETE -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.removing)
                }

                ReplyDetails.LoadState.LOAD -> {
                    binding.tvReact.text =
                        binding.root.context.getString(R.string.loading)
                }

                else -> {
                    if (modelReactSelf != null) {
                        val color = ContextCompat.getColor(
                            binding.root.context,
                            modelReactSelf.colorId
                        )

                        binding.tvReact.typeface = ResourcesCompat.getFont(
                            binding.root.context,
                            R.font.nunito_sans_bold
                        )
                        binding.tvReact.setTextColor(color)
                        binding.tvReact.text = modelReactSelf.title
                    } else {
                        binding.tvReact.text = Emote.LIKE.title
                    }
                }
            }

            binding.ivReact1.setImageResource(
                reactionEmotes.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact2.setImageResource(
                reactionEmotes.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like
            )
            binding.ivReact3.setImageResource(
                reactionEmotes.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like
            )

            binding.flReact1.isVisible = reactionEmoteCount > 0
            binding.flReact2.isVisible = reactionEmoteCount > 1
            binding.flReact3.isVisible = reactionEmoteCount > 2

            binding.tvReactNum.text = data.reactionTotal?.prettyCount() ?: ""
            binding.llReact.isInvisible = (data.reactionTotal ?: 0) <= 0

            binding.displayName.tvDisplayName.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }
            binding.avatarSmall.root.setOnClickListener {
                onItemClick(Pair(ClickType.ACCOUNT_DETAIL, data))
            }

            // Follows the same rules as the header's react tap, but sends the unprefixed REACT_
            // types and opens the picker without isHeader.
            binding.tvReact.setOnClickListener {
                if (data.loadState != null) return@setOnClickListener

                val isReacted = !data.reactionSelf?.emote.isNullOrEmpty()
                if (isReacted) {
                    onItemClick(Pair(ClickType.REACT_DELETE, data))
                } else {
                    if (!options.useTapReaction) {
                        onItemClick(Pair(ClickType.REACT_ADD, Pair(Emote.LIKE, data)))
                    } else {
                        openReactions(binding.root, binding.tvReact, data)
                    }
                }
            }

            binding.tvReact.setOnLongClickListener {
                openReactions(binding.root, binding.tvReact, data)
                true
            }

            // Uses the same ownership rule as the header menu, but reports the unprefixed OPTION_
            // types.
            binding.ivOptions.setOnClickListener {
                val popupMenu = PopupMenu(
                    binding.root.context,
                    it,
                    Gravity.END,
                    0,
                    R.style.ItemPopupMenu
                )

                popupMenu.menu.clear()
                popupMenu.menu.add(textReact)
                if (options.accountData?.code == data.memberCode) {
                    popupMenu.menu.add(textOptEdit)
                    popupMenu.menu.add(textOptDelete)
                } else {
                    popupMenu.menu.add(textOptReport)
                }

                popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.title) {
                        textReact -> {
                            openReactions(binding.root, binding.tvReact, data)
                        }

                        textOptEdit -> {
                            onItemClick(Pair(ClickType.OPTION_EDIT, data))
                        }

                        textOptDelete -> {
                            onItemClick(Pair(ClickType.OPTION_DELETE, data))
                        }

                        textOptReport -> {
                            onItemClick(Pair(ClickType.OPTION_REPORT, data))
                        }
                    }
                    true
                }
                popupMenu.show()
            }

            binding.tvReply.setOnClickListener {
                onItemClick(Pair(ClickType.REPLY_ADD, data))
            }

            // A tap on the reaction summary sends REACT_LIST for this reply, which the header row
            // does with HEADER_REACT_LIST.
            binding.llReact.setOnClickListener {
                onItemClick(Pair(ClickType.REACT_LIST, data))
            }
        }
    }
}
