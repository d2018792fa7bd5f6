/*
 * Shows a paged, type-filterable list of popular content fetched through ContentViewModel, and
 * opens the reader or series screen when an item is tapped. onCreate builds the views, starts
 * collecting viewModel.contentNewsResponse and requests page 1 once started. Every fetch goes
 * through loadNews, which sets isFreshPage from the page number before calling the view model.
 * onContentState turns each ApiResult into view state, and on success adaptViews replaces the
 * adapter data for a first page or appends for later pages. isLoading and contentNewsResponse gate
 * the scroll listener's next-page requests.
 */
package id.selsaro.plus.ui.component.content.popular

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ActivityPopularBinding
import id.selsaro.plus.ui.adapter.PopularAdapter
import id.selsaro.plus.ui.component.content.ContentViewModel
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogChooser
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.safeCollectFlow

@AndroidEntryPoint
class PopularActivity : Hilt_PopularActivity() {
    private val viewModel: ContentViewModel by viewModels()
    private lateinit var binding: ActivityPopularBinding
    private lateinit var popularAdapter: PopularAdapter
    private lateinit var filterChooser: DialogChooser
    /**
     * Mutated by the filter chooser and reused unchanged for every page request, so paging keeps
     * the chosen type.
     */
    private var props: NewsProps = NewsProps(type = "popular")
    private var contentNewsResponse : ContentNewsResponse? = null
    /**
     * Set true by the scroll listener before a next-page request and recomputed from each state in
     * onContentState.
     */
    private var isLoading = false
    /**
     * Decides whether adaptViews replaces the list (true) or appends to it (false).
     */
    private var isFreshPage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopularBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // Collection is set up before the first loadNews call below.
        safeCollectFlow(viewModel.contentNewsResponse) { onContentState(it) }
        launchWhenStarted { loadNews() }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        popularAdapter = PopularAdapter {
            // Non-ContentNews payloads, such as the null in the footer row that adaptViews adds,
            // give null here.
            val data = it.second as? ContentNews
            when(it.first) {
                PopularAdapter.Companion.ClickType.LOAD_MORE -> {}
                PopularAdapter.Companion.ClickType.CHAPTER -> {
                    // Chapter taps on items without a latest chapter are ignored, because
                    // ReaderHeads is built from its id and name.
                    if (data == null || data.latestChapter == null) return@PopularAdapter
                    startActivity(
                        ReaderActivity.createIntent(this, ReaderHeads(
                            seriesId = data.seriesId.toString(),
                            seriesTitle = data.seriesName,
                            seriesCoverImage = data.backdropImage,
                            seriesType = data.type.id,
                            seriesGenre = data.genre?.name,
                            chapterId = data.latestChapter?.id.toString(),
                            chapterName = data.latestChapter?.name
                        ))
                    )
                }
                PopularAdapter.Companion.ClickType.SERIES -> {
                    if (data == null) return@PopularAdapter
                    startActivity(SeriesActivity.createIntent(this, data.seriesId.toString()))
                }
            }
        }

        filterChooser = DialogChooser(this) {
            // The "All" entry has an empty id, and any choice restarts from page 1 via loadNews.
            props.type = it.id
            loadNews()
        }.apply {
            // "All" starts selected, followed by one unselected entry per SeriesType.
            data = listOf(
                ChooserItem("", getString(R.string.all), true),
                *SeriesType.entries.map {
                    ChooserItem(it.id, it.title, false)
                }.toTypedArray()
            )
            titleText = getString(R.string.select_type)
            confirmText = getString(R.string.close)
            noCancelAction = true
        }

        binding.root.applyLineLift(R.id.rv_content)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = popularAdapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val nextLink = contentNewsResponse?.pages?.nextLink
                // No next link means the last page is loaded, so scrolling never requests more.
                if (nextLink.isNullOrEmpty()) return
                val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Uses an exact match. With 20 items plus the footer (itemCount 21), the request
                // fires only when position 19 is the last visible one.
                if (visibleItemPosition == popularAdapter.itemCount - 2 && !isLoading) {
                    isLoading = true
                    loadNews(popularAdapter.currentPage + 1)
                }
            }
        })
        binding.llReload.btnReload.setOnClickListener { loadNews() }
        binding.swipe.setOnRefreshListener { loadNews() }
        binding.llMenu.setOnClickListener {
            // The filter cannot be opened while either loading indicator is showing.
            if (binding.swipe.isRefreshing) return@setOnClickListener
            if (binding.progressBar.isVisible) return@setOnClickListener
            filterChooser.show()
        }
    }

    private fun onContentState(state: ApiResult<ContentNewsResponse>) {
        when (state) {
            is ApiResult.Error -> {
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false

                binding.llReload.tvErrorMessage.text = state.error.message
                binding.llReload.root.isVisible = true

                isFreshPage = false
            }

            is ApiResult.Loading -> {
                binding.llEmpty.root.isVisible = false
                binding.llReload.root.isVisible = false

                binding.swipe.isRefreshing = popularAdapter.itemCount < 0 || isFreshPage
                // The swipe spinner shows for page-1 loads, and the progress bar only when that
                // spinner is off and the list is empty.
                binding.progressBar.isVisible = !binding.swipe.isRefreshing && popularAdapter.itemCount < 1
            }

            is ApiResult.Success -> {
                // Marks the active type as selected. A null props.type matches the "All" entry's
                // empty id.
                filterChooser.data = filterChooser.data.map {
                    ChooserItem(it.id, it.name, it.id == (props.type ?: ""))
                }
                adaptViews(state.response)

                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false

                isFreshPage = false
            }
        }
        // Success or Error clears isLoading, letting the scroll listener request the next page
        // again.
        isLoading = state is ApiResult.Loading
    }

    private fun loadNews(page: Int = 1) {
        // The default page 1 means refresh. For example, page 3 gives false, so its results are
        // appended.
        isFreshPage = page < 2
        viewModel.getContentNews(props, page)
    }

    private fun adaptViews(data: ContentNewsResponse) {
        contentNewsResponse = data
        val reportData: MutableList<Pair<Int, Any?>> = mutableListOf()
        data.contents?.let { defaultData -> reportData.addAll(defaultData.map { Pair(1, it) }) }
        // The load-more footer, Pair(0, null), is added only when there are items and the response
        // has a next link.
        if (reportData.isNotEmpty() && !data.pages?.nextLink.isNullOrEmpty()) reportData.add(Pair(0, null))

        if (isFreshPage) {
            popularAdapter.setData(reportData)
            // The empty view is updated only on fresh pages, so an appended empty page leaves it
            // unchanged.
            binding.llEmpty.root.isVisible = reportData.isEmpty()
        } else {
            popularAdapter.addRangeData(reportData)
        }
    }
}
