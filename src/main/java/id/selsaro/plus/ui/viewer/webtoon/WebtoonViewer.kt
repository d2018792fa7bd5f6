/*
 * Shows a chapter reader as a vertical RecyclerView inside a frame, and links it to ReaderActivity
 * through the BaseViewer methods. The adapter's items are a flat list of (viewType, data) pairs,
 * where each TYPE_FOOTER row holding a ReaderFooter closes a chapter. getCurrentFooter,
 * getPageLastPosition and moveToPage all find the current chapter as the first footer at or below
 * the top visible row. Scroll callbacks mark chapters read, ask for the next chapter in marathon
 * mode, and hide or show the menu. Auto scroll is on while the layout manager's
 * scrollerSpeedPerPixel is non-null.
 */
package id.selsaro.plus.ui.viewer.webtoon

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebtoonLayoutManager
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.ReaderFooter
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.viewer.BaseViewer
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.then

class WebtoonViewer(val activity: ReaderActivity) : BaseViewer {
    private val recyclerView = WebtoonRecyclerView(activity)
    private val layoutManager = WebtoonLayoutManager(activity)
    private val frame = WebtoonFrame(activity)
    /**
     * Each side tap scrolls three quarters of the visible height, for example 1500 px on a 2000 px
     * screen.
     */
    private val scrollDistance: Int = with(Extension) {
        (activity.getVisibleScreenHeight() * 3) / 4
    }

    /**
     * Assigned once in init; until then every method here returns its default or does nothing.
     */
    private var webtoonAdapter: WebtoonAdapter? = null

    /**
     * Only this class sets it to true, just before asking for more content; while it stays true,
     * no further chapter request is made.
     */
    var isLoading: Boolean = false

    /**
     * Read once from settings at construction; a later settings change has no effect unless this
     * is set directly.
     */
    var isTapSideMode: Boolean = false

    init {
        val readerSettings = activity.preferences.readerSettings
        val maxPixel = activity.preferences.maxPixelSet
        isTapSideMode = readerSettings.getAutoScrollMode() == AutoScrollMode.TAP_SIDE

        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        recyclerView.layoutManager = layoutManager
        // With no item animator, rows added as chapters load appear without animation.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                webtoonAdapter?.let {
                    // getItem may return null for this position, so the footer test below is
                    // null-tolerant.
                    val lastPos = layoutManager.findLastVisibleItemPosition()
                    val item = it.getItem(lastPos)

                    if (item?.second is ReaderFooter) {
                        // The footer found is the one for the chapter at the top row; its flag
                        // keeps applyHistory to one call per footer even though this runs on every
                        // scroll tick.
                        getCurrentFooter()?.also { footer ->
                            if (!footer.isReadCompletely) {
                                footer.isReadCompletely = true
                                activity.applyHistory()
                            }
                        }
                    }

                    if (it.itemCount >= 4) {
                        // When no footer is found, a size of 8 is assumed, which gives an offset
                        // of 4.
                        val chapterSize = getCurrentFooter()?.chapterSize ?: 8
                        val lastPosOffset = chapterSize / 2

                        // With chapterSize 20 the offset is 10, so with 50 rows loading starts
                        // once row 40 is the last visible one.
                        if (lastPos >= (it.itemCount) - lastPosOffset && !isLoading && it.isMarathon) {
                            // The flag is set before the request so the following scroll ticks do
                            // not send duplicate requests.
                            isLoading = true
                            activity.getContentChapter(true)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // This is -1 when there is no adapter, so no row position can match it.
                val lastPos = (webtoonAdapter?.itemCount ?: 0) - 1

                // The speed is read before any branch runs, so a non-null value here means auto
                // scroll was running when the state changed.
                val speedPerPixel = layoutManager.scrollerSpeedPerPixel
                val isLastPos = layoutManager.findLastCompletelyVisibleItemPosition() == lastPos

                // A drag or fling hides the menu, except when the last row is fully visible, where
                // the menu is meant to stay.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (activity.menuVisible && !isLastPos) {
                        activity.hideMenu()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (activity.menuVisible && !isLastPos) {
                        activity.hideMenu()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Coming to rest on the fully visible last row ends any auto scroll and brings
                    // the menu back.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == lastPos) {
                        if (speedPerPixel != null) {
                            stopAutoScroll()
                        }
                        activity.showMenu()
                    }
                }
            }
        })
        recyclerView.setTapListener { event ->
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                if (!isTapSideMode) {
                    // Outside side mode, a tap toggles the menu only while auto scroll is off.
                    if (layoutManager.scrollerSpeedPerPixel == null) {
                        activity.toggleMenu()
                    }
                } else {
                    when {
                        // The outer quarters page the list: at width 1080, rawX below 270 scrolls
                        // up, above 810 scrolls down, and anything else toggles the menu.
                        event.rawX < recyclerView.width * 0.25 -> scrollUp()
                        event.rawX > recyclerView.width * 0.75 -> scrollDown()
                        else -> activity.toggleMenu()
                    }
                }
            }
        }
        recyclerView.setHoldReleaseListener {
            // On a true report, auto scroll resumes with its previous step, but only if a speed is
            // still set.
            if (it) {
                if (layoutManager.scrollerSpeedPerPixel != null) {
                    startAutoScroll(layoutManager.scrollerStep)
                }
            }
        }

        frame.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        frame.addView(recyclerView)

        // For a 2000 px visible height this gives 1010, which is passed to the adapter as
        // screenHeight.
        val visibleHalfHeight = with(Extension) {
            (activity.getVisibleScreenHeight() / 2) + 10
        }

        webtoonAdapter = WebtoonAdapter(
            WebtoonAdapter.Companion.Options(
                accountData = activity.accountData,
                screenHeight = visibleHalfHeight,
                maxPixelImageHeight = maxPixel.pixel,
                bottomInsets = activity.bottomInsets,
                offlineMode = activity.readerHeads.isOfflineMode,
            )
        ) {
            // Payloads are checked with safe casts; a click whose payload has the wrong type is
            // ignored.
            when (it.first) {
                WebtoonAdapter.Companion.ClickType.BOOKMARK -> {
                    (it.second as? ReaderFooter)?.also { data ->
                        activity.addOrDelBookmark(data.chapterId)
                    }
                }
                WebtoonAdapter.Companion.ClickType.REACT_ADD -> {
                    (it.second as? Pair<*, *>)?.also { data ->
                        val react = data.first as? Emote
                        val footer = data.second as? ReaderFooter

                        if (react != null && footer != null) {
                            activity.addReactChapter(footer.chapterId, react)
                        }
                    }
                }
                WebtoonAdapter.Companion.ClickType.SHARE -> activity.openShare()
                WebtoonAdapter.Companion.ClickType.COMMENT_LIST -> activity.openComment()
                WebtoonAdapter.Companion.ClickType.COMMENT_ADD -> activity.openComment(true)
                WebtoonAdapter.Companion.ClickType.NEXT_CHAPTER -> activity.moveChapter()
                WebtoonAdapter.Companion.ClickType.COMMENT_REPORT -> {
                    (it.second as? CommentDetails)?.also { data ->
                        activity.reportComment(data)
                    }
                }
            }
        }
        // When the row count changes during a smooth scroll, startAutoScroll is issued again with
        // the current step.
        webtoonAdapter?.onDataSizeChangeListener = {
            if (layoutManager.isSmoothScrolling) {
                startAutoScroll(layoutManager.scrollerStep)
            }
        }
        webtoonAdapter?.isMarathon = readerSettings.useMarathon
        recyclerView.adapter = webtoonAdapter
    }

    override val view: View
        get() = frame

    override fun getPageLastPosition(): Int {
        // Returns the zero-based index, within its chapter, of the page at the top of the list.
        webtoonAdapter?.let {
            // view type 3 holds the chapter footer
            val chapterIdPair = it.items.mapIndexedNotNull { idx, data ->
                val mData = data.second

                if (data.first == WebtoonAdapter.TYPE_FOOTER && mData is ReaderFooter) {
                    idx to mData
                } else {
                    null
                }
            }

            // The top row is the first fully visible row, then the first partly visible one, and 0
            // if neither exists.
            val currentPos = layoutManager.findFirstCompletelyVisibleItemPosition().let { pos ->
                if (pos != null && pos >= 0) {
                    return@let pos
                } else {
                    val curPos = layoutManager.findFirstVisibleItemPosition().let { visPos ->
                        if (visPos != null && visPos >= 0) {
                            return@let visPos
                        } else {
                            return@let 0
                        }
                    }

                    return@let curPos
                }
            }

            // Returns 0 when there are no footers, or when the top row is past the last footer.
            if (chapterIdPair.isEmpty()) {
                return 0
            }

            val currentIndex = chapterIdPair.indexOfFirst { pair -> pair.first >= currentPos }
            if (currentIndex < 0) {
                return 0
            }

            val lastChapterPair = chapterIdPair.getOrNull(currentIndex) ?: return 0
            val previousChapterPair = chapterIdPair.getOrNull(currentIndex - 1)

            // The chapter's rows start after the previous footer. With footers at indices 10 and
            // 25, the window is indices 11 through 24.
            val startIndex = previousChapterPair?.first?.plus(1) ?: 0
            // The footer row itself is excluded from the window.
            val endIndex = lastChapterPair.first - 1

            // view types 0 and 1 are page items. The top page's index within the chapter is the
            // count of its pages above the top row; past the last page it stays on the last.
            val pages = it.items.mapIndexedNotNull { idx, pair ->
                if (pair.first == WebtoonAdapter.TYPE_IMAGE_URL || pair.first == WebtoonAdapter.TYPE_IMAGE_FILE) {
                    idx
                } else {
                    null
                }
            }.filter { it in startIndex..endIndex }
            // With pages 11 to 24 and a top row of 15, four pages lie above, so the index is 4;
            // with the top row at footer 25 the count is 14, capped to 13.
            return minOf(pages.count { it < currentPos }, pages.size - 1).coerceAtLeast(0)
        }

        return 0
    }

    override fun getPageCount(): Int {
        // Uses the chapter size of the current footer, or 0 when there is none.
        return getCurrentFooter()?.chapterSize ?: 0
    }

    override fun setItems(listItem: List<Any>) {
        // Type arguments are erased at runtime, so the filter can test only for Pair; elements
        // that are not Pairs are dropped.
        webtoonAdapter?.addRangeData(
            list = listItem.filterIsInstance<Pair<Int, Any?>>()
        )
    }

    override fun moveToPage(position: Int) {
        webtoonAdapter?.let {
            // position is a page index within the current chapter; negative values are ignored.
            if (position >= 0) {
                val lastPos = it.itemCount
                val chapterIdData = getCurrentFooter()

                chapterIdData?.also {  pair ->
                    var to = pair.chapterSize - 1

                    // The chapter's rows lie between the previous footer and its own footer.
                    val footerIdx = it.items.indexOfFirst { data -> data.second === pair }
                    // The start is one past the nearest earlier footer, or 0 if there is none;
                    // maxOf keeps subList valid when the footer is not found.
                    val startIdx = it.items.subList(0, maxOf(footerIdx, 0))
                        .indexOfLast { data -> data.first == WebtoonAdapter.TYPE_FOOTER && data.second is ReaderFooter } + 1

                    // view types 0 and 1 are page items
                    val chapterIndex = it.items.mapIndexedNotNull { idx, data ->
                        val mData = data.second

                        if ((data.first == WebtoonAdapter.TYPE_IMAGE_URL || data.first == WebtoonAdapter.TYPE_IMAGE_FILE) && idx in startIdx until footerIdx) {
                            idx to mData
                        } else {
                            null
                        }
                    }

                    if (position < pair.chapterSize) {
                        // With the chapter starting at row 11, position 3 maps to row 14; a
                        // missing page maps to row 0.
                        to = chapterIndex.getOrNull(position)?.first ?: 0
                    }

                    // Targets at or past the end are clamped to the last row.
                    if (to < lastPos) {
                        recyclerView.scrollToPosition(to)
                    } else {
                        recyclerView.scrollToPosition(lastPos - 1)
                    }
                }
            }
        }
    }

    override fun handleGenericMotionEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun refresh() {
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // Reports every key event as consumed without acting on it.
        return true
    }

    private fun scrollUp() {
        // canScrollVertically(-1) is true only while content lies above, so nothing happens at the
        // top.
        recyclerView.canScrollVertically(-1).then {
            recyclerView.smoothScrollBy(0, -scrollDistance)
        }
    }

    private fun scrollDown() {
        // Likewise, downward paging depends on content lying below.
        recyclerView.canScrollVertically(1).then {
            recyclerView.smoothScrollBy(0, scrollDistance)
        }
    }

    fun getCurrentFooter(): ReaderFooter? {
        // With footers at 10 and 25 and a top row of 12, this returns the footer at 25, which is
        // the chapter holding row 12.
        webtoonAdapter?.let {
            // view type 3 holds the chapter footer
            val chapterIdPair = it.items.mapIndexedNotNull { idx, data ->
                val mData = data.second

                if (data.first == WebtoonAdapter.TYPE_FOOTER && mData is ReaderFooter) {
                    idx to mData
                } else {
                    null
                }
            }

            val currentPos = layoutManager.findFirstCompletelyVisibleItemPosition().let { pos ->
                if (pos != null && pos >= 0) {
                    return@let pos
                } else {
                    val curPos = layoutManager.findFirstVisibleItemPosition().let { visPos ->
                        if (visPos != null && visPos >= 0) {
                            return@let visPos
                        } else {
                            return@let 0
                        }
                    }

                    return@let curPos
                }
            }

            if (chapterIdPair.isEmpty()) {
                return null
            }

            val currentIndex = chapterIdPair.indexOfFirst { pair -> pair.first >= currentPos }
            if (currentIndex < 0) {
                return null
            }

            return chapterIdPair[currentIndex].second
        }

        return null
    }

    fun getReaderFooter(chapterId: String): ReaderFooter? {
        if (webtoonAdapter == null) {
            return null
        }

        val items = webtoonAdapter?.items ?: mutableListOf()
        // Iterates from the end, so the last footer with this chapter id is chosen if there are
        // several.
        val index = items.listIterator(items.size).let {
            var idx: Int = -1

            while (it.hasPrevious()) {
                val data = it.previous()

                // view type 3 holds the chapter footer
                if (data.first == WebtoonAdapter.TYPE_FOOTER && (data.second as? ReaderFooter)?.chapterId == chapterId) {
                    // After previous() returns an element, nextIndex() is that element's index;
                    // for example, item 7 gives 7.
                    idx = it.nextIndex()
                    break
                }
            }

            return@let idx
        }

        if (index < 0) {
            return null
        }

        return items.getOrNull(index)?.second as? ReaderFooter
    }

    fun setBookmark(value: Boolean?, chapterId: String? = null) {
        // Only a non-null value updates isBookmarked, but the value is forwarded to the adapter
        // even when null.
        value?.also {
            webtoonAdapter?.isBookmarked = it
        }
        webtoonAdapter?.setBookmark(value, chapterId)
    }

    fun setReactLoading(chapterId: String, value: Boolean) {
        webtoonAdapter?.setReactIsLoading(chapterId, value)
    }

    fun setReact(chapterId: String, emote: Emote) {
        webtoonAdapter?.setReact(chapterId, emote)
    }

    fun setMarathon(value: Boolean = true) {
        webtoonAdapter?.isMarathon = value
    }

    fun setChapterPreview(
        chapterId: String,
        chapterEstData: ChapterEstData,
        commentData: List<CommentDetails>? = null,
        updateOnly: Boolean = false
    ) {
        webtoonAdapter?.setChapterPreview(chapterId, chapterEstData, commentData, updateOnly)
    }

    fun getScrollerStep(): WebtoonLayoutManager.Companion.STEP {
        return layoutManager.scrollerStep
    }

    /**
     * Maps the step to a speed from the settings; STOP sets the speed to null, which the listeners
     * treat as auto scroll being off.
     */
    fun startAutoScroll(scrollerStep: WebtoonLayoutManager.Companion.STEP) {
        val speedPerPixel_1 = activity.preferences.readerSettings.pixelAutoScrollSpeed1
        val speedPerPixel_2 = activity.preferences.readerSettings.pixelAutoScrollSpeed2

        layoutManager.scrollerStep = scrollerStep
        when (scrollerStep) {
            WebtoonLayoutManager.Companion.STEP.SPEED1 -> {
                layoutManager.scrollerSpeedPerPixel = speedPerPixel_1
            }
            WebtoonLayoutManager.Companion.STEP.SPEED2 -> {
                layoutManager.scrollerSpeedPerPixel = speedPerPixel_2
            }
            WebtoonLayoutManager.Companion.STEP.STOP -> {
                layoutManager.scrollerSpeedPerPixel = null
            }
        }

        // The menu is hidden whenever auto scroll starts, so it does not cover the content.
        if (activity.menuVisible) {
            activity.hideMenu()
        }

        // The scroll is posted to run after pending view work; Int.MAX_VALUE lies past any real
        // row, so the target is the end of the list.
        recyclerView.post {
            recyclerView.smoothScrollToPosition(Int.MAX_VALUE)
            activity.onAutoScrollSpeedChanged(scrollerStep)
        }
    }

    fun stopAutoScroll() {
        // Step and speed are cleared before stopScroll; the resulting idle callback then sees a
        // null speed and does not call stopAutoScroll again.
        recyclerView.post {
            layoutManager.scrollerStep = WebtoonLayoutManager.Companion.STEP.STOP
            layoutManager.scrollerSpeedPerPixel = null
            activity.onAutoScrollSpeedChanged(WebtoonLayoutManager.Companion.STEP.STOP)
            recyclerView.stopScroll()
        }
    }
}
