/*
 * Shows a paged list of news items, filtered by the NewsProps and titled by the string read from
 * the launching intent. onCreate inflates the views, wires the adapter, the type chooser and the
 * listeners in setupViews, then collects the view model's ApiResult flow into onContentState and
 * requests page 1 once started. Each Success goes through adaptViews, which replaces the list when
 * isFreshPage is set and appends otherwise. The scroll listener uses the last response's nextLink
 * and the isLoading flag to request the next page only once at a time.
 */
package id.selsaro.plus.ui.component.content.featured

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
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
import id.selsaro.plus.databinding.ActivityFeaturedBinding
import id.selsaro.plus.ui.adapter.NewsAdapter
import id.selsaro.plus.ui.component.content.ContentViewModel
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogChooser
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class FeaturedActivity : Hilt_FeaturedActivity() {

    private lateinit var binding: ActivityFeaturedBinding
    private lateinit var newsAdapter: NewsAdapter
    private lateinit var filterChooser: DialogChooser

    /**
     * Last successful response; its pages.nextLink decides whether scrolling may request another
     * page.
     */
    private var contentNewsResponse: ContentNewsResponse? = null

    /**
     * Set true by the scroll listener before a page request and reset by onContentState to whether
     * the state is Loading, so it stays true until a Success or Error arrives.
     */
    private var isLoading = false

    @Inject
    lateinit var preferences: PreferencesManager
    /**
     * Read once, then mutated in place by the filter chooser, so every later loadNews call sends
     * the changed type.
     */
    private val props: NewsProps? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("main.intent.extra.EXTRA_NEWS_PROPS", NewsProps::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("main.intent.extra.EXTRA_NEWS_PROPS") as? NewsProps
        }
    }
    private val featuredTitle: String? by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_FEATURED_TITLE")
    }
    private val viewModel by viewModels<ContentViewModel>()

    /**
     * True while the pending request is for page 1; loadNews sets it and Success or Error clears
     * it.
     */
    private var isFreshPage: Boolean = true

    companion object {
        /**
         * The extra keys here must match the ones read by props and featuredTitle, or both read
         * back null.
         */
        fun createIntent(
            context: Context,
            props: NewsProps,
            title: String? = null,
        ): Intent = Intent(context, FeaturedActivity::class.java).apply {
            putExtra("main.intent.extra.EXTRA_NEWS_PROPS", props)
            putExtra("main.intent.extra.EXTRA_FEATURED_TITLE", title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeaturedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        safeCollectFlow(viewModel.contentNewsResponse) { onContentState(it) }

        launchWhenStarted {
            loadNews()
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val initDataFull = preferences.lastInitData
        val queries = initDataFull?.queryLibraries

        newsAdapter = NewsAdapter { clickType ->
            val news = clickType.second as? ContentNews
            // CHAPTER needs both the news item and its latest chapter and does nothing if either
            // is missing; SERIES needs only the news item.
            when (clickType.first as NewsAdapter.Companion.ClickType) {
                NewsAdapter.Companion.ClickType.CHAPTER -> {
                    val chapter = news?.latestChapter
                    if (news != null && chapter != null) {
                        // Arguments are positional: chapter id, chapter name, backdrop, genre
                        // name, series id, series name, type id.
                        val heads = ReaderHeads(
                            chapter.id.toString(),
                            chapter.name,
                            news.backdropImage,
                            news.genre?.name,
                            news.seriesId.toString(),
                            news.seriesName,
                            news.type.id
                        )
                        startActivity(ReaderActivity.createIntent(this@FeaturedActivity, heads))
                    }
                }

                NewsAdapter.Companion.ClickType.SERIES -> if (news != null) {
                    val id = news.seriesId.toString()
                    startActivity(SeriesActivity.createIntent(this@FeaturedActivity, id))
                }

                // Paging is driven by the scroll listener, so a tap on the load-more row is
                // ignored.
                NewsAdapter.Companion.ClickType.LOAD_MORE -> {}
            }
        }

        // Writes the picked id into props.type, which is empty for "All", then reloads from page
        // 1; with null props only the reload happens.
        filterChooser = DialogChooser(this) { selected ->
            props?.run {
                type = selected.id
            }
            loadNews()
        }.apply {
            // "All" comes first with an empty id and starts selected, followed by one entry per
            // SeriesType.
            val types = listOf(ChooserItem("", getString(R.string.all), true)) +
                    SeriesType.entries.map { ChooserItem(it.id, it.title, false) }
            data = types
            titleText = getString(R.string.select_type)
            confirmText = getString(R.string.close)
            noCancelAction = true
        }

        // Resolves each selected query to its display label and joins them into the subtitle
        val value = buildString {
            props?.queries?.forEach {
                // Each selected key finds the library with that id, then the group whose key
                // equals the selected value, and takes its label; for example, two resolved labels
                // A and B give "A · B", and unmatched pairs add nothing.
                val query = queries?.queries?.find { q -> q.id == it.key }?.queries
                    ?.find { g -> g.key == it.value }?.value
                query?.run {
                    if (this@buildString.isNotEmpty()) append(" · ")
                    append(this)
                }
            }
        }

        binding.root.applyLineLift(R.id.rv_content)
        binding.toolbar.let {
            it.title = featuredTitle ?: getString(R.string.news_title)
            it.setNavigationOnClickListener {
                finish()
            }
        }

        binding.tvAltTitle.text = featuredTitle ?: getString(R.string.news_title)
        binding.tvAltSubtitle.text = value
        binding.tvAltSubtitle.isVisible = value.isNotEmpty()

        // The header with the subtitle shows when queries are present; otherwise the filter menu
        // shows.
        binding.llAlt.isVisible = props?.queries != null
        binding.llMenu.isVisible = props?.queries == null
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = newsAdapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val nextPage = contentNewsResponse?.pages?.nextLink
                // Example: 20 news rows plus the load-more row give itemCount 21, so this fires
                // when position 19, the last news row, is the last one visible.
                val endHasBeenReached =
                    layoutManager.findLastVisibleItemPosition() == (newsAdapter.itemCount - 2)
                if (!nextPage.isNullOrEmpty() && endHasBeenReached && !isLoading) {
                    isLoading = true
                    loadNews(page = newsAdapter.currentPage + 1)
                }
            }
        })

        binding.llReload.btnReload.setOnClickListener { loadNews() }

        binding.swipe.setOnRefreshListener { loadNews() }

        binding.llMenu.setOnClickListener {
            // The chooser cannot open while any load indicator is showing.
            if (binding.swipe.isRefreshing) return@setOnClickListener
            if (binding.progressBar.visibility == View.VISIBLE) return@setOnClickListener
            filterChooser.show()
        }
    }

    private fun onContentState(state: ApiResult<ContentNewsResponse>) {
        // Captured before the when so that isLoading ends up true only for a Loading state.
        val shouldLoadMore = state is ApiResult.Loading
        when (state) {
            is ApiResult.Loading -> {
                binding.llEmpty.root.isVisible = false
                binding.llReload.root.isVisible = false

                // A page-1 load uses the swipe indicator; otherwise the centre progress bar shows
                // only while the list is empty, so loading a later page shows neither.
                binding.swipe.isRefreshing = newsAdapter.itemCount < 0 || isFreshPage
                binding.progressBar.isVisible = !binding.swipe.isRefreshing && newsAdapter.itemCount < 1
            }

            is ApiResult.Error -> {
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false

                // Existing rows are kept; only the reload panel with the error message is added.
                binding.llReload.tvErrorMessage.text = state.error.message
                binding.llReload.root.isVisible = true

                isFreshPage = false
            }

            is ApiResult.Success -> {
                // Marks the entry whose id equals props.type, or the empty-id "All" entry when
                // props or its type is null, so the chooser reflects the request just served.
                val updated = filterChooser.data.map {
                    ChooserItem(it.id, it.name, it.id == props?.type ?: "")
                }
                filterChooser.data = updated

                adaptViews(state.response)
                binding.progressBar.isVisible = false
                binding.swipe.isRefreshing = false

                isFreshPage = false
            }
        }

        isLoading = shouldLoadMore
    }

    private fun loadNews(page: Int = 1) {
        // Any page below 2 counts as fresh, so its result replaces the list instead of appending.
        isFreshPage = page < 2
        viewModel.getContentNews(props, page)
    }

    private fun adaptViews(data: ContentNewsResponse) {
        contentNewsResponse = data
        // Rows are tagged 1 for a news item and 0 for the load-more row, whose payload is null.
        val contents = mutableListOf<Pair<Int, Any?>>().also {
            it.addAll(data.contents?.map { content -> 1 to content }.orEmpty())

            // Trailing load-more item while another page is available
            if (it.isNotEmpty() && !data.pages?.nextLink.isNullOrEmpty()) {
                it.add(0 to null)
            }
        }

        // A fresh page replaces the rows and shows the empty view when nothing came back; later
        // pages are appended.
        if (isFreshPage) {
            newsAdapter.setData(contents)
            binding.llEmpty.root.isVisible = contents.isEmpty()
        } else newsAdapter.addRangeData(contents)
    }
}
