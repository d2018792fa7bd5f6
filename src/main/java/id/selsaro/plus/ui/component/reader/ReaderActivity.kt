/*
 * The intent's ReaderHeads are kept unchanged in openedHeads, while readerHeads moves to each
 * chapter requested. onCreate collects the view model's flows: series results fill the chapter
 * sheet, and chapter results set the neighbour ids before the loaded chapter is handed to the
 * screen. getContentChapter reads the download table once and serves a finished, decodable
 * download from its files, otherwise asking the server. renderReaderImages turns the loaded
 * chapter into the current viewer's items, and ReaderConfig pushes each setting onto the window
 * and viewer. History is stored on pause and before any chapter move or mode switch.
 */
package id.selsaro.plus.ui.component.reader

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.WebtoonLayoutManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.hippo.unifile.UniFile
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.ChapterMarker
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.data.model.ReaderFooter
import id.selsaro.plus.data.model.ReaderHeader
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.data.state.ReadMode
import id.selsaro.plus.data.state.ReportContent
import id.selsaro.plus.databinding.ActivityReaderBinding
import id.selsaro.plus.global.Constants
import id.selsaro.plus.review.ReviewViewModel
import id.selsaro.plus.review.ReviewViewModelProviderFactory
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.ui.adapter.ChapterAdapter
import id.selsaro.plus.ui.dialog.DialogChooser
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetChapter
import id.selsaro.plus.ui.sheet.SheetComment
import id.selsaro.plus.ui.sheet.SheetReaderSettings
import id.selsaro.plus.ui.sheet.SheetReport
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.ui.viewer.BaseViewer
import id.selsaro.plus.ui.viewer.webtoon.WebtoonViewer
import id.selsaro.plus.ui.viewer.webtoon.adapter.WebtoonAdapter
import id.selsaro.plus.ui.viewer.webview.WebViewViewer
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.addUriParameter
import id.selsaro.plus.utils.Extension.capitalized
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads one chapter at a time, or chapter after chapter in marathon mode, from the content server
 * or from a finished download. The page marker of the visible chapter is written to the history
 * table as the reader moves and when it pauses.
 */
@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity() {

    companion object {
        /**
         * The extra key must match the one openedHeads reads back, or the reader opens with the
         * empty fallback.
         */
        fun createIntent(context: Context, readerHeads: ReaderHeads): Intent {
            return Intent(context, ReaderActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_READER_HEADS", readerHeads)
            }
        }
    }

    @Inject lateinit var preferences: PreferencesManager

    lateinit var binding: ActivityReaderBinding
    val viewModel: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        ComponentActivityViewModelStoreProvider(this),
        ComponentActivityFactoryProvider(this),
        ComponentActivityCreationExtrasProvider(null, this),
    )
    private val reviewManager by lazy { ReviewManagerFactory.create(applicationContext) }
    /**
     * This view model is made by a factory built around reviewManager, and the manager itself is
     * created from the application context on first use.
     */
    private val reviewViewModel: ReviewViewModel by ViewModelLazy(
        ReviewViewModel::class,
        ComponentActivityViewModelStoreProvider(this),
        { ReviewViewModelProviderFactory(reviewManager) },
        ComponentActivityCreationExtrasProvider(null, this),
    )

    /**
     * The heads the reader was opened with; readerHeads follows the chapter last requested.
     */
    private val openedHeads: ReaderHeads by lazy {
        // Without the extra, the reader falls back to a placeholder heads value built from empty
        // strings and nulls.
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<ReaderHeads>("main.intent.extra.EXTRA_READER_HEADS")
            ?: ReaderHeads("", null, null, null, "", "", null)
    }
    /**
     * Set in onCreate before setupViews reads it for the toolbar and badge. Later it is reassigned
     * whenever another chapter is requested.
     */
    lateinit var readerHeads: ReaderHeads

    lateinit var sheetChapter: SheetChapter
    private lateinit var sheetReport: SheetReport

    /**
     * Null until a chapter response builds one and again after reloadChapter. The progress
     * overlay, review launch and history writing all check for it.
     */
    var viewer: BaseViewer? = null
    var config: ReaderConfig? = null
    var bookmarkData: BookmarkData? = null
    var histories: HistoryData? = null

    /**
     * Page files of a finished download of the chapter being loaded; empty when read online.
     */
    var offlineSource: List<UniFile> = emptyList()
    /**
     * The last loaded chapter. previousChapter and nextChapter are read from it and drive
     * moveChapter and marathon appends.
     */
    private var contentChapter: ContentChapterResponse? = null
    private var previousChapter: String? = null
    var nextChapter: String? = null
    var menuVisible: Boolean = true
    var bottomInsets: Int = 0

    /**
     * The chapter on screen, as id and name. In marathon mode it is the chapter whose footer is
     * the next one below the top of the screen.
     */
    val visibleChapter: Pair<String, String?>
        get() = (viewer as? WebtoonViewer)?.getCurrentFooter()?.let { it.chapterId to it.chapterName }
            ?: (readerHeads.chapterId to readerHeads.chapterName)

    fun mainReaderHeads(): ReaderHeads = openedHeads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A copy, so openedHeads keeps the values the screen was opened with while readerHeads is
        // replaced chapter by chapter.
        readerHeads = openedHeads.copy()

        // setupViews must run before the history observer below, because that observer calls
        // sheetChapter.setWatcher. ReaderConfig comes after the binding exists, since its setters
        // touch views and the window.
        setupViews()
        config = ReaderConfig()

        safeCollectFlow(viewModel.contentSeriesResponse) {
            // Only a successful series result is used, and the chapter list is applied once the
            // activity is started.
            if (it is ApiResult.Success) launchWhenStarted { renderChapters(it.response, null) }
        }
        safeCollectFlow(viewModel.contentChapterResponse) {
            when (it) {
                is ApiResult.Loading -> binding.llProgressWait.isVisible = viewer == null
                is ApiResult.Error -> {
                    binding.llProgressWait.isVisible = false
                    (viewer as? WebtoonViewer)?.isLoading = false
                    showChapterError(it.error.message)
                }
                is ApiResult.Success -> {
                    contentChapter = it.response
                    previousChapter = it.response.previousChapter()
                    nextChapter = it.response.nextChapter()
                    binding.toolbar.subtitle = it.response.lateExtract().chapterName
                    launchWhenStarted { it.onContentChapterResponse(this@ReaderActivity) }
                }
            }
        }
        // A preview without chapter data still reaches the footer, with an all-zero, empty
        // estimate.
        safeCollectFlow(viewModel.previewChapterResponse) { (chapterId, result) ->
            if (result is ApiResult.Success) {
                val data = result.response
                (viewer as? WebtoonViewer)?.setChapterPreview(
                    chapterId,
                    data.chapterData ?: ChapterEstData(0, emptyList(), null, 0),
                    data.commentData
                )
            }
        }
        safeCollectFlow(viewModel.bookmarkAddResponse) { (chapterId, result) -> onBookmarkResult(chapterId, result, true) }
        safeCollectFlow(viewModel.bookmarkDeleteResponse) { (chapterId, result) -> onBookmarkResult(chapterId, result, false) }
        // The reaction spinner is tracked per chapter. An error clears it and shows the message,
        // and success shows the chosen emote on that chapter.
        safeCollectFlow(viewModel.reactChapterAddResponse) { (chapterId, emote, result) ->
            val webtoon = viewer as? WebtoonViewer
            when (result) {
                is ApiResult.Loading -> webtoon?.setReactLoading(chapterId, true)
                is ApiResult.Error -> {
                    webtoon?.setReactLoading(chapterId, false)
                    makeToast(result.error.message)
                }
                is ApiResult.Success -> webtoon?.setReact(chapterId, emote)
            }
        }
        safeCollectFlow(viewModel.reportAddResponse) {
            when (it) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    makeToast(it.error.message)
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    makeToast(getString(R.string.reported_success))
                }
            }
        }

        viewModel.getBookmark(readerHeads.seriesId).observe(this, FunctionObserver { onBookmark(it) })
        // Chapter ids that already have a page marker, plus the visible chapter's id, let the
        // chapter sheet mark visited and current entries.
        viewModel.getHistory(readerHeads.seriesId).observe(this, FunctionObserver { data ->
            histories = data
            val visited = data?.chapterMarker?.map { it.chapterId } ?: emptyList()
            sheetChapter.setWatcher(visited, visibleChapter.first)
        })

        loadSeriesAndChapter()
        // The review request is only prepared here, and it is shown later by launchReview when the
        // reader finishes.
        if (preferences.shouldLaunchAppReview) reviewViewModel.preWarmReview()
    }

    private fun setupViews() {
        // Saves the bottom system bar inset for later use. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            bottomInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }
        binding.toolbar.title = readerHeads.seriesTitle
        binding.toolbar.subtitle = readerHeads.chapterName
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.offlineBadge.isVisible = readerHeads.isOfflineMode == true

        // Only CHAPTER clicks open a chapter, and other click types are ignored here. Unlike
        // moveChapter, this path does not store history before reloading.
        sheetChapter = SheetChapter(this, true) {
            if (it.first == ChapterAdapter.Companion.ClickType.CHAPTER) {
                sheetChapter.dismiss()
                openChapter(it.second.id.toString(), it.second.name)
            }
        }
        sheetReport = SheetReport(this) { viewModel.report(it) }

        binding.llShare.setOnClickListener { openShare() }
        binding.llOptions.setOnClickListener { SheetReaderSettings(this).show() }
        binding.layoutReaderMenu.llMenu1.setOnClickListener { sheetChapter.show() }
        binding.layoutReaderMenu.llMenu2.setOnClickListener { openComment() }
        binding.layoutReaderMenu.llMenu3.setOnClickListener { addOrDelBookmark(visibleChapter.first) }
        binding.layoutReaderMenu.llMenu4.setOnClickListener { moveChapter(false) }
        binding.layoutReaderMenu.llMenu5.setOnClickListener { moveChapter(true) }
        // Each tap steps STOP, then SPEED1, then SPEED2, then back to stop. The tap does nothing
        // when the web view viewer is active.
        binding.ivPlayAutoScroll.setOnClickListener {
            val webtoon = viewer as? WebtoonViewer ?: return@setOnClickListener
            when (webtoon.getScrollerStep()) {
                WebtoonLayoutManager.Companion.STEP.STOP -> webtoon.startAutoScroll(WebtoonLayoutManager.Companion.STEP.SPEED1)
                WebtoonLayoutManager.Companion.STEP.SPEED1 -> webtoon.startAutoScroll(WebtoonLayoutManager.Companion.STEP.SPEED2)
                WebtoonLayoutManager.Companion.STEP.SPEED2 -> webtoon.stopAutoScroll()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // History is written on every pause, while the review is only tried when the activity is
        // finishing.
        applyHistory()
        if (isFinishing) launchReview()
    }

    /**
     * Leaving the reader after a chapter was shown opens the review flow while the app asks for
     * one; the ask is then stored, so the splash screen arms it again three days later.
     */
    private fun launchReview() {
        // A null viewer means no chapter was ever shown, so no review is asked for.
        if (viewer == null || !preferences.shouldLaunchAppReview) return
        lifecycleScope.launch {
            // When no review info comes back the flow is skipped, but the ask is still recorded
            // and the flag cleared.
            reviewViewModel.obtainReviewInfo()?.let { reviewManager.launchReviewFlow(this@ReaderActivity, it) }
            reviewViewModel.notifyAskedForReview()
            preferences.shouldLaunchAppReview = false
            preferences.askAppReviewTime = System.currentTimeMillis()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The viewer receives every key event, but its answer counts only for volume up and down.
        // For other keys, or with no viewer, super decides.
        return viewer?.handleKeyEvent(event)?.takeIf { keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN }
            ?: super.onKeyDown(keyCode, event)
    }

    internal fun loadSeriesAndChapter() {
        viewModel.getContentSeries(readerHeads.seriesId)
        getContentChapter()
    }

    /**
     * Loads readerHeads' chapter, or with isNext the chapter after the last one loaded (marathon).
     * A finished download of the chapter is read from its files; otherwise the server is asked.
     */
    fun getContentChapter(isNext: Boolean = false) {
        if (isNext) {
            // In marathon mode with no next chapter nothing happens. The chapter name is cleared
            // because only the response knows it.
            val next = nextChapter ?: return
            readerHeads = readerHeads.copy(chapterId = next, chapterName = null)
        }
        // Captured so the download lookup and the server request use the chapter asked for, even
        // if readerHeads changes before the lookup answers.
        val heads = readerHeads
        viewModel.getDownload(heads.seriesId, heads.chapterId).observeOnce { download ->
            val folder = preferences.getDownloadFolder()
            val source = contentFromDownload(download)
            // All four conditions are needed. For example, an unfinished download, an unset folder
            // or unreadable imagesJson each fall back to the server.
            if (download != null && download.isFinish && folder != null && source != null) {
                offlineSource = DownloadProvider.buildReaderFromFile(folder, download)
                contentChapter = source
                previousChapter = source.previousChapter()
                nextChapter = source.nextChapter()
                binding.offlineBadge.isVisible = true
                // The local response is wrapped as a Success, so offline chapters follow the same
                // path as chapters fetched online.
                launchWhenStarted { ApiResult.Success(source).onContentChapterResponse(this@ReaderActivity) }
            } else {
                // Cleared so that renderReaderImages cannot mix the page files of an earlier
                // offline chapter into an online one.
                offlineSource = emptyList()
                viewModel.getContentChapter(heads.chapterId)
            }
        }
    }

    /**
     * A chapter that failed to load: its error, with a try-again that requests readerHeads'
     * chapter once more (in marathon mode the chapter that was to be appended).
     */
    private fun showChapterError(message: String?) {
        DialogConfirm(this).apply {
            titleText = getString(R.string.error_occurred).capitalized()
            messageText = message ?: ""
            confirmText = getString(R.string.try_again)
            // The retry requests readerHeads' chapter again and does not advance a marathon a
            // second time.
            onConfirmClick = { getContentChapter() }
        }.show()
    }

    /**
     * The download worker keeps the chapter response it fetched in imagesJson.
     */
    private fun contentFromDownload(download: DownloadData?): ContentChapterResponse? {
        val raw = download?.imagesJson ?: return null
        // Malformed JSON gives null, which sends the chapter to the server instead.
        return runCatching { Extension.json.decodeFromString<ContentChapterResponse>(raw) }.getOrNull()
    }

    /**
     * The observer removes itself before running the block, so only the first value is handled
     * even if the block causes another emission. It is tied to this activity's lifecycle.
     */
    private fun <T> LiveData<T>.observeOnce(block: (T?) -> Unit) {
        observe(this@ReaderActivity, object : androidx.lifecycle.Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                block(value)
            }
        })
    }

    internal suspend fun renderChapters(data: ContentSeriesResponse, onComplete: ((ContentSeriesResponse) -> Unit)?) {
        // The chapter list is reversed off the main thread, and the sheet is then updated on the
        // main thread.
        val chapterList = withContext(Dispatchers.IO) {
            data.reversedChapters()
        }
        withContext(Dispatchers.Main) {
            applyChapters(chapterList, onComplete, data)
        }
    }

    internal fun applyChapters(chapterList: List<TextChapter>, onComplete: ((ContentSeriesResponse) -> Unit)?, data: ContentSeriesResponse) {
        sheetChapter.setData(chapterList)
        // Called with null from onCreate, so the callback is optional and receives the original
        // series response.
        onComplete?.invoke(data)
    }

    /**
     * Items of the last loaded chapter in the form the current viewer takes: image addresses for
     * the web view, or header, pages and footer rows for the webtoon list.
     */
    fun renderReaderImages(): List<Any> {
        // No loaded chapter, or one with nothing to extract, gives an empty list.
        val images = contentChapter?.extract() ?: return emptyList()
        val urls = images.images ?: emptyList()
        val files = offlineSource
        if (viewer is WebViewViewer) {
            // The web view takes plain strings: the file URIs when offline, otherwise the server's
            // image URLs.
            return if (files.isNotEmpty()) files.map { it.uri.toString() } else urls
        }
        // For example, 3 downloaded files give a page count of 3 in both the header and the
        // footer, and the list holds 5 items: the header, 3 pages and the footer.
        val size = if (files.isNotEmpty()) files.size else urls.size
        val chapterId = images.chapterId.toString()
        val items = mutableListOf<Pair<Int, Any?>>()
        items.add(WebtoonAdapter.TYPE_HEADER to ReaderHeader(chapterId, images.chapterName, size, null, null))
        if (files.isNotEmpty()) {
            files.forEach { items.add(WebtoonAdapter.TYPE_IMAGE_FILE to it) }
        } else {
            urls.forEach { items.add(WebtoonAdapter.TYPE_IMAGE_URL to it) }
        }
        items.add(
            WebtoonAdapter.TYPE_FOOTER to ReaderFooter(
                readerHeads.seriesId,
                readerHeads.seriesTitle,
                chapterId,
                images.chapterName,
                size,
                contentChapter?.nextChapter(),
                null,
                null
            )
        )
        return items
    }

    /**
     * Builds the viewer of the stored read mode in place of the current one and fills it.
     */
    fun switchReadMode() {
        val readMode = preferences.readerSettings.getReadMode()
        binding.viewerContainer.removeAllViews()
        val newViewer = when (readMode) {
            ReadMode.LAZY_LOAD -> WebtoonViewer(this)
            ReadMode.WEB_VIEW -> WebViewViewer(this)
        }
        viewer = newViewer
        binding.viewerContainer.addView(newViewer.view)
        // The value is reassigned so its setter applies tap-side mode and the play button to the
        // new viewer, which did not exist when ReaderConfig was built.
        config?.autoScrollMode = preferences.readerSettings.getAutoScrollMode()
        // With no chapter loaded yet, the viewer is left empty until the next chapter response
        // fills it.
        if (contentChapter != null) newViewer.setItems(renderReaderImages())
    }

    fun openChangeReadModeDialog() {
        val current = preferences.readerSettings.getReadMode()
        DialogChooser(this) { item ->
            val readMode = ReadMode.entries.find { it.id == item.id } ?: return@DialogChooser
            // Without an account the user id is empty.
            val userId = accountData?.code ?: ""
            // The turbo mode is for subscribers when the server config says so.
            val turboPremium = preferences.lastInitData?.mainConfig?.premiumTurboReader == true
            // The subscription check comes before the same-mode check, so a non-subscriber who
            // picks web view gets the subscription sheet even when already in that mode.
            if (readMode == ReadMode.WEB_VIEW && turboPremium && !preferences.isSubscribed(userId)) {
                openSheetSubscription()
                return@DialogChooser
            }
            if (readMode == current) return@DialogChooser
            preferences.readerSettings = preferences.readerSettings.copy(readMode = readMode.id)
            // The old viewer's position is stored first. The reader then reloads at the chapter
            // that was on screen, not the last one appended.
            applyHistory()
            readerHeads = readerHeads.copy(chapterId = visibleChapter.first, chapterName = visibleChapter.second)
            reloadChapter()
        }.apply {
            titleText = getString(R.string.read_mode)
            data = ReadMode.entries.map { ChooserItem(it.id, it.title, it == current) }
        }.show()
    }

    fun openSheetSubscription() {
        SheetSubscription().show(supportFragmentManager, "SheetSubscription")
    }

    fun moveChapter(isNext: Boolean = true) {
        // A missing neighbour makes this a no-op. The name comes from the loaded chapter's
        // neighbour entry and may be null.
        val target = (if (isNext) nextChapter else previousChapter) ?: return
        val name = contentChapter?.chapter?.let { if (isNext) it.nextChapter else it.previousChapter }?.name
        applyHistory()
        openChapter(target, name)
    }

    private fun openChapter(chapterId: String, chapterName: String?) {
        readerHeads = readerHeads.copy(chapterId = chapterId, chapterName = chapterName)
        reloadChapter()
    }

    /**
     * Drops the viewer, so the next chapter response builds a fresh one for readerHeads.
     */
    private fun reloadChapter() {
        (viewer as? WebtoonViewer)?.stopAutoScroll()
        binding.viewerContainer.removeAllViews()
        viewer = null
        // Cleared so that switchReadMode does not refill a new viewer with the old chapter's
        // pages.
        contentChapter = null
        binding.llProgressWait.isVisible = true
        getContentChapter()
    }

    /**
     * Stores the page marker of the visible chapter, with its position and page count.
     */
    fun applyHistory() {
        val current = viewer ?: return
        val (chapterId, chapterName) = visibleChapter
        // Nothing is stored while the visible chapter id is empty.
        if (chapterId.isEmpty()) return
        val heads = mainReaderHeads()
        val pageLastView = current.getPageLastPosition()
        val pageTotal = current.getPageCount()
        val marker = ChapterMarker(chapterId, chapterName, pageTotal, pageLastView)
        // On the first visit to the series, a history row is built from the opening heads.
        val base = histories ?: HistoryData(
            null, null, heads.seriesCoverImage, heads.seriesId, heads.seriesTitle,
            heads.seriesType, heads.seriesGenre, chapterId, chapterName, pageTotal, pageLastView
        )
        // The marker is merged into a copy of base, and only that copy's marker JSON is kept, so
        // base itself stays as it was.
        val markers = base.copy().apply { applyChapterMarker(marker) }.chapterMarkerDataJson
        val data = base.copy(
            chapterMarkerDataJson = markers,
            chapterId = chapterId,
            chapterName = chapterName,
            pageTotal = pageTotal,
            pageLastView = pageLastView,
            updateTs = (System.currentTimeMillis() / 1000).toInt()
        )
        viewModel.addHistory(arrayOf(data))
    }

    fun onBookmark(data: BookmarkData?) {
        bookmarkData = data
        // A solid red heart shows a bookmark, and an outline tinted with the theme's mono colour
        // shows none.
        val icon = if (data != null) R.drawable.ic_heart_solid else R.drawable.ic_heart
        val color = if (data != null) ContextCompat.getColor(this, R.color.red_heart) else Extension.getColorFromAttr(this, R.attr.mono)
        binding.layoutReaderMenu.ivBookmark.setImageResource(icon)
        ImageViewCompat.setImageTintList(binding.layoutReaderMenu.ivBookmark, ColorStateList.valueOf(color))
        (viewer as? WebtoonViewer)?.setBookmark(data != null)
    }

    fun addOrDelBookmark(chapterId: String) {
        val heads = mainReaderHeads()
        // The toggle follows the series-level bookmark, while the request also carries the chapter
        // id passed in.
        if (bookmarkData != null) {
            viewModel.bookmarkDelete(chapterId, heads.seriesId)
        } else {
            viewModel.bookmarkAdd(chapterId, BookmarkAddRequest(heads.seriesCoverImage, heads.seriesId, heads.seriesTitle.trim(), true))
        }
    }

    private fun onBookmarkResult(chapterId: String, result: ApiResult<*>, isAdd: Boolean) {
        val webtoon = viewer as? WebtoonViewer
        when (result) {
            is ApiResult.Loading -> {
                // Null puts the chapter's footer into a pending state. An error restores what
                // bookmarkData says, and success shows the requested outcome.
                webtoon?.setBookmark(null, chapterId)
                binding.layoutReaderMenu.tvLoading.isVisible = true
            }
            is ApiResult.Error -> {
                webtoon?.setBookmark(bookmarkData != null, chapterId)
                binding.layoutReaderMenu.tvLoading.isVisible = false
                makeToast(result.error.message)
            }
            is ApiResult.Success -> {
                webtoon?.setBookmark(isAdd, chapterId)
                binding.layoutReaderMenu.tvLoading.isVisible = false
            }
        }
    }

    fun addReactChapter(chapterId: String, emote: Emote) {
        viewModel.reactChapterAdd(mainReaderHeads().seriesId, chapterId, emote)
    }

    fun openComment(isOpenInput: Boolean = false) {
        val heads = mainReaderHeads()
        // Comments are opened for the visible chapter, which in marathon mode may differ from
        // readerHeads' chapter.
        val (chapterId, chapterName) = visibleChapter
        val params = CommentParams(heads.seriesId, heads.seriesTitle, chapterId, chapterName)
        // Counts and comments changed in the sheet are copied to that chapter's footer.
        SheetComment(params, isOpenInput) { id, est, comments ->
            (viewer as? WebtoonViewer)?.setChapterPreview(id, est, comments, true)
        }.show(supportFragmentManager, "SheetComment")
    }

    fun reportComment(data: CommentDetails) {
        sheetReport.setData(Triple(ReportContent.COMMENT.id, data.hashId, Constants.reportComment))
        sheetReport.show()
    }

    fun openShare() {
        // When the init data has no share base, a fixed base is used, and the series id is added
        // as the series_id parameter.
        val baseShareUrl = preferences.lastInitData?.appContents?.baseShareUrl ?: "https://reader.example/share/"
        val data = addUriParameter(Uri.parse(baseShareUrl), "series_id", mainReaderHeads().seriesId)
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.share_to))
            .setText(data.toString()).startChooser()
    }

    fun toggleMenu() {
        if (menuVisible) hideMenu() else showMenu()
    }

    fun showMenu() = setMenuVisibility(true)

    fun hideMenu() = setMenuVisibility(false)

    private fun setMenuVisibility(visible: Boolean) {
        menuVisible = visible
        binding.appBar.isVisible = visible
        binding.bottomContainer.isVisible = visible
        val autoScrollSpace = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._14sdp)
        if (visible) {
            // The margin updates are queued with post, so they run after this call returns and the
            // visibility change has been requested.
            binding.bottomContainer.post(SetMenuVisibilityBottomMarginRunnable(binding.bottomContainer, this, autoScrollSpace))
        } else {
            val fullScreen = preferences.readerSettings.isFullscreen
            binding.ivPlayAutoScroll.post(SetMenuVisibilityFullScreenMarginRunnable(binding.ivPlayAutoScroll, this, fullScreen, autoScrollSpace))
        }
    }

    fun onAutoScrollSpeedChanged(step: WebtoonLayoutManager.Companion.STEP) {
        val running = step != WebtoonLayoutManager.Companion.STEP.STOP
        // A play icon shows while stopped and a fast icon while running. The activated state marks
        // SPEED2 only.
        binding.ivPlayAutoScroll.setImageResource(if (running) R.drawable.ic_truck_fast else R.drawable.ic_play_solid)
        binding.ivPlayAutoScroll.isActivated = step == WebtoonLayoutManager.Companion.STEP.SPEED2
    }

    /**
     * Live reader settings: each value set here takes effect at once on the screen and viewer.
     */
    inner class ReaderConfig {
        var autoScrollMode: AutoScrollMode = AutoScrollMode.INACTIVE
            set(value) {
                field = value
                (viewer as? WebtoonViewer)?.isTapSideMode = value == AutoScrollMode.TAP_SIDE
                (viewer as? WebViewViewer)?.isTapSideMode = value == AutoScrollMode.TAP_SIDE
                // The play button shows only in SCROLL mode with the webtoon viewer, and any other
                // mode stops a running scroll.
                binding.ivPlayAutoScroll.isVisible = value == AutoScrollMode.SCROLL && viewer is WebtoonViewer
                if (value != AutoScrollMode.SCROLL) (viewer as? WebtoonViewer)?.stopAutoScroll()
            }
        var marathon: Boolean = false
            set(value) {
                field = value
                (viewer as? WebtoonViewer)?.setMarathon(value)
            }
        var nightShift: Boolean = false
            set(value) {
                field = value
                binding.colorOverlay.setNightShift(value)
            }
        var fullScreen: Boolean = false
            set(value) {
                field = value
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                // With the bars hidden, a swipe brings them back for a short while.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (value) controller.hide(WindowInsetsCompat.Type.systemBars())
                else controller.show(WindowInsetsCompat.Type.systemBars())
            }
        var keepScreenOn: Boolean = false
            set(value) {
                field = value
                if (value) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

        /**
         * 0 hands brightness back to the system; 1..100 sets the window's own level.
         */
        var brightnessValue: Int = 0
            set(value) {
                field = value
                window.attributes = window.attributes.apply {
                    // For example, 40 becomes 0.4f, while 0 or any negative value returns control
                    // to the system.
                    screenBrightness = if (value <= 0) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else value / 100f
                }
            }

        /**
         * Each value is assigned through its setter, so saved settings take effect at once. The
         * viewer is still null at this point, which is why switchReadMode sets autoScrollMode
         * again.
         */
        init {
            val settings = preferences.readerSettings
            autoScrollMode = settings.getAutoScrollMode()
            marathon = settings.useMarathon
            nightShift = settings.useNightShift
            fullScreen = settings.isFullscreen
            keepScreenOn = settings.keepScreenOn
            brightnessValue = settings.brightnessValue
        }
    }
}
