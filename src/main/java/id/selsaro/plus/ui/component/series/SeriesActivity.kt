/*
 * Shows one series' detail page. It fetches the series content through SeriesViewModel, builds the
 * chapter list off the main thread and fills the header, genres, spoilers, related series and
 * chapter previews. When remote config allows, it also shows reaction and comment counts. Four
 * local LiveData streams (bookmark, history, collections, downloads) arrive independently and may
 * fire before or after the content. Their handlers therefore share the mutable fields below, and
 * most actions that need series details return early while contentSeriesResponse is still null.
 * Bookmark requests go to the view model, and their results only toast; the button looks change
 * only when the bookmark LiveData emits again or a request fails.
 */
package id.selsaro.plus.ui.component.series

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionCheck
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.ReportContent
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ActivitySeriesBinding
import id.selsaro.plus.global.Constants
import id.selsaro.plus.ui.adapter.ChapterAdapter
import id.selsaro.plus.ui.adapter.ChapterAdapter.Companion.ClickType
import id.selsaro.plus.ui.adapter.CommentAdapter
import id.selsaro.plus.ui.adapter.CommentAdapter.Companion.ClickType.OPTION_REPORT
import id.selsaro.plus.ui.adapter.CommentAdapter.Companion.Options
import id.selsaro.plus.ui.adapter.GenreAdapter
import id.selsaro.plus.ui.adapter.RelatedAdapter
import id.selsaro.plus.ui.adapter.SpoilerAdapter
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.comment.CommentActivity
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity
import id.selsaro.plus.ui.component.download.selection.DownloadSelectionActivity
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.splash.SplashActivity
import id.selsaro.plus.ui.sheet.SheetChapter
import id.selsaro.plus.ui.sheet.SheetCollectionChooser
import id.selsaro.plus.ui.sheet.SheetCollectionChooser.Companion.ActionType
import id.selsaro.plus.ui.sheet.SheetComment
import id.selsaro.plus.ui.sheet.SheetReport
import id.selsaro.plus.utils.Extension.addUriParameter
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.loadImageL
import id.selsaro.plus.utils.Extension.makeSnackBar
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.moreLess
import id.selsaro.plus.utils.Extension.prettyCount
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.Extension.shortenChapterName
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt-injected screen; every view model call is keyed by the single seriesId read from the
 * launching intent.
 */
@AndroidEntryPoint
class SeriesActivity : Hilt_SeriesActivity() {

    companion object {
        /**
         * The extra key must match the one read by seriesId; the related-series click handler
         * builds the same intent by hand with the same key.
         */
        fun createIntent(context: Context, seriesId: String): Intent {
            return Intent(context, SeriesActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_SERIES_ID", seriesId)
            }
        }
    }

    /**
     * Only lastInitData is read from it: the preview-series switch and the base share URL.
     */
    @Inject lateinit var preferences: PreferencesManager

    /**
     * Resolved once on first access, so later changes to the activity's intent are not seen.
     */
    private val seriesId: String by lazy { intent.getStringExtra("main.intent.extra.EXTRA_SERIES_ID") ?: "" }
    private val viewModel: SeriesViewModel by viewModels()

    private lateinit var binding: ActivitySeriesBinding

    /**
     * Latest locally stored bookmark; null means "not favourited". It chooses delete versus add in
     * addOrDelBookmark and is re-applied to the buttons after any failed request.
     */
    private var bookmarkData: BookmarkData? = null
    private var histories: HistoryData? = null
    /**
     * Null until the first successful load; bookmark, report, share title and reader-head building
     * all read it and degrade or return early while it is null.
     */
    private var contentSeriesResponse: ContentSeriesResponse? = null
    private var previewSeriesResponse: PreviewSeriesResponse? = null
    /**
     * Chapter opened by the read button. History always overwrites it, while adaptViews only fills
     * it when it is still null, so the last-read chapter wins over the first chapter whichever
     * arrives first.
     */
    private var openChapter: TextChapter? = null
    /**
     * Last list from the downloads LiveData; each chapter render turns it into a
     * chapterId-to-state map.
     */
    internal var downloads: List<DownloadData> = emptyList()
    /**
     * Which toggle was last tapped: 1 for favourite, 2 for reminder. During loading, 1 puts the
     * loading text on the favourite label and any other value, including the initial 0, puts it on
     * the reminder label.
     */
    private var lateAction = 0

    private lateinit var commentAdapter: CommentAdapter
    private lateinit var chapterAdapter: ChapterAdapter
    private lateinit var relatedAdapter: RelatedAdapter

    internal lateinit var genreAdapter: GenreAdapter
    internal lateinit var sheetChapter: SheetChapter
    private lateinit var sheetComment: SheetComment
    private lateinit var sheetReport: SheetReport
    private lateinit var sheetCollectionChooser: SheetCollectionChooser
    internal lateinit var spoilerAdapter: SpoilerAdapter

    /**
     * Order matters: setupViews must run first because the collectors and observers below call
     * into the lateinit adapters and sheets, and the content request is issued last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySeriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // A single collector serves the first load, the reload button and pull-to-refresh, since
        // all three call getContentSeries.
        safeCollectFlow(viewModel.contentSeriesResponse) { data ->
            when(data) {
                is ApiResult.Loading -> {
                    binding.llReload.root.isVisible = false
                    // The shimmer is skipped during a pull-to-refresh so the swipe spinner is the
                    // only progress indicator.
                    binding.shimmerSeries.root.isVisible = !binding.swipe.isRefreshing
                }
                is ApiResult.Error -> {
                    binding.shimmerSeries.root.isVisible = false
                    binding.swipe.isRefreshing = false

                    // The swipe container only becomes visible after a successful load. So an
                    // error before any content shows the full reload panel, and an error on a
                    // later refresh only toasts and keeps the old content.
                    if(binding.swipe.isVisible) {
                        makeToast(data.error.message)
                    } else {
                        binding.llReload.tvErrorMessage.text = data.error.message
                        binding.llReload.root.isVisible = true
                    }

                    // Bookmarked Callback
                    onBookmark(bookmarkData)
                }
                is ApiResult.Success -> {
                    contentSeriesResponse = data.response

                    // A missing init config or main config counts as false, so previews are then
                    // never requested.
                    val usePreview = preferences.lastInitData?.mainConfig?.usePreviewSeriesEst == true
                    val relateds = data.response.related ?: emptyList()

                    // Runs on every success, so a refresh also re-requests reaction and comment
                    // previews.
                    if(usePreview) viewModel.getPreviewSeries(seriesId)

                    // Related
                    if(relateds.isNotEmpty()) {
                        relatedAdapter.setData(relateds)
                        binding.tvRelated.isVisible = true
                        binding.rvRelated.isVisible = true
                    }
                    else {
                        binding.tvRelated.isVisible = false
                        binding.rvRelated.isVisible = false
                    }

                    // Chapter extraction is asynchronous; the shimmer stays and the content stays
                    // hidden until the list is ready and adaptViews has filled the header.
                    renderChapters(data.response) { data, chapterSize ->
                        adaptViews(data, chapterSize)

                        binding.shimmerSeries.root.isVisible = false
                        binding.swipe.isVisible = true
                        binding.swipe.isRefreshing = false
                        binding.deskSeries.isVisible = true
                    }
                }
            }
        }

        // All three bookmark operations report through one handler, which uses lateAction to know
        // which label to change.
        safeCollectFlow(viewModel.bookmarkAddResponse) { onBookmarkResult(it) }
        safeCollectFlow(viewModel.bookmarkUpdateResponse) { onBookmarkResult(it) }
        safeCollectFlow(viewModel.bookmarkDeleteResponse) { onBookmarkResult(it) }
        // Only Success is handled; loading and failure leave the preview views as they were.
        safeCollectFlow(viewModel.previewSeriesResponse) {
            if(it is ApiResult.Success) {
                previewSeriesResponse = it.response
                renderPreviewSeriesEst(it.response)
            }
        }
        // Results of reports sent from SheetReport, whether for the series, a chapter or a
        // comment, all arrive here.
        safeCollectFlow(viewModel.reportAddResponse) {
            when(it) {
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

        // When nothing lies below this screen in the task, back starts SplashActivity instead;
        // this branch does not call finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(isTaskRoot) {
                    startActivity(Intent(this@SeriesActivity, SplashActivity::class.java))

                    return
                }

                finish()
            }
        })

        // These observers are bound to this activity's lifecycle and may emit before the content
        // loads; onHistory copes by only refreshing previews when contentSeriesResponse exists.
        viewModel.getBookmark(seriesId).observe(this) { data -> onBookmark(data) }
        viewModel.getHistory(seriesId).observe(this) { data -> onHistory(data) }
        viewModel.getCollections(seriesId).observe(this) { data -> onCollections(data) }
        viewModel.getDownloads(seriesId).observe(this) { data -> onDownloads(data) }

        // The network request is deferred until the lifecycle is started.
        launchWhenStarted { viewModel.getContentSeries(seriesId) }
    }

    /**
     * Builds every adapter and sheet and wires all click listeners; it only reads state lazily
     * inside callbacks, so it can run before any data exists.
     */
    private fun setupViews() {
        // Comment sheet parameters start with only the series id; openComment fills in the series
        // title each time it opens.
        val params = CommentParams(seriesId, null, null, null)
        val options = Options(isPreview = true)

        // Core
        sheetComment = SheetComment(params)
        genreAdapter = GenreAdapter { data ->
            val intent = FeaturedActivity.createIntent(this, NewsProps(genre = data.id), data.name)
            startActivity(intent)
        }
        chapterAdapter = ChapterAdapter { onChapterClicked(it) }
        // The adapter reports (click type, payload) pairs. A report click with a CommentDetails
        // payload opens the report sheet, a report click with any other payload does nothing, and
        // any other click type opens the comment sheet.
        commentAdapter = CommentAdapter(options) { param ->
            if(param.first == OPTION_REPORT) {
                val comment = param.second as? CommentDetails
                if(comment != null) reportComment(comment)
            } else openComment()
        }
        // Opens another SeriesActivity on top of this one for the related series rather than
        // reloading this screen.
        relatedAdapter = RelatedAdapter {
            val intent = Intent(this, SeriesActivity::class.java)
            intent.putExtra("main.intent.extra.EXTRA_SERIES_ID", it.seriesId.toString())
            startActivity(intent)
        }
        spoilerAdapter = SpoilerAdapter {  }
        sheetChapter = SheetChapter(this) { onChapterClicked(it) }
        // The chooser reports (ActionType, payload). ADD carries a new collection name as a
        // String. SAVE carries a Pair of the checkbox list and a Boolean close flag. Either way it
        // returns without action if the content or the payload type is missing.
        sheetCollectionChooser = SheetCollectionChooser(this) { act ->
            when(act.first) {
                ActionType.ADD -> {
                    val data = contentSeriesResponse?.contentSeries ?: return@SheetCollectionChooser
                    val name = act.second as? String ?: return@SheetCollectionChooser
                    val newName = name.trim()
                    val collection = CollectionData(null, newName, seriesId, data.seriesName, data.image, data.type.id, data.genre?.name, 0, System.currentTimeMillis().toInt(),null)

                    // The snackbar with a shortcut to the collections tab and the dismissal only
                    // run from the view model's completion callback.
                    viewModel.addCollection(collection) {
                        binding.root.makeSnackBar(getString(R.string.add_collection_message), true, 60) { goToCollections() }

                        sheetCollectionChooser.dismiss()
                    }
                }
                ActionType.SAVE -> {
                    val data = contentSeriesResponse?.contentSeries ?: return@SheetCollectionChooser
                    // Example: rows [A checked=1, B checked=0] give one new CollectionData for A
                    // and the name list [B] to clear. The clear only starts after the add
                    // completes, and the snackbar is shown only when the close flag is true.
                    val datas = act.second as? Pair<*, *> ?: return@SheetCollectionChooser
                    val close = datas.second as? Boolean ?: false
                    val collectionList = (datas.first as? List<*>) ?: return@SheetCollectionChooser

                    val collections = collectionList.filterIsInstance<CollectionCheck>().filter { it.checked == 1 }.map {
                        CollectionData(null, it.name, seriesId, data.seriesName, data.image, data.type.id, data.genre?.name, 0, System.currentTimeMillis().toInt(),null)
                    }.toTypedArray()
                    val unCollections = collectionList.filterIsInstance<CollectionCheck>().filter { it.checked != 1 }.map { it.name }

                    viewModel.addCollection(*collections) {
                        viewModel.clearCollection(seriesId, unCollections) {
                            if(close) {
                                binding.root.makeSnackBar(getString(R.string.add_collection_message), true, 60) { goToCollections() }
                            }

                            sheetCollectionChooser.dismiss()
                        }
                    }
                }
            }
        }
        // Submitting the sheet sends the report through the view model; its outcome is shown by
        // the reportAddResponse collector.
        sheetReport = SheetReport(this) { viewModel.report(it) }

        binding.root.applyLineLift(R.id.ns_main)

        // Direct Setter
        binding.toolbar.setNavigationOnClickListener {
            // Same task-root rule as the back callback.
            if(isTaskRoot) {
                startActivity(Intent(this, SplashActivity::class.java))

                return@setNavigationOnClickListener
            }

            finish()
        }
        // scrollY is in pixels; the toolbar title appears only past 640, e.g. 700 shows it and 300
        // hides it.
        binding.nsMain.setOnScrollChangeListener { _, _, scrollY, _, _ -> binding.toolbarTitle.visibility = if(scrollY > 640) View.VISIBLE else View.GONE }

        // Auto Setter
        binding.layoutSeriesChapters.rvChapter.run {
            layoutManager = LinearLayoutManager(this@SeriesActivity, LinearLayoutManager.VERTICAL, false)
            adapter = chapterAdapter
        }
        binding.rvGenres.run {
            layoutManager = LinearLayoutManager(this@SeriesActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = genreAdapter
        }
        binding.layoutSeriesComments.rvComment.run {
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(this@SeriesActivity, LinearLayoutManager.VERTICAL, false)
        }
        binding.rvRelated.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRelated.adapter = relatedAdapter
        binding.rvSpoiler.run {
            adapter = spoilerAdapter
            layoutManager = LinearLayoutManager(this@SeriesActivity, LinearLayoutManager.VERTICAL, false)
        }

        // Button
        binding.llDownload.setOnClickListener {
            val intent = DownloadSelectionActivity.createIntent(this, seriesId)
            startActivity(intent)
        }
        binding.llShare.setOnClickListener {
            // The init-config share URL is used when present, otherwise the built-in one; the
            // series id is appended as the series_id query parameter.
            val baseShareUrl = preferences.lastInitData?.appContents?.baseShareUrl ?: "https://reader.example/share/"
            val data = addUriParameter(Uri.parse(baseShareUrl), "series_id", seriesId)

            ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_to))
                .setText(data.toString()).startChooser()
        }
        binding.layoutSeriesInfo.llComment.setOnClickListener { openComment() }
        binding.layoutSeriesInfo.llReport.setOnClickListener {
            val data = contentSeriesResponse?.contentSeries

            // The series name is only a display label and falls back to empty when content has not
            // loaded.
            sheetReport.setData(Triple(ReportContent.SERIES.id, seriesId, Constants.reportSeries), data?.seriesName ?: "")
            sheetReport.show()
        }
        // onBookmarkResult disables both toggles while a request is in flight, so taps during
        // loading are ignored here.
        binding.llFavorite.setOnClickListener { if(it.isEnabled) addOrDelBookmark() }
        binding.llNotified.setOnClickListener { if(it.isEnabled) addOrDelNotified() }
        binding.llCollection.setOnClickListener { sheetCollectionChooser.show() }
        binding.layoutSeriesChapters.rlAction.setOnClickListener { sheetChapter.show() }
        binding.layoutSeriesChapters.cvOpenChapterList.setOnClickListener { sheetChapter.show() }
        binding.layoutSeriesComments.btnOpenComments.setOnClickListener { openComment() }
        // Does nothing until history or adaptViews has set openChapter.
        binding.btnOpenChapter.setOnClickListener {
            val chapter = openChapter ?: return@setOnClickListener
            val intent = ReaderActivity.createIntent(this, getReaderHeads(chapter.id.toString(), chapter.name))
            startActivity(intent)
        }

        // Reload
        binding.llReload.btnReload.setOnClickListener { viewModel.getContentSeries(seriesId) }

        // Swipe
        binding.swipe.setOnRefreshListener { viewModel.getContentSeries(seriesId) }
    }

    /**
     * Callers pass the extracted list already reversed, so reversing again restores extraction
     * order before the first min(size, 5) items are kept. Example: extracted [c1..c8] arrives as
     * [c8..c1], and the adapter gets [c1..c5]. An empty list yields an empty preview.
     */
    internal fun renderChapterPreviews(chapterList: List<TextChapter>) {
        val chapterLatest = if(chapterList.size < 5) chapterList.size else 5
        // A download with a null state is treated as paused in the map handed to the adapter.
        val downloadStates = downloads.associate { it.chapterId to (it.state ?: DownloadData.STATE_PAUSE) }

        chapterAdapter.setDownloads(downloadStates)
        chapterAdapter.setData(chapterList.reversed().subList(0, chapterLatest))
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity below and removes screens above
     * it; the extra marks the collection destination, and this screen is finished afterwards.
     */
    private fun goToCollections() {
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("main.intent.extra.EXTRA_NOTIFICATION_COLLECTION", "helper")
        }
        startActivity(intent)

        finish()
    }

    /**
     * Series fields are copied from the loaded content; the series name falls back to empty text
     * when no content is stored.
     */
    private fun getReaderHeads(chapterId: String, chapterName: String): ReaderHeads {
        return ReaderHeads(
            chapterId,
            chapterName,
            contentSeriesResponse?.contentSeries?.image,
            contentSeriesResponse?.contentSeries?.genre?.name,
            contentSeriesResponse?.contentSeries?.seriesId.toString(),
            contentSeriesResponse?.contentSeries?.seriesName ?: "",
            contentSeriesResponse?.contentSeries?.type?.id
        )
    }

    /**
     * The title is refreshed on every open because the sheet is created in setupViews before the
     * content arrives; account data is passed after show.
     */
    fun openComment(isOpenInput: Boolean = false) {
        val data = contentSeriesResponse?.contentSeries
        sheetComment.params = sheetComment.params.copy(seriesTitle = data?.seriesName)
        sheetComment.isOpenInput = isOpenInput
        sheetComment.show(supportFragmentManager, "SheetComment")
        sheetComment.setAccountData(getAccountData())
    }

    /**
     * Comments are reported by their hashId with the comment report constant.
     */
    fun reportComment(data: CommentDetails) {
        sheetReport.setData(Triple(ReportContent.COMMENT.id, data.hashId, Constants.reportComment))
        sheetReport.show()
    }

    /**
     * CHAPTER opens the reader, DOWNLOAD opens selection for just this chapter, REPORT opens the
     * report sheet, and COMMENT opens that chapter's comment screen.
     */
    private fun onChapterClicked(data: Pair<ClickType, TextChapter>) {
        val chapterId = data.second.id.toString()

        when(data.first) {
            ClickType.CHAPTER -> {
                startActivity(ReaderActivity.createIntent(this, getReaderHeads(chapterId, data.second.name)))
                return
            }
            ClickType.DOWNLOAD -> {
                val intent = DownloadSelectionActivity.createIntent(this, seriesId, chapterId)
                startActivity(intent)
            }
            ClickType.REPORT -> {
                val data1 = contentSeriesResponse?.contentSeries
                // Example: with no series name and chapter "Ch. 3", the label becomes "Ch. 3"
                // after trimming the leading space.
                val seriesName = "${data1?.seriesName ?: ""} ${data.second.name}".trim()

                sheetReport.setData(Triple(ReportContent.CHAPTER.id, chapterId, Constants.reportSeries), seriesName)
                sheetReport.show()
            }
            ClickType.COMMENT -> startActivity(CommentActivity.createIntent(this, seriesId, chapterId))
        }
    }

    /**
     * Shared by add, update and delete. Success re-enables the toggles and toasts a non-empty
     * server message. The icons and labels are not set here; they follow the bookmark LiveData,
     * except on failure, where the stored bookmark is re-applied to replace the loading text.
     */
    private fun onBookmarkResult(data: ApiResult<*>) {
        when(data) {
            is ApiResult.Loading -> {
                binding.llFavorite.isEnabled = false
                binding.llNotified.isEnabled = false

                if(lateAction == 1) binding.tvFavorite.text = getString(R.string.loading)
                else binding.tvNotified.text = getString(R.string.loading)
            }
            is ApiResult.Error -> {
                binding.llFavorite.isEnabled = true
                binding.llNotified.isEnabled = true

                onBookmark(bookmarkData)

                makeToast(data.error.message)
            }
            is ApiResult.Success -> {
                binding.llFavorite.isEnabled = true
                binding.llNotified.isEnabled = true

                // BookmarkAddResponse is checked before BaseResponse; any other response type
                // produces no toast.
                when(val resp = data.response) {
                    is BookmarkAddResponse -> if(resp.message.isNotEmpty()) makeToast(resp.message)
                    is BaseResponse -> if(resp.message.isNotEmpty()) makeToast(resp.message)
                }
            }
        }
    }

    /**
     * Stores the bookmark and renders both toggles from it. A null bookmark resets both to their
     * outline, unselected state; a present one always shows a filled heart and chooses the bell
     * from useNotify.
     */
    private fun onBookmark(data: BookmarkData?) {
        bookmarkData = data

        val monoText = getColorFromAttr(R.attr.mono)
        val redHeart = ContextCompat.getColor(this, R.color.red_heart)
        val primaryText = getColorFromAttr(R.attr.greyMedAlternateColor)

        if(data != null) {
            binding.ivFavorite.setImageResource(R.drawable.ic_heart_solid)
            binding.tvFavorite.text = getString(R.string.favorited)
            ImageViewCompat.setImageTintList(binding.ivFavorite, ColorStateList.valueOf(redHeart))

            // Only the value 1 counts as reminder on; every other value shows the outline bell.
            if(data.useNotify != 1) {
                binding.ivNotified.setImageResource(R.drawable.ic_bell)
                binding.tvNotified.text = getString(R.string.reminder)
                ImageViewCompat.setImageTintList(binding.ivNotified, ColorStateList.valueOf(monoText))
            } else {
                binding.ivNotified.setImageResource(R.drawable.ic_bell_solid)
                binding.tvNotified.text = getString(R.string.remindered)
                ImageViewCompat.setImageTintList(binding.ivNotified, ColorStateList.valueOf(primaryText))
            }
        } else {
            binding.ivFavorite.setImageResource(R.drawable.ic_heart)
            binding.tvFavorite.text = getString(R.string.favorite)
            ImageViewCompat.setImageTintList(binding.ivFavorite, ColorStateList.valueOf(monoText))

            binding.ivNotified.setImageResource(R.drawable.ic_bell)
            binding.tvNotified.text = getString(R.string.reminder)
            ImageViewCompat.setImageTintList(binding.ivNotified, ColorStateList.valueOf(monoText))
        }
    }

    /**
     * Marks visited chapters and the last-read chapter in both the preview list and the chapter
     * sheet, and points the read button at the last-read chapter.
     */
    private fun onHistory(data: HistoryData?) {
        histories = data

        val chapterVisited = data?.chapterMarker?.map { it.chapterId } ?: emptyList()
        val lastVisited = data?.chapterId

        // Open Chapter
        if(data != null) {
            binding.btnOpenChapter.text = getString(R.string.read_of, data.chapterName)
            // The stored chapter id is text; a non-numeric id becomes 0 and a null name becomes
            // empty.
            openChapter = TextChapter(data.chapterId.toIntOrNull() ?: 0, data.chapterName ?: "")
        }

        // Chapter
        chapterAdapter.setWatcher(chapterVisited, lastVisited)

        // Chapter Sheet
        sheetChapter.setWatcher(chapterVisited, lastVisited)

        // The preview rows are rebuilt only once content exists; before that,
        // renderChaptersContent will build them after the load.
        contentSeriesResponse?.let { launchWhenStarted { loadHistoryContent(it) } }
    }

    private fun onCollections(data: List<CollectionCheck>) {
        sheetCollectionChooser.setData(data)
    }

    /**
     * The map goes to the preview list and the sheet immediately; later chapter renders rebuild it
     * from the stored list.
     */
    private fun onDownloads(data: List<DownloadData>) {
        downloads = data

        // Same mapping as the chapter preview: a null state counts as paused, and both the list and
        // the chapter sheet get the same map.
        val downloadStates = downloads.associate { it.chapterId to (it.state ?: DownloadData.STATE_PAUSE) }
        chapterAdapter.setDownloads(downloadStates)
        sheetChapter.setDownloads(downloadStates)
    }

    /**
     * lateAction is set before the content check, so with no content nothing is sent but the flag
     * still changes.
     */
    private fun addOrDelBookmark() {
        lateAction = 1

        val data = contentSeriesResponse ?: return
        if(bookmarkData != null) viewModel.bookmarkDelete(seriesId)
        else {
            val request = BookmarkAddRequest(data.contentSeries.backdropImage, seriesId, data.contentSeries.seriesName.trim(), true)
            viewModel.bookmarkAdd(request)
        }
    }

    /**
     * With an existing bookmark the reminder flag is flipped, e.g. useNotify 1 sends false and
     * anything else sends true. Without a bookmark it sends the same add request as the favourite
     * button, so a reminder tap also favourites the series.
     */
    private fun addOrDelNotified() {
        lateAction = 2

        val data = contentSeriesResponse ?: return
        if(bookmarkData != null) {
            val updated = bookmarkData?.useNotify == 1
            val request = BookmarkUpdateRequest(seriesId, !updated)

            viewModel.bookmarkUpdate(request)
        } else {
            val request = BookmarkAddRequest(data.contentSeries.backdropImage, seriesId, data.contentSeries.seriesName.trim(), true)

            viewModel.bookmarkAdd(request)
        }
    }

    // --- Auto Setter With Data --- //

    private fun renderPreviewSeriesEst(data: PreviewSeriesResponse) {
        val reaction = data.seriesData?.reactionTotal ?: 0 > 0
        val comment = data.seriesData?.commentTotal ?: 0 > 0
        // Without series data nothing below runs, so counts, reactions and comments keep their
        // previous state.
        val seriesData = data.seriesData ?: return

        // Emotes are ranked by total, highest first. Example: totals [5, 2, 0] give two visible
        // slots, showing the first and second icons, hiding the third and the empty-state icon.
        // Missing slots fall back to react_like.
        val reactionFiltered = seriesData.reactionEmotes?.sortedByDescending { it.total } ?: emptyList()
        val reactionVisible = reactionFiltered.filter { it.total > 0 }.count()

        // Comment
        binding.layoutSeriesInfo.tvCommentNum.text = seriesData.commentTotal?.prettyCount()

        // Reaction
        binding.layoutSeriesInfo.ivReact1.setImageResource(reactionFiltered.getOrNull(0)?.emote_2?.resId ?: R.drawable.react_like)
        binding.layoutSeriesInfo.ivReact2.setImageResource(reactionFiltered.getOrNull(1)?.emote_2?.resId ?: R.drawable.react_like)
        binding.layoutSeriesInfo.ivReact3.setImageResource(reactionFiltered.getOrNull(2)?.emote_2?.resId ?: R.drawable.react_like)
        binding.layoutSeriesInfo.flReact1.isVisible = reactionVisible > 0
        binding.layoutSeriesInfo.flReact2.isVisible = reactionVisible > 1
        binding.layoutSeriesInfo.flReact3.isVisible = reactionVisible > 2
        binding.layoutSeriesInfo.rlReact.isVisible = reactionVisible > 0
        binding.layoutSeriesInfo.ivReact.isVisible = reactionVisible == 0
        binding.layoutSeriesInfo.tvReactNum.text = seriesData.reactionTotal?.prettyCount()

        binding.layoutSeriesInfo.llReact.isVisible = reaction
        binding.layoutSeriesInfo.llComment.isVisible = comment

        // Comments
        val commentsEst = data.commentData ?: emptyList()
        val comments = commentsEst.map { 1 to it }
        commentAdapter.setData(comments)
        binding.layoutSeriesComments.layoutEmptyComment.root.isVisible = comments.isEmpty()
        // A null or empty server title falls back to the default popular-comments string.
        binding.layoutSeriesComments.tvTitle.text = data.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.popular_comments)

        // Comments Root
        binding.layoutSeriesComments.root.visibility = View.VISIBLE
    }

    /**
     * The coroutine follows the lifecycle through launchWhenStarted; loaded is called on the main
     * thread once the chapters are rendered.
     */
    private fun renderChapters(data: ContentSeriesResponse, loaded: (ContentSeriesResponse, Int) -> Unit) {
        launchWhenStarted { renderChaptersContent(data, loaded) }
    }

    /**
     * Fills the header and info rows from the loaded series; chapterSize is the full extracted
     * count, not the five preview rows.
     */
    private fun adaptViews(data: ContentSeriesResponse, chapterSize: Int) {
        val series = data.contentSeries
        val genre = series.genre
        val seriesType = series.type
        // The when must cover every SeriesType value; a new type needs its own flag branch here.
        val flag = when(seriesType) {
            SeriesType.MANGA -> R.drawable.flag_jp
            SeriesType.MANHUA -> R.drawable.flag_cn
            SeriesType.MANHWA -> R.drawable.flag_kr
        }
        val firstChapter = series.firstChapter

        // Images
        binding.ivBackdrop.loadImageL(series.backdropImage)
        binding.ivFlags.setImageResource(flag)

        // Titles
        binding.toolbarTitle.text = series.seriesName.trim()
        binding.tvSeriesName.text = series.seriesName.trim()
        binding.tvTypeGenre.text = "${seriesType.title} ${genre?.name ?: ""}".trim()
        // The score is kept only if it parses as a float: "7.5" stays, while "abc", null or empty
        // show "6.00".
        binding.layoutSeriesInfo.tvScore.text = series.score.takeIf { it?.toFloatOrNull() != null }.let { if(it.isNullOrEmpty()) "6.00" else it }
        binding.layoutSeriesInfo.tvAge.text = series.rate?.name.let { if(it.isNullOrEmpty()) "13+" else it }
        binding.layoutSeriesInfo.tvStatus.text = series.status?.name.let { if(it.isNullOrEmpty()) "Ongoing" else it }

        // Description
        binding.tvDescription.text = series.synopsis?.trim()
        binding.tvDescription.moreLess(3)

        // Poster
        series.author?.let { binding.tvPoster.text = getString(R.string.by, it)}

        // Chapter
        binding.layoutSeriesChapters.tvOpenChapterList.text = getString(R.string.view_chapters, chapterSize)

        // History
        if(openChapter == null) {
            val firstChapterName = firstChapter?.name?.shortenChapterName()

            binding.btnOpenChapter.text = getString(R.string.read_of, firstChapterName ?: "Ch. 1")
            openChapter = firstChapter
        }

        // Each time the content loads, any stored bookmark's new-chapter badge is cleared.
        bookmarkData?.run { viewModel.updateBookmark(copy(updateNum = 0)) }
    }

    /**
     * Loads the chapter list off the main thread and then updates only the
     * chapter previews.
     */
    private suspend fun loadHistoryContent(res: ContentSeriesResponse) {
        val chapterList = withContext(Dispatchers.IO) {
            res.extract().reversed()
        }
        // Adapter updates touch views, so the result is handed back to the main thread.
        withContext(Dispatchers.Main) {
            renderChapterPreviews(chapterList)
        }
    }

    /**
     * Extracts the chapter list on IO, then on the main thread gives the first five to the preview
     * list and the full list to the sheet, and fills genres and spoilers before calling
     * onComplete. Example: 120 chapters give five preview rows, 120 sheet rows and a chapter count
     * of 120.
     */
    private suspend fun renderChaptersContent(
        data: ContentSeriesResponse,
        onComplete: (ContentSeriesResponse, Int) -> Unit
    ) {
        val chapterList = withContext(Dispatchers.IO) {
            data.extract().reversed()
        }

        withContext(Dispatchers.Main) {
            // Downloads without a state are treated as paused
            val downloadStates = downloads.associate { it.chapterId to (it.state ?: DownloadData.STATE_PAUSE) }
            renderChapterPreviews(chapterList)
            // The sheet gets the download map as it stands now; later download changes reach it
            // through onDownloads.
            sheetChapter.setDownloads(downloadStates)
            sheetChapter.setData(chapterList)
            genreAdapter.setData(data.contentSeries.rawGenreList ?: emptyList())
            spoilerAdapter.setData(data.contentSeries.previews ?: emptyList())
            onComplete(data, chapterList.size)
        }
    }
}
