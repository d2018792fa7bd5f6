/*
 * Drives a home-style list in a RecyclerView where every row is a Pair of a view-type constant and
 * an untyped payload, and the payload's shape decides what gets drawn. The host fills all rows
 * with setData, then patches single rows with applyHistories and applyQueryLibraries, which notify
 * with PAYLOAD_UPDATE so the partial-bind path rebinds just that row. onCreateViewHolder maps the
 * type constant to a holder, and bindItem casts the payload and hands it to that holder's
 * bindItem. Holders do not act on clicks themselves; they wrap them as a ClickType plus a value
 * and pass them to the constructor's onItemClick callback. mapQueryLibraries is state shared
 * between the host, which writes selections through applyQueryLibraries, and SearchLibraryHolder,
 * which reads it to label options and sends the whole map on search.
 */
package id.selsaro.plus.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.QueryLibraries
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ItemIndexBackdropBinding
import id.selsaro.plus.databinding.ItemIndexHistoryBinding
import id.selsaro.plus.databinding.ItemIndexMenuTopBinding
import id.selsaro.plus.databinding.ItemIndexNewsHorizontalBinding
import id.selsaro.plus.databinding.ItemIndexNewsRoundedBinding
import id.selsaro.plus.databinding.ItemIndexNewsTabBinding
import id.selsaro.plus.databinding.ItemIndexNewsVerticalBinding
import id.selsaro.plus.databinding.ItemIndexNewsVerticalGridBinding
import id.selsaro.plus.databinding.ItemIndexSearchLibraryBinding
import id.selsaro.plus.databinding.ItemIndexTrendBinding
import id.selsaro.plus.ui.widget.carausel.BoundsOffsetDecoration
import id.selsaro.plus.ui.widget.carausel.LinearHorizontalSpacingDecoration
import id.selsaro.plus.ui.widget.carausel.ProminentLayoutManager
import id.selsaro.plus.utils.Extension.clearDecorations
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.initPosition
import id.selsaro.plus.utils.Extension.loadImageL
import id.selsaro.plus.utils.Extension.smoothScrollToCenteredPosition

/**
 * onItemClick receives every click the rows report, and what the second element holds depends on
 * the ClickType: an Int menu index for MENU, a ReaderHeads for CHAPTER, the series id for SERIES,
 * the section title for CONTENT_NEWS, null for the two NAVIGATION kinds, a query id for
 * QUERY_LIBRARY and the selection map for SEARCH_LIBRARY.
 */
class ContentIndexAdapter(
    private val onItemClick: (Pair<ClickType, Any?>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passed to notifyItemChanged so the three-argument onBindViewHolder rebinds the row
         * through bindItem; any other payload object is ignored there.
         */
        const val PAYLOAD_UPDATE = "payload_update"

        /**
         * View-type constants stored as the first element of each row Pair and returned unchanged
         * by getItemViewType, so their values must stay distinct.
         */
        const val TYPE_MENU_TOP = 0
        const val TYPE_BACKDROP = 1
        const val TYPE_TREND = 2
        const val TYPE_NEWS_ROUNDED = 3
        const val TYPE_NEWS_HORIZONTAL = 4
        const val TYPE_NEWS_VERTICAL = 5
        const val TYPE_NEWS_VERTICAL_GRID = 6

        /**
         * onCreateViewHolder gives this type the trend layout and a TrendingHolder, the same as
         * TYPE_TREND.
         */
        const val TYPE_NEWS_TAB = 7
        const val TYPE_HISTORY = 8
        const val TYPE_SEARCH_LIBRARY = 9

        /**
         * Tags the value sent through onItemClick so the host can tell what the second element of
         * the Pair holds.
         */
        enum class ClickType {
            MENU,
            SERIES,
            CHAPTER,
            CONTENT_NEWS,
            NAVIGATION_NEWS,
            NAVIGATION_HISTORY,
            QUERY_LIBRARY,
            SEARCH_LIBRARY
        }
    }

    /**
     * Rows in display order; the first element picks the view type and the second carries that
     * row's data, cast back in bindItem. Positions given to the notify calls are indexes into this
     * list, so it must only change together with a matching notify.
     */
    private val listItem: MutableList<Pair<Int, Any?>> = mutableListOf()
    /**
     * Selected option key per query id, written by applyQueryLibraries and read while binding
     * SearchLibraryHolder. It is public and mutable, and the same map object is handed out with
     * SEARCH_LIBRARY clicks.
     */
    val mapQueryLibraries: MutableMap<String, String?> = mutableMapOf()


    /**
     * Copies the entries of the given list and redraws everything, so later edits to the caller's
     * list do not reach the adapter.
     */
    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * After this, applyHistories returns at once until setData adds rows again.
     */
    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the first TYPE_HISTORY row in sync with the history list: removes it when the list is
     * empty, replaces it in place when it exists, otherwise inserts it. The early return on an
     * empty adapter means histories arriving before setData are dropped, not queued.
     */
    fun applyHistories(list: List<HistoryData>) {
        if (listItem.isEmpty()) return

        // Only the first history row is looked at; -1 means there is none.
        val pos = listItem.indexOfFirst { it.first == TYPE_HISTORY }

        // An empty history list removes the row instead of showing an empty section; if there is
        // no row, nothing changes.
        if (list.isEmpty()) {
            if (pos >= 0) {
                listItem.removeAt(pos)
                notifyItemRemoved(pos)
            }
            return
        }

        if (pos >= 0) {
            listItem[pos] = Pair(TYPE_HISTORY, list)
            // Partial update: the existing HistoryHolder is kept and the payload path calls
            // bindItem for this position.
            notifyItemChanged(pos, PAYLOAD_UPDATE)
            return
        }

        // History row goes at index 3, or at the end when the list is shorter
        val insertAt = 3.takeIf { it <= listItem.size } ?: listItem.size

        // With 5 rows the new row takes position 3 and old rows 3 and 4 move to 4 and 5; with 2
        // rows takeIf yields null because 3 > 2, and the row is appended at position 2.
        listItem.add(insertAt, Pair(TYPE_HISTORY, list))
        notifyItemInserted(insertAt)
    }

    /**
     * Records a selection for one query id and rebinds the search-library row so its option labels
     * refresh. The map is written only when such a row exists, so a selection made without that
     * row is not recorded; a null value stores the key with null instead of removing it.
     */
    fun applyQueryLibraries(key: String, value: String? = null) {
        val pos = listItem.indexOfFirst { it.first == TYPE_SEARCH_LIBRARY }

        if (pos>=0){
            mapQueryLibraries[key] = value
            notifyItemChanged(pos, PAYLOAD_UPDATE)
        }
    }

    /**
     * Returns the stored type constant directly; a constant with no case reaches the else branch
     * of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return listItem[position].first
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Maps the type constant to a binding and holder; unmatched types fall to the else branch,
        // which returns a bare FrameLayout holder that bindItem never fills.
        return when (viewType) {
            TYPE_MENU_TOP -> {
                val binding = ItemIndexMenuTopBinding.inflate(layoutInflater, parent, false)
                MenuTopHolder(binding)
            }
            TYPE_BACKDROP -> {
                val binding = ItemIndexBackdropBinding.inflate(layoutInflater, parent, false)
                BackdropHolder(binding)
            }
            TYPE_TREND -> {
                val binding = ItemIndexTrendBinding.inflate(layoutInflater, parent, false)
                TrendingHolder(binding)
            }
            TYPE_NEWS_ROUNDED -> {
                val binding = ItemIndexNewsRoundedBinding.inflate(layoutInflater, parent, false)
                NewsRoundedHolder(binding)
            }
            TYPE_NEWS_HORIZONTAL -> {
                val binding = ItemIndexNewsHorizontalBinding.inflate(layoutInflater, parent, false)
                NewsHorizontalHolder(binding)
            }
            TYPE_NEWS_VERTICAL -> {
                val binding = ItemIndexNewsVerticalBinding.inflate(layoutInflater, parent, false)
                NewsVerticalHolder(binding)
            }
            TYPE_NEWS_VERTICAL_GRID -> {
                val binding =
                    ItemIndexNewsVerticalGridBinding.inflate(layoutInflater, parent, false)
                NewsVerticalGridHolder(binding)
            }

            TYPE_NEWS_TAB -> {
                val binding = ItemIndexTrendBinding.inflate(layoutInflater, parent, false)
                TrendingHolder(binding)
            }

            TYPE_HISTORY -> {
                val binding =
                    ItemIndexHistoryBinding.inflate(layoutInflater, parent, false)
                HistoryHolder(binding)
            }

            TYPE_SEARCH_LIBRARY -> {
                val binding =
                    ItemIndexSearchLibraryBinding.inflate(layoutInflater, parent, false)
                SearchLibraryHolder(binding)
            }

            else -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
    }

    /**
     * Full bind path, used on first display and after notifyDataSetChanged or notifyItemInserted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base implementation forwards to the two-argument onBindViewHolder,
        // which does a full bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // RecyclerView can merge payloads from several notifications made before the next
            // layout, so one pass may call bindItem more than once; unknown payloads leave the
            // view as it was.
            payloads.forEach { payload ->
                if (payload == PAYLOAD_UPDATE) {
                    bindItem(holder, position)
                }
            }
        }
    }

    /**
     * Casts the row's payload to what its holder expects and returns on a mismatch, leaving the
     * view as last bound. Holders are also cast with as?, so a holder that does not match the row
     * type is skipped.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItem[position]
        when (item.first) {
            TYPE_MENU_TOP -> (holder as? MenuTopHolder)?.bindItem()
            // The elvis return exits bindItem itself, not only this branch, when the payload is
            // not a ContentNews.
            TYPE_BACKDROP -> (holder as? BackdropHolder)?.bindItem(item.second as? ContentNews ?: return)

            // filterIsInstance drops elements that are not ContentNews, so a mixed list binds only
            // its news items; a payload that is not a list skips binding.
            TYPE_TREND -> (holder as? TrendingHolder)?.bindItem(
                (item.second as? List<*>)?.filterIsInstance<ContentNews>() ?: return
            )

            TYPE_NEWS_HORIZONTAL -> {
                // News sections carry Pair(title, list); a missing or non-String title becomes an
                // empty string, while a missing list aborts the bind.
                val pair: Pair<*, *> = (item.second as? Pair<*, *>) ?: return
                val title: String = (pair.first as? String) ?: ""
                val data: List<ContentNews> = (pair.second as? List<*>)?.filterIsInstance<ContentNews>() ?: return

                (holder as? NewsHorizontalHolder)?.bindItem(title, data)
            }

            TYPE_NEWS_VERTICAL -> {
                val pair: Pair<*, *> = (item.second as? Pair<*, *>) ?: return
                val title: String = (pair.first as? String) ?: ""
                val data: List<ContentNews> = (pair.second as? List<*>)?.filterIsInstance<ContentNews>() ?: return

                (holder as? NewsVerticalHolder)?.bindItem(title, data)
            }

            // Same Pair(title, list) shape as the other news sections; only the holder differs.
            TYPE_NEWS_VERTICAL_GRID -> {
                val pair: Pair<*, *> = (item.second as? Pair<*, *>) ?: return
                val title: String = (pair.first as? String) ?: ""
                val data: List<ContentNews> = (pair.second as? List<*>)?.filterIsInstance<ContentNews>() ?: return

                (holder as? NewsVerticalGridHolder)?.bindItem(title, data)
            }

            TYPE_HISTORY -> {
                // Payload is the list stored by applyHistories; entries that are not HistoryData
                // are dropped.
                val data: List<HistoryData> = (item.second as? List<*>)?.filterIsInstance<HistoryData>() ?: return

                (holder as? HistoryHolder)?.bindItem(data)
            }

            // Labels also depend on mapQueryLibraries at bind time, which is why
            // applyQueryLibraries triggers a rebind of this row.
            TYPE_SEARCH_LIBRARY -> (holder as? SearchLibraryHolder)?.bindItem(item.second as? QueryLibraries ?: return)
        }
    }

    /**
     * Five fixed menu entries, each reporting MENU with its zero-based index from 0 to 4;
     * rebinding only replaces the listeners.
     */
    inner class MenuTopHolder(val binding: ItemIndexMenuTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem() {
            binding.apply {
                llMenuTop1.setOnClickListener { onItemClick(Pair(ClickType.MENU, 0)) }
                llMenuTop2.setOnClickListener { onItemClick(Pair(ClickType.MENU, 1)) }
                llMenuTop3.setOnClickListener { onItemClick(Pair(ClickType.MENU, 2)) }
                llMenuTop4.setOnClickListener { onItemClick(Pair(ClickType.MENU, 3)) }
                llMenuTop5.setOnClickListener { onItemClick(Pair(ClickType.MENU, 4)) }
            }
        }
    }

    /**
     * Shows one featured series and opens its latest chapter on tap.
     */
    inner class BackdropHolder(val binding: ItemIndexBackdropBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ContentNews) {
            val seriesType = data.type
            val totalViews = data.totalViews
            // This when is used as a value and has no else branch, so it compiles only while it
            // covers every SeriesType constant; a new constant needs its own flag here.
            val flagIcon = when (seriesType) {
                SeriesType.MANGA -> R.drawable.flag_jp
                SeriesType.MANHUA -> R.drawable.flag_cn
                SeriesType.MANHWA -> R.drawable.flag_kr
            }

            // chapterId calls toString on a nullable value, so with no latest chapter it becomes
            // the text "null", not a Kotlin null.
            val readerHeads = ReaderHeads(
                chapterId = data.latestChapter?.id.toString(),
                chapterName = data.latestChapter?.name,
                seriesCoverImage = data.image,
                seriesGenre = data.genre?.name,
                seriesId = data.seriesId.toString(),
                seriesTitle = data.seriesName,
                seriesType = data.type.id
            )

            binding.apply {
                ivBackdrop.loadImageL(data.image)
                ivFlags.setImageResource(flagIcon)
                tvRank.text = "#1"
                tvSeriesName.text = "${data.seriesName} ${data.latestChapter?.name ?: ""}"
                // timeAgo and totalViews are concatenated with no separator, and a null timeAgo
                // leaves only the views value.
                tvUpdateInfo.text = "${data.timeAgo ?: ""}$totalViews"

                // readerHeads is built before the listener, so the tap sends the data captured by
                // this bind.
                cvBackdrop.setOnClickListener {
                    onItemClick(Pair(ClickType.CHAPTER, readerHeads))
                }
            }
        }
    }

    /**
     * Carousel built from a ProminentLayoutManager and a PagerSnapHelper, advanced by a Runnable
     * posted on a main-thread Handler every swipeMs and paused while the row is detached from the
     * window.
     */
    inner class TrendingHolder(val binding: ItemIndexTrendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Delay in milliseconds between automatic advances, 3.5 seconds.
         */
        private val swipeMs = 3500L
        private var trendAdapter: TrendAdapter? = null
        /**
         * Attached once in init, so the same helper snaps the carousel for the holder's whole
         * life.
         */
        private val snapHelper = PagerSnapHelper()
        /**
         * Null until the first bind, so the attach listener and autoSwipe do nothing before then.
         */
        private var handler: Handler? = null
        /**
         * Reused by every bind of this holder; the first completely visible position it reports is
         * what both autoSwipe and the click filter treat as the current item.
         */
        private val manager: ProminentLayoutManager = ProminentLayoutManager(
            context = binding.rvContent.context,
            inactiveScale = 1.5f,
            inactiveAlpha = 0.34f
        )

        /**
         * Runs after swipeMs, snapHelper, handler and manager are set, since Kotlin runs property
         * initializers and init blocks in the order they are written.
         */
        init {
            snapHelper.attachToRecyclerView(binding.rvContent)

            manager.apply {
                isItemPrefetchEnabled = true
                // Prefetch hint of four items, the same count as the view cache size set in
                // bindItem.
                initialPrefetchItemCount = 4
            }
        }

        /**
         * Self-rescheduling tick: each run advances one item and posts itself again, first
         * clearing every pending message on the handler so only one tick stays queued.
         */
        private val autoSwipe: Runnable = Runnable {
            scrollNextTo()
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(autoSwipe, swipeMs)
        }

        init {
            // Stops the loop while the row is off the window and restarts it with a full delay
            // when it returns, so a detached carousel does not keep posting.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    handler?.removeCallbacks(autoSwipe)
                    handler?.postDelayed(autoSwipe, swipeMs)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler?.removeCallbacks(autoSwipe)
                }
            })
        }

        /**
         * Advances only when some item is fully visible and the list is not being dragged or
         * settling; otherwise this tick is skipped and the next one tries again. With position
         * 1000 fully visible and the list idle, it smooth-scrolls to 1001.
         */
        private fun scrollNextTo() {
            binding.apply {
                val scrollState = rvContent.scrollState
                val findFirstCompletelyVisibleItemPosition =
                    manager.findFirstCompletelyVisibleItemPosition()

                if (findFirstCompletelyVisibleItemPosition >= 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.smoothScrollToCenteredPosition(findFirstCompletelyVisibleItemPosition + 1)
                }
            }
        }

        fun bindItem(data: List<ContentNews>) {
            binding.apply {
                // Built fresh on each bind with the new data; the click lambda reads manager when
                // the tap happens, not when it is created.
                trendAdapter = TrendAdapter(data, true) {
                    val findFirstCompletelyVisibleItemPosition =
                        manager.findFirstCompletelyVisibleItemPosition()

                    // Only a tap on the item that is currently the first fully visible one opens a
                    // chapter; taps on partly visible neighbours are ignored.
                    if (it.second == findFirstCompletelyVisibleItemPosition) {
                        val readerHeads = ReaderHeads(
                            chapterId = it.first.latestChapter?.id.toString(),
                            chapterName = it.first.latestChapter?.name,
                            seriesCoverImage = it.first.image,
                            seriesGenre = it.first.genre?.name,
                            seriesId = it.first.seriesId.toString(),
                            seriesTitle = it.first.seriesName,
                            seriesType = it.first.type.id
                        )
                        onItemClick(Pair(ClickType.CHAPTER, readerHeads))
                    }
                }
                // A new main-thread Handler is created on every bind, and the swipe is posted to
                // it. The swipe queued by an earlier bind is removed first.
                handler?.removeCallbacks(autoSwipe)
                handler = Handler(Looper.getMainLooper())

                // Cleared before adding the two decorations below, because this RecyclerView is
                // rebound and addItemDecoration appends on every call.
                rvContent.clearDecorations()
                rvContent.setItemViewCacheSize(4)
                rvContent.layoutManager = manager
                rvContent.adapter = trendAdapter

                // Spacing comes from the _8sdp dimension resource, converted to pixels for this
                // view.
                val spaceSdp = binding.rvContent.dimenToPx(com.intuit.sdp.R.dimen._8sdp)
                rvContent.addItemDecoration(LinearHorizontalSpacingDecoration(spaceSdp))
                rvContent.addItemDecoration(BoundsOffsetDecoration())

                // Start near the middle, aligned to the first item, so the carousel can scroll both ways
                val initialPosition =
                    (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % data.size)

                // With 5 items, Int.MAX_VALUE / 2 is 1073741823, whose remainder by 5 is 3, so the
                // start position is 1073741820, a multiple of 5.
                rvContent.initPosition(
                    position = initialPosition,
                    snapHelper = snapHelper
                )
                // If the row is attached after this bind, the attach listener removes this post
                // and queues its own, so one tick stays pending.
                handler?.postDelayed(autoSwipe, swipeMs)
            }
        }
    }

    inner class NewsRoundedHolder(val binding: ItemIndexNewsRoundedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ContentNews) {

        }
    }

    /**
     * Titled horizontal strip; the header sends CONTENT_NEWS with the section title, and item taps
     * open either a chapter or a series.
     */
    inner class NewsHorizontalHolder(val binding: ItemIndexNewsHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var newsAdapter: NewsHorizontalAdapter? = null

        fun bindItem(title: String, data: List<ContentNews>) {
            binding.apply {
                itemActionTop.apply {
                    tvTitle.text = title

                    root.setOnClickListener { onItemClick(Pair(ClickType.CONTENT_NEWS, title)) }
                }

                // isAction with a known latest chapter opens that chapter; isAction without one,
                // and plain taps, open the series instead.
                newsAdapter = NewsHorizontalAdapter { series, isAction ->
                    val latestChapter = series.latestChapter

                    if (isAction && latestChapter != null) {
                        val readerHeads = ReaderHeads(
                            chapterId = latestChapter.id.toString(),
                            chapterName = latestChapter.name,
                            seriesCoverImage = series.image,
                            seriesGenre = series.genre?.name,
                            seriesId = series.seriesId.toString(),
                            seriesTitle = series.seriesName,
                            seriesType = series.type.id
                        )
                        onItemClick(Pair(ClickType.CHAPTER, readerHeads))
                    } else {
                        onItemClick(Pair(ClickType.SERIES, series.seriesId))
                    }
                }
                rvContent.apply {
                    // A new LinearLayoutManager and adapter are set on every bind, so the inner
                    // list is rebuilt and starts again from its first item after a rebind.
                    setLayoutManager(
                        LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )

                    adapter = newsAdapter
                }

                newsAdapter?.setData(data)
            }
        }
    }

    /**
     * Same header as the horizontal section, but items only report SERIES with the tapped item's
     * seriesId.
     */
    inner class NewsVerticalHolder(val binding: ItemIndexNewsVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var newsAdapter: NewsVerticalAdapter? = null

        fun bindItem(title: String, data: List<ContentNews>) {
            binding.apply {
                itemActionTop.apply {
                    tvTitle.text = title

                    root.setOnClickListener { onItemClick(Pair(ClickType.CONTENT_NEWS, title)) }
                }

                newsAdapter = NewsVerticalAdapter { onItemClick(Pair(ClickType.SERIES, it.seriesId)) }
                rvContent.apply {
                    setLayoutManager(
                        LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )

                    adapter = newsAdapter
                }

                newsAdapter?.setData(data)
            }
        }
    }

    /**
     * Two-column grid; unlike the other news sections its header sends NAVIGATION_NEWS with null
     * instead of the title.
     */
    inner class NewsVerticalGridHolder(val binding: ItemIndexNewsVerticalGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var newsAdapter: NewsVerticalGridAdapter? = null

        fun bindItem(title: String, data: List<ContentNews>) {
            binding.apply {
                itemActionTop.apply {
                    tvTitle.text = title

                    root.setOnClickListener { onItemClick(Pair(ClickType.NAVIGATION_NEWS, null)) }
                }

                // Unlike the horizontal section, isAction always builds a chapter ReaderHeads, so
                // with no latest chapter chapterId is the text "null" and chapterName is null.
                newsAdapter = NewsVerticalGridAdapter { series, isAction ->
                    if (isAction) {
                        val readerHeads = ReaderHeads(
                            chapterId = series.latestChapter?.id.toString(),
                            chapterName = series.latestChapter?.name,
                            seriesCoverImage = series.image,
                            seriesGenre = series.genre?.name,
                            seriesId = series.seriesId.toString(),
                            seriesTitle = series.seriesName,
                            seriesType = series.type.id
                        )

                        onItemClick(Pair(ClickType.CHAPTER, readerHeads))
                    } else {
                        onItemClick(Pair(ClickType.SERIES, series.seriesId))
                    }
                }
                rvContent.apply {
                    setLayoutManager(
                        GridLayoutManager(
                            root.context,
                            2,
                            GridLayoutManager.VERTICAL,
                            false
                        )
                    )

                    adapter = newsAdapter
                }

                newsAdapter?.setData(data)
            }
        }
    }

    inner class NewsTabHolder(val binding: ItemIndexNewsTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem() {

        }
    }

    /**
     * Horizontal continue-reading strip fed by applyHistories; the header sends NAVIGATION_HISTORY
     * and each entry reopens its saved chapter.
     */
    inner class HistoryHolder(val binding: ItemIndexHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var historyAdapter: HistoryLatestAdapter? = null

        fun bindItem(data: List<HistoryData>) {
            binding.apply {
                itemActionTop.apply {
                    tvTitle.text = root.context.getString(R.string.continue_reads)
                    root.setOnClickListener { onItemClick(Pair(ClickType.NAVIGATION_HISTORY, null)) }
                }

                // HistoryData fields are copied into ReaderHeads as they are, without the toString
                // conversions used for ContentNews.
                historyAdapter = HistoryLatestAdapter { series ->
                    val readerHeads = ReaderHeads(
                        chapterId = series.chapterId,
                        chapterName = series.chapterName,
                        seriesCoverImage = series.seriesCoverImage,
                        seriesGenre = series.seriesGenre,
                        seriesId = series.seriesId,
                        seriesTitle = series.seriesTitle,
                        seriesType = series.seriesType
                    )
                    onItemClick(Pair(ClickType.CHAPTER, readerHeads))
                }

                rvContent.apply {
                    setLayoutManager(
                        LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )

                    adapter = historyAdapter
                }

                historyAdapter?.setData(data)
            }
        }
    }

    inner class SearchLibraryHolder(val binding: ItemIndexSearchLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(queryLibraries: QueryLibraries) {
            binding.apply {
                itemActionTop.apply {
                    ivAction.visibility = View.GONE
                    // orEmpty turns a null name into an empty string, so ifEmpty falls back to the
                    // library string for both null and empty names.
                    tvTitle.text = queryLibraries.name.orEmpty().ifEmpty {
                        root.context.getString(
                            R.string.library
                        )
                    }
                }

                // Only the first six queries are shown; getOrNull yields null past the end, which
                // hides that slot below, and a seventh query is never displayed.
                val item1 = queryLibraries.queries?.getOrNull(0)
                val item2 = queryLibraries.queries?.getOrNull(1)
                val item3 = queryLibraries.queries?.getOrNull(2)
                val item4 = queryLibraries.queries?.getOrNull(3)
                val item5 = queryLibraries.queries?.getOrNull(4)
                val item6 = queryLibraries.queries?.getOrNull(5)

                // Show the selected option's value, falling back to the query name
                tvOption1.text = item1?.queries?.firstOrNull {
                    // Looks up the option whose key equals the selection stored for this query's
                    // id; with a map holding "genre" to "3", the query with id "genre" shows the
                    // value of its option keyed "3", and with nothing stored its own name.
                    it.key == mapQueryLibraries[item1.id]
                }?.value ?: item1?.name

                tvOption2.text = item2?.queries?.firstOrNull {
                    it.key == mapQueryLibraries[item2.id]
                }?.value ?: item2?.name

                tvOption3.text = item3?.queries?.firstOrNull {
                    it.key == mapQueryLibraries[item3.id]
                }?.value ?: item3?.name

                tvOption4.text = item4?.queries?.firstOrNull {
                    it.key == mapQueryLibraries[item4.id]
                }?.value ?: item4?.name

                tvOption5.text = item5?.queries?.firstOrNull {
                    it.key == mapQueryLibraries[item5.id]
                }?.value ?: item5?.name

                tvOption6.text = item6?.queries?.firstOrNull {
                    it.key == mapQueryLibraries[item6.id]
                }?.value ?: item6?.name

                // Slots with no query are hidden, so a library with two queries shows only the
                // first two option rows.
                rlOption1.visibility = if (item1 != null) View.VISIBLE else View.GONE
                rlOption2.visibility = if (item2 != null) View.VISIBLE else View.GONE
                rlOption3.visibility = if (item3 != null) View.VISIBLE else View.GONE
                rlOption4.visibility = if (item4 != null) View.VISIBLE else View.GONE
                rlOption5.visibility = if (item5 != null) View.VISIBLE else View.GONE
                rlOption6.visibility = if (item6 != null) View.VISIBLE else View.GONE

                // Each slot reports its own query id so the host can offer that query's options;
                // GONE slots receive no taps.
                rlOption1.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item1?.id))
                }

                rlOption2.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item2?.id))
                }

                rlOption3.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item3?.id))
                }

                rlOption4.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item4?.id))
                }

                rlOption5.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item5?.id))
                }

                rlOption6.setOnClickListener {
                    onItemClick(Pair(ClickType.QUERY_LIBRARY, item6?.id))
                }

                // The search carries every stored selection, including keys whose value is null.
                btnSearch.setOnClickListener {
                    onItemClick(Pair(ClickType.SEARCH_LIBRARY, mapQueryLibraries))
                }
            }
        }
    }
}
