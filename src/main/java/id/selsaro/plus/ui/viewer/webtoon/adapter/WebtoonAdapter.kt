/*
 * Feeds a vertical webtoon reader from one flat list of (view type, payload) pairs: page images as
 * URL strings or UniFile files, per-chapter headers, and per-chapter footers that carry bookmark,
 * reaction and comment-preview state. Callers fill the list with setData and extend it with
 * addRangeData or addData. They then patch one footer, found by chapter id, through setBookmark,
 * setReactIsLoading, setReact or setChapterPreview; each stores a modified copy and re-binds it
 * with PAYLOAD_UPDATE. bindItem picks the holder by the type tag. Every tap in footers, the
 * reaction popup and comment previews goes out through onItemClick, while isBookmarked, isMarathon
 * and Options are read only when a holder is bound or created.
 */
package id.selsaro.plus.ui.viewer.webtoon.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hippo.unifile.UniFile
import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.model.ReactionSelf
import id.selsaro.plus.data.model.ReaderFooter
import id.selsaro.plus.data.model.ReaderHeader
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.ItemCommentPreviewBinding
import id.selsaro.plus.databinding.ItemReaderFooterBinding
import id.selsaro.plus.databinding.ItemReaderHeaderBinding
import id.selsaro.plus.databinding.LayoutReactionsBinding
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.empty
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.loadImage

/**
 * onItemClick receives a ClickType paired with a payload: the ReaderFooter for footer buttons, a
 * CommentDetails for comment previews, and a Pair of Emote and ReaderFooter for REACT_ADD.
 */
class WebtoonAdapter(
    private val options: Options = Options(),
    private val onItemClick: (Pair<ClickType, Any?>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        enum class ClickType {
            BOOKMARK, REACT_ADD, SHARE, COMMENT_LIST, COMMENT_ADD, COMMENT_REPORT, NEXT_CHAPTER
        }

        /**
         * screenHeight and maxPixelImageHeight are read in onCreateViewHolder, so changing them
         * reaches only holders created afterwards; bottomInsets and offlineMode are read on every
         * footer bind.
         */
        data class Options(
            var accountData: AccountData? = null,
            var screenHeight: Int = 0,
            var maxPixelImageHeight: Int = 4000,
            var bottomInsets: Int = 0,
            var offlineMode: Boolean? = false
        )

        /**
         * Sent with notifyItemChanged so the payload overload of onBindViewHolder re-runs bindItem
         * on the current holder; any other payload object is ignored there.
         */
        const val PAYLOAD_UPDATE = "payload_update"

        /**
         * These constants are both the first element of each listItem pair and the RecyclerView
         * view type returned by getItemViewType.
         */
        const val TYPE_IMAGE_URL = 0
        const val TYPE_IMAGE_FILE = 1
        const val TYPE_HEADER = 2
        const val TYPE_FOOTER = 3
    }

    /**
     * The second element must match its tag (String, UniFile, ReaderHeader or ReaderFooter);
     * otherwise the safe casts in bindItem skip the binding and the holder keeps whatever it
     * showed before.
     */
    private val listItem: MutableList<Pair<Int, Any?>> = mutableListOf()

    init {
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true)
    }

    /**
     * Invoked after setData, addRangeData and addData, but not after the footer updates, which
     * keep the size unchanged.
     */
    var onDataSizeChangeListener: (() -> Unit)? = null
    /**
     * Returns a new list, so callers cannot change listItem through it.
     */
    val items get() = listItem.toList()

    /**
     * Gives null instead of throwing for a position outside the list.
     */
    fun getItem(position: Int) = listItem.getOrNull(position)

    /**
     * One flag shared by every footer; setBookmark changes it, but only the footer it names is
     * re-bound, and the other footers show the new value on their next bind.
     */
    var isBookmarked = false
    /**
     * Used only for the next-chapter button: while this is true and offlineMode is not true, the
     * button stays hidden.
     */
    var isMarathon = false

    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
        onDataSizeChangeListener?.invoke()
    }

    fun addRangeData(list: List<Pair<Int, Any?>>) {
        // Found before the append so it points at the old tail; for [header, page, page, footer]
        // it is 3, and it is null when there is no footer yet.
        val lastScrollIndex = listItem.indexOfLast {
            (it.first == TYPE_FOOTER) && (it.second is ReaderFooter)
        }.takeIf { it >= 0 }

        // The old size is where the new block starts; appending 5 items to 10 notifies positions
        // 10 through 14.
        val insertStart = listItem.size
        listItem.addAll(list)
        notifyItemRangeInserted(insertStart, list.size)
        onDataSizeChangeListener?.invoke()

        // The previous last footer is no longer last, so its bottom padding needs a re-bind
        if (lastScrollIndex != null) {
            notifyItemChanged(lastScrollIndex, PAYLOAD_UPDATE)
        }
    }

    fun addData(item: Pair<Int, Any?>, itemPosition: Int = listItem.size) {
        var updatedPosition = itemPosition
        // Positions past the end are clamped to an append: with 5 items, itemPosition 9 inserts at
        // 5.
        if (updatedPosition > listItem.size) updatedPosition = listItem.size

        listItem.add(updatedPosition, item)
        notifyItemInserted(updatedPosition)
        onDataSizeChangeListener?.invoke()
    }

    /**
     * indexOfLast means that if a chapter id appears on two footers, the later one is updated;
     * returns null when there is none.
     */
    private fun findFooterIndex(chapterId: String): Int? {
        val idx = listItem.indexOfLast { item ->
            val data = item.second
            item.first == TYPE_FOOTER && data is ReaderFooter && data.chapterId == chapterId
        }
        return idx.takeIf { it >= 0 }
    }

    /**
     * A null value marks the footer as loading and leaves isBookmarked as it was; a non-null value
     * clears the loading state and stores the flag. Without chapterId only the flag changes and
     * nothing is re-bound.
     */
    fun setBookmark(value: Boolean?, chapterId: String? = null) {
        if (chapterId != null) {
            val pos = findFooterIndex(chapterId) ?: return
            val old = listItem.getOrNull(pos)?.second as? ReaderFooter ?: return
            // Loading is true exactly when value is null, so one call turns the spinner text on
            // and the next call with a result turns it off.
            val updated = old.copy(isBookmarkLoading = (value == null))
            listItem[pos] = TYPE_FOOTER to updated
            notifyItemChanged(pos, PAYLOAD_UPDATE)
        }
        isBookmarked = value ?: isBookmarked
    }

    /**
     * Only toggles the loading text and guards the reaction button click; the reaction data is
     * left untouched.
     */
    fun setReactIsLoading(chapterId: String, value: Boolean) {
        val pos = findFooterIndex(chapterId) ?: return
        val old = listItem.getOrNull(pos)?.second as? ReaderFooter ?: return
        val updated = old.copy(isReactLoading = value)
        listItem[pos] = TYPE_FOOTER to updated
        notifyItemChanged(pos, PAYLOAD_UPDATE)
    }

    /**
     * Counts the user's reaction locally, without waiting for a response. A null emote only clears
     * the loading state, and the list position of the footer does not change.
     */
    fun setReact(chapterId: String, emote: Emote?) {
        val pos = findFooterIndex(chapterId) ?: return
        val old = listItem.getOrNull(pos)?.second as? ReaderFooter ?: return
        val oldData = old.chapterData
        // Used as the result when emote is null; chapterData is the same object, so only the
        // loading flag changes.
        val updated = old.copy(isReactLoading = false, chapterData = oldData)

        val newValue = if (emote != null) {
            var additional = 0

            val currentReactions = (oldData?.reactionEmotes ?: emptyList()).toMutableList()
            val currentSelf = oldData?.reactionSelf

            // If the user had already reacted, the vote moves: the old emote is decremented, or
            // removed when its total is 1 or less, and the overall total stays the same. A first
            // reaction instead sets additional to 1 so the total grows by one.
            val updatedReactions = if (currentSelf != null) {
                val existing = currentReactions.find { it.emote == currentSelf.emote }
                val updated = if ((existing?.total ?: 0) > 1) {
                    currentReactions.map {
                        if (it.emote == currentSelf.emote) it.copy(total = it.total - 1) else it
                    }
                } else {
                    currentReactions.filter { it.emote != currentSelf.emote }
                }

                // The map or filter produced a new list, so its contents are copied back into
                // currentReactions, which then becomes updatedReactions.
                currentReactions.clear()
                currentReactions.addAll(updated)
                currentReactions
            } else {
                additional = 1
                currentReactions
            }

            val alreadyExists = updatedReactions.any { it.emote == emote.id }
            val reactionsWithNewEmote = if (alreadyExists) {
                updatedReactions
            } else {
                // A missing emote is added with a total of 0 so the map below can increment every
                // case the same way.
                updatedReactions + ReactionEmote(emote.id, 0)
            }

            val newReactionTotal = (oldData?.reactionTotal ?: 0) + additional

            // Example: [LIKE 3, LOVE 1] with self LOVE and new LIKE drops LOVE and raises LIKE to
            // 4, with the total unchanged; re-picking the current emote removes it and adds it
            // back, so the count is unchanged.
            val newReactionEmotes = reactionsWithNewEmote.map {
                if (it.emote == emote.id) it.copy(total = it.total + 1) else it
            }

            // Records the chosen emote as the user's own reaction, which the footer bind then
            // shows as the selected state.
            val newReactionSelf = ReactionSelf(emote.id, null)

            // commentTotal is carried over from the old data, since a reaction does not change it.
            val newChapterData = ChapterEstData(
                newReactionTotal,
                newReactionEmotes,
                newReactionSelf,
                oldData?.commentTotal
            )
            old.copy(isReactLoading = false, chapterData = newChapterData)
        } else updated
        listItem[pos] = TYPE_FOOTER to newValue
        notifyItemChanged(pos, PAYLOAD_UPDATE)
    }

    /**
     * chapterData is always replaced by chapterEstData. With updateOnly, existing comments whose
     * hashId matches are swapped in place, in their old order, and unmatched new ones are not
     * added. Without it, a non-null commentData replaces the list, and a null one keeps the old
     * list.
     */
    fun setChapterPreview(
        chapterId: String,
        chapterEstData: ChapterEstData,
        commentData: List<CommentDetails>? = null,
        updateOnly: Boolean = false
    ) {
        val pos = findFooterIndex(chapterId) ?: return
        val old = listItem.getOrNull(pos)?.second as? ReaderFooter ?: return
        val merged = commentData ?: old.commentData
        // If old.commentData is null, the updateOnly path gives null, so the previews stay hidden.
        val comments = if (commentData != null && updateOnly) {
            old.commentData?.map { oc -> commentData.find { it.hashId == oc.hashId } ?: oc }
        } else merged
        val updatedChapterData = chapterEstData
        val updated = old.copy(
            commentData = comments,
            chapterData = updatedChapterData,
            isEstLoaded = true,
            isReactLoading = false
        )
        listItem[pos] = TYPE_FOOTER to updated
        notifyItemChanged(pos, PAYLOAD_UPDATE)
    }

    /**
     * Throws for a position outside listItem, unlike getItem.
     */
    override fun getItemViewType(position: Int) = listItem[position].first

    override fun getItemCount() = listItem.size

    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any tag other than the four known ones gets an empty FrameLayout holder that bindItem
        // never fills.
        return when (viewType) {
            // Image holders wrap a FrameLayout built in code rather than an inflated layout, and
            // take their size limits from options at creation.
            TYPE_IMAGE_URL -> WebtoonPageUrlHolder(
                FrameLayout(parent.context),
                options.screenHeight,
                options.maxPixelImageHeight
            )

            TYPE_IMAGE_FILE -> WebtoonPageFileHolder(
                FrameLayout(parent.context),
                options.screenHeight
            )

            TYPE_HEADER -> WebtoonHeaderHolder(ItemReaderHeaderBinding.inflate(inflater, parent, false))
            TYPE_FOOTER -> WebtoonFooterHolder(ItemReaderFooterBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
    }

    /**
     * Only the file and header/footer holders receive the position; the footer needs it to detect
     * the last row, and the header needs it to hide its divider on the first row.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        listItem[position].let { item ->
            when (item.first) {
                TYPE_IMAGE_URL -> (item.second as? String)?.let {
                    (holder as? WebtoonPageUrlHolder)?.bindItem(it)
                }

                TYPE_IMAGE_FILE -> (item.second as? UniFile)?.let {
                    (holder as? WebtoonPageFileHolder)?.bindItem(it, position)
                }

                TYPE_HEADER -> (item.second as? ReaderHeader)?.let {
                    (holder as? WebtoonHeaderHolder)?.bindItem(it, position)
                }

                TYPE_FOOTER -> (item.second as? ReaderFooter)?.let {
                    (holder as? WebtoonFooterHolder)?.bindItem(it, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads the default implementation forwards to the two-argument
            // onBindViewHolder, which does a full bindItem.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several merged PAYLOAD_UPDATE entries cause that many full re-binds of the same
            // item.
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_UPDATE -> bindItem(holder, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only image holders have anything to release; header and footer holders are reused as
        // they are.
        if (holder is WebtoonPageUrlHolder) holder.recycle()
        if (holder is WebtoonPageFileHolder) holder.recycle()
    }

    inner class WebtoonHeaderHolder(
        val binding: ItemReaderHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ReaderHeader, position: Int) {
            val hasInfo = !data.infoTitle.isNullOrEmpty() || !data.infoMessage.isNullOrEmpty()

            binding.apply {
                // The divider is hidden only for the header at position 0, so the first chapter
                // starts without a separator line.
                divider.isVisible = position > 0
                tvChapterName.text = data.chapterName
                tvInfoTitle.text = data.infoTitle
                tvInfoMessage.text = data.infoMessage
                // The information block shows when either the title or the message is non-empty.
                llInformation.isVisible = hasInfo
            }
        }
    }

    inner class WebtoonFooterHolder(
        val binding: ItemReaderFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ReaderFooter, position: Int) {
            val context = binding.root.context
            val colorMono = context.getColorFromAttr(R.attr.mono)
            val colorRed = ContextCompat.getColor(context, R.color.red_heart)
            val colorGrey = context.getColorFromAttr(R.attr.greyDarkColor)
            val stringLoading = context.getString(R.string.loading)
            val stringReact = context.getString(R.string.react_it)
            val stringBookmark = context.getString(R.string.favorite)
            val stringBookmarked = context.getString(R.string.favorited)

            // The icon and tint follow the shared isBookmarked flag, while the label shows the
            // loading text first whenever this footer's bookmark request is in progress.
            val bookmarkImage = if (isBookmarked) {
                R.drawable.ic_heart_solid
            } else {
                R.drawable.ic_heart_circle_plus_light
            }
            val bookmarkColor = if (isBookmarked) colorRed else colorMono
            val bookmarkText = when {
                data.isBookmarkLoading -> stringLoading
                isBookmarked -> stringBookmarked
                else -> stringBookmark
            }

            // The three largest emotes are shown, and a slot is visible only when at least that
            // many emotes have a positive total. Example: [LIKE 5, SAD 0, LOVE 2] sorts to LIKE,
            // LOVE, SAD; the count is 2, so only the first two slots show. Missing entries fall
            // back to react_like.
            val reactionEmotes = data.chapterData?.reactionEmotes
                ?.sortedByDescending { it.total }
                ?: emptyList()
            val countReactionEmotes = reactionEmotes.count { it.total > 0 }
            val ivReact1Id = reactionEmotes.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like
            val ivReact2Id = reactionEmotes.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like
            val ivReact3Id = reactionEmotes.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like
            binding.ivReact1.setImageResource(ivReact1Id)
            binding.ivReact2.setImageResource(ivReact2Id)
            binding.ivReact3.setImageResource(ivReact3Id)
            binding.flReact1.isVisible = countReactionEmotes > 0
            binding.flReact2.isVisible = countReactionEmotes > 1
            binding.flReact3.isVisible = countReactionEmotes > 2
            // Without chapterData the count text becomes null, and the whole block is hidden when
            // the total is null or 0.
            binding.tvReactNum.text = data.chapterData?.reactionTotal?.let {
                Extension.prettyCount(it)
            }
            binding.llReact.isVisible = (data.chapterData?.reactionTotal ?: 0) > 0

            val reactionSelf = data.chapterData?.reactionSelf?.emote
            // Null means the user has not reacted; an id that matches no Emote falls back to LIKE.
            val returnEmote = reactionSelf?.let {
                Emote.entries.find { it.id == reactionSelf } ?: Emote.LIKE
            }

            binding.apply {
                if (returnEmote != null) {
                    // Emote images keep their own colours, so the tint is cleared; the outline
                    // thumb icon is tinted mono instead.
                    ImageViewCompat.setImageTintList(ivReact, null)
                    ivReact.setImageResource(returnEmote.resId)
                } else {
                    ivReact.setImageResource(R.drawable.ic_thumbs_up_light)
                    ImageViewCompat.setImageTintList(
                        ivReact,
                        ColorStateList.valueOf(context.getColorFromAttr(R.attr.mono))
                    )
                }
                // The font and colour are reset first because a reused holder may still carry the
                // bold, coloured style from an earlier bind.
                tvReact.setTextColor(colorGrey)
                tvReact.typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.nunito_sans_semibold)
                if (!data.isReactLoading) {
                    if (returnEmote != null) {
                        tvReact.typeface = ResourcesCompat.getFont(binding.root.context, R.font.nunito_sans_bold)
                        tvReact.setTextColor(ContextCompat.getColor(binding.root.context, returnEmote.colorId))
                        tvReact.text = returnEmote.title
                    } else {
                        tvReact.text = stringReact
                    }
                } else {
                    tvReact.text = stringLoading
                }

                // Only the last row gets the large bottom padding plus the system inset; this
                // depends on the position at bind time, which is why addRangeData re-binds the
                // former last footer.
                root.updatePadding(
                    bottom = if (position == listItem.lastIndex) root.dimenToPx(com.intuit.sdp.R.dimen._96sdp) + options.bottomInsets
                    else root.dimenToPx(com.intuit.sdp.R.dimen._14sdp)
                )

                tvSeriesName.text = data.seriesName
                tvChapterName.text = data.chapterName
                ivBookmark.setImageResource(bookmarkImage)
                tvBookmark.text = bookmarkText
                ImageViewCompat.setImageTintList(ivBookmark, ColorStateList.valueOf(bookmarkColor))

                btnOpenComments.setOnClickListener {
                    onItemClick(ClickType.COMMENT_LIST to data)
                }
                // The button is visible only when there is a next chapter and either marathon mode
                // is off or offlineMode is true.
                btnNextChapter.isVisible = !(isMarathon && options.offlineMode != true) && (data.nextChapterId != null)

                // A null list becomes an empty one, which hides the whole comment area.
                adaptComments(data.commentData ?: mutableListOf())

                // Taps are ignored while the matching request is loading, so there are no
                // duplicate reaction or bookmark calls.
                llReaction.setOnClickListener {
                    if (!data.isReactLoading) openReactions(data)
                }
                llBookmark.setOnClickListener {
                    if (!data.isBookmarkLoading) onItemClick(ClickType.BOOKMARK to data)
                }
                llShare.setOnClickListener {
                    onItemClick(ClickType.SHARE to data)
                }
                btnNextChapter.setOnClickListener {
                    onItemClick(ClickType.NEXT_CHAPTER to data)
                }
            }
        }

        /**
         * A new PopupWindow is built on every tap. Inside it the local binding shadows the
         * holder's binding, so the anchor is reached through this@WebtoonFooterHolder.
         */
        private fun openReactions(data: ReaderFooter) {
            val inflater = LayoutInflater.from(binding.root.context)
            val window = PopupWindow(binding.root.context)
            val binding = LayoutReactionsBinding.inflate(inflater, binding.root, false)

            binding.apply {
                // The seven buttons map in order to LIKE, LOVE, CARE, HAHA, WOW, SAD and ANGRY,
                // and each one dismisses the popup after sending its emote.
                ivReact1.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.LIKE to data))
                    window.dismiss()
                }
                ivReact2.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.LOVE to data))
                    window.dismiss()
                }
                ivReact3.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.CARE to data))
                    window.dismiss()
                }
                ivReact4.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.HAHA to data))
                    window.dismiss()
                }
                ivReact5.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.WOW to data))
                    window.dismiss()
                }
                ivReact6.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.SAD to data))
                    window.dismiss()
                }
                ivReact7.setOnClickListener {
                    onItemClick(ClickType.REACT_ADD to (Emote.ANGRY to data))
                    window.dismiss()
                }
            }

            window.apply {
                contentView = binding.root
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isFocusable = true
                // The x and y offsets are raw pixels, relative to the reaction button the popup is
                // anchored to.
                showAsDropDown(this@WebtoonFooterHolder.binding.llReaction, -65, -316, Gravity.TOP)
            }
        }

        /**
         * At most the first two comments are previewed and the rest are ignored; empty slots are
         * hidden, and so is the section for an empty list.
         */
        private fun adaptComments(list: List<CommentDetails>) {
            val commentPreview1 = list.getOrNull(0)
            val commentPreview2= list.getOrNull(1)

            if (commentPreview1 != null) binding.itemComment1.bindComment(commentPreview1)
            if (commentPreview2 != null) binding.itemComment2.bindComment(commentPreview2)

            binding.apply {
                itemComment1.root.isVisible = commentPreview1 != null
                itemComment2.root.isVisible = commentPreview2 != null
                llComments.isVisible = list.isNotEmpty()
            }
        }
    }

    /**
     * Written as an extension inside the adapter so each preview row can reach onItemClick while
     * binding its own CommentDetails.
     */
    @SuppressLint("SetTextI18n")
    private fun ItemCommentPreviewBinding.bindComment(data: CommentDetails) {
        val context = root.context
        val colorGrey = context.getColorFromAttr(R.attr.greyDarkColor)
        val stringEdited = root.context.getString(R.string.edited)
        val stringReport = root.context.getString(R.string.report_it)
        // A server-provided relative time is used when present; otherwise it is computed from
        // createdAt.
        val relativeTime = data.relativeTime.takeIf { !it.isNullOrEmpty() } ?: Extension.getTimeAgo(root.context, data.createdAt)
        val reactionSelf = data.reactionSelf?.emote
        // Unlike the footer, an unknown emote id gives null here, so the label shows LIKE's title
        // in the plain style.
        val emote = reactionSelf?.let {
            Emote.entries.find { it.id == reactionSelf }
        }
        val sortedReactionEmotes = data.reactionEmotes?.sortedByDescending { it.total } ?: emptyList()
        // Counts only emotes with a positive total, which decides how many of the three icons
        // show.
        val countReactionEmotes = data.reactionEmotes?.filter { it.total > 0 }?.size ?: 0

        // The width of flLine is known only after layout, so rlCorner is resized to match just
        // before drawing.
        flLine.doOnPreDraw {
            rlCorner.apply {
                val layoutParams = this.layoutParams
                layoutParams.width = flLine.width
                this.layoutParams = layoutParams
            }
        }

        avatarRegular.ivProfile.loadImage(data.memberProfileImage)
        tvPinned.text = data.pinnedInfo
        llPinned.isVisible = !data.pinnedInfo.isNullOrEmpty()
        displayName.tvDisplayName.text = data.memberDisplayName
        displayName.ivBadgePremium.isVisible = data.memberIsSubscribed == true
        // The edited marker is appended to the time only when isEdited is true.
        tvRelativeTime.text = "$relativeTime${if (data.isEdited == true) " · ($stringEdited)" else ""}"
        tvBody.text = data.body
        ivSticker.loadImage(data.stickerImage)
        ivSticker.isVisible = !data.stickerImage.isNullOrEmpty()
        // A positive reply count shows the reply link and the connecting line; a null or 0 count
        // hides both and clears the text.
        if ((data.replyTotal ?: 0) > 0) {
            tvReplies.text = root.context.getString(R.string.replies_of, data.replyTotal.toString())
            llOpenReply.isVisible = true
            flLine.isVisible = true
        } else {
            tvReplies.empty()
            llOpenReply.isVisible = false
            flLine.isVisible = false
        }

        // The style is reset before applying a selected emote, so a recycled row does not keep the
        // previous comment's highlight.
        tvReact.setTextColor(colorGrey)
        tvReact.typeface = ResourcesCompat.getFont(root.context, R.font.nunito_sans_semibold)
        if (emote != null) {
            tvReact.typeface = ResourcesCompat.getFont(root.context, R.font.nunito_sans_bold)
            tvReact.setTextColor(ContextCompat.getColor(root.context, emote.colorId))
            tvReact.text = emote.title
        } else {
            tvReact.text = Emote.LIKE.title
        }
        ivReact1.setImageResource(sortedReactionEmotes.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like)
        ivReact2.setImageResource(sortedReactionEmotes.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like)
        ivReact3.setImageResource(sortedReactionEmotes.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like)
        flReact1.isVisible = countReactionEmotes > 0
        flReact2.isVisible = countReactionEmotes > 1
        flReact3.isVisible = countReactionEmotes > 2
        tvReactNum.text = data.reactionTotal?.let { Extension.prettyCount(it) } ?: ""
        // isInvisible keeps the space of the reaction block, so row heights stay the same; the
        // footer uses isVisible, which removes the space.
        llReact.isInvisible = (data.reactionTotal ?: 0) <= 0

        // The menu has one item, and a click is matched by its title against stringReport before
        // reporting this comment.
        ivOptions.setOnClickListener {
            PopupMenu(root.context, it, Gravity.END, 0, R.style.ItemPopupMenu).apply {
                menu.clear()
                menu.add(stringReport)
                setOnMenuItemClickListener { item ->
                    when (item.title) {
                        stringReport -> onItemClick(ClickType.COMMENT_REPORT to data)
                    }
                    return@setOnMenuItemClickListener true
                }
            }.show()
        }
        // Most taps on a preview open the full comment list with this CommentDetails as the
        // payload.
        tvBody.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
        ivSticker.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
        tvReact.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
        tvReply.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
        llReact.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
        llOpenReply.setOnClickListener { onItemClick(ClickType.COMMENT_LIST to data) }
    }
}
