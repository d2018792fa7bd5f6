/*
 * Shows a list of news items for one series type, chosen by a fragment argument, with
 * swipe-to-refresh and paging as the user scrolls. onCreate builds the adapter's click handling
 * and reads the type. onViewCreated wires the list, sends both view-model result flows to one
 * handler, and keeps a local copy of the bookmarks. onResume starts the first load once. loadNews
 * picks the request for the type, and each result passes through onContentState to adaptViews. The
 * fields requestPage and isLoading are shared by the scroll listener, loadNews and the state
 * handler.
 */
package id.selsaro.plus.ui.component.main.news.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.FragmentContentBinding
import id.selsaro.plus.ui.adapter.NewsAdapter
import id.selsaro.plus.ui.component.main.news.NewsViewModel
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.utils.Extension

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentContentBinding? = null

    private val binding get() = _binding!!

    private val viewModel: NewsViewModel by viewModels()

    private lateinit var newsAdapter: NewsAdapter

    /**
     * Holds a NewsType name; a missing or unknown value makes loadNews fall back to ALL.
     */
    private var seriesType: String? = null

    /**
     * Lets onResume run the first load only once per instance, however often the fragment resumes.
     */
    private var isInitiated: Boolean = false

    /**
     * Last successful response; the scroll listener reads its nextLink to decide whether another
     * page exists.
     */
    private var contentNewsResponse: ContentNewsResponse? = null

    /**
     * Stops repeated page requests from scroll events: the scroll listener sets it true, and
     * onContentState then sets it to whether the latest state is Loading.
     */
    private var isLoading: Boolean = false

    /**
     * Local copy of the bookmark data; FAVORITE loads read series ids from it, so a load before
     * the first emission sends an empty list.
     */
    private val bookmarkList: MutableList<BookmarkData> = mutableListOf()

    /**
     * Page of the latest request; adaptViews reads it to choose between replacing and appending.
     */
    private var requestPage: Int = 1

    companion object {
        @JvmStatic
        fun newInstance(type: NewsType): ContentFragment {
            // The key must match the one read back in onCreate.
            return (ContentFragment().apply { arguments = Bundle().apply { putString("main.intent.extra.EXTRA_SERIES_TYPE", type.name) } })
        }

        enum class NewsType { ALL, FAVORITE, MANGA, MANHUA, MANHWA }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsAdapter = NewsAdapter {
            // The cast skips any payload that is not ContentNews, such as the null of the
            // load-more row.
            val news = it.second as? ContentNews
            when(it.first) {
                NewsAdapter.Companion.ClickType.SERIES -> {
                    if (news != null) {
                        startActivity(SeriesActivity.createIntent(requireContext(), news.seriesId.toString()))
                    }
                }
                NewsAdapter.Companion.ClickType.CHAPTER -> {
                    val latestChapter = news?.latestChapter
                    // Opens the reader only when both the item and its latest chapter are present.
                    if (news != null && latestChapter != null) {
                        val readerHead = ReaderHeads(
                            latestChapter.id.toString(),
                            latestChapter.name,
                            news.backdropImage,
                            news.genre?.name,
                            news.seriesId.toString(),
                            news.seriesName,
                            news.type.id
                        )
                        startActivity(ReaderActivity.createIntent(requireContext(), readerHead))
                    }
                }
                // Clicks on the load-more row do nothing; paging is driven by scrolling.
                NewsAdapter.Companion.ClickType.LOAD_MORE -> {}
            }
        }
        arguments?.let {
            seriesType = it.getString("main.intent.extra.EXTRA_SERIES_TYPE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both flows use one handler, so typed, ALL and FAVORITE results update the views the same
        // way.
        Extension.safeCollectFlow(this, viewModel.contentNewsResponse) { onContentState(it) }
        Extension.safeCollectFlow(this, viewModel.contentFavoritesResponse) { onContentState(it) }
        // Each emission replaces the local list, and a null emission clears it.
        viewModel.getBookmarkList(60).observe(viewLifecycleOwner) {
            bookmarkList.clear()
            bookmarkList.addAll(it ?: listOf())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isInitiated && isAdded && context != null) {
            isInitiated = true
            Extension.launchWhenStarted(this) {
                loadNews()
            }
        }
    }

    private fun onContentState(apiResult: ApiResult<ContentNewsResponse>) {
        // This local value shadows the field and is copied to it only after the views are updated.
        val isLoading = apiResult is ApiResult.Loading
        when(apiResult) {
            is ApiResult.Loading -> {
                binding.llReload.root.visibility = View.GONE
                // The spinner shows only on an empty first load; during a swipe refresh or with
                // items already listed it stays hidden.
                binding.progressBar.visibility = if (binding.swipe.isRefreshing || newsAdapter.itemCount > 0) View.GONE else View.VISIBLE
            }
            is ApiResult.Error -> {
                binding.progressBar.visibility = View.GONE
                binding.swipe.isRefreshing = false
                binding.llReload.tvErrorMessage.text = apiResult.error.message
                binding.llReload.root.visibility = View.VISIBLE
            }
            is ApiResult.Success -> {
                adaptViews(apiResult.response)
                binding.progressBar.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }
        }
        // Any result other than Loading clears the flag, which enables scroll paging again.
        this.isLoading = isLoading
    }

    /**
     * Does nothing while a refresh is running or the list is empty; with 0 items no request is
     * sent.
     */
    fun refreshNews() {
        if (!binding.swipe.isRefreshing && newsAdapter.itemCount >= 1) {
            binding.swipe.isRefreshing = true
            binding.rvContent.smoothScrollToPosition(0)
            loadNews()
        }
    }

    private fun loadNews(page: Int = 1) {
        requestPage = page
        // Maps the saved name back to the enum, so "MANGA" becomes MANGA and null becomes ALL.
        val type = Companion.NewsType.values().find { it.name == seriesType } ?: NewsType.ALL
        when(type) {
            NewsType.ALL -> {
                viewModel.getContentNews(NewsProps(), page)
            }
            NewsType.FAVORITE -> {
                // The favorites request passes bookmarked series ids and no page number.
                val favoritesList = bookmarkList.map { it.seriesId }
                viewModel.getContentFavorites(favoritesList)
            }
            else -> {
                // The type filter is the lowercase enum name, so MANHWA becomes "manhwa".
                val newsProps = NewsProps(
                    seriesType = type.name.lowercase()
                )
                viewModel.getContentNews(newsProps, page)
            }
        }
    }

    private fun setupViews() = with(binding) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvContent.layoutManager = layoutManager
        rvContent.adapter = newsAdapter
        rvContent.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val hasNext = !contentNewsResponse?.pages?.nextLink.isNullOrEmpty()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With 21 items (20 news items plus the load-more row), this fires when position
                // 19, the last news item, becomes the last visible one.
                if (hasNext && lastVisibleItem == (newsAdapter.itemCount - 2) && !isLoading) {
                    isLoading = true
                    loadNews(newsAdapter.currentPage + 1)
                }
            }
        })
        // Swipe and reload both request page 1, which replaces the list.
        swipe.setOnRefreshListener { loadNews() }
        llReload.btnReload.setOnClickListener { loadNews() }
    }

    private fun adaptViews(data: ContentNewsResponse) {
        contentNewsResponse = data
        // First value is the item view type: 1 for a news item, 0 for the load-more row
        val items = arrayListOf<Pair<Int, ContentNews?>>()
        data.contents?.forEach { items.add(1 to it) }
        // The load-more row is added only when this page has items and a next link exists.
        if (items.isNotEmpty() && !data.pages?.nextLink.isNullOrEmpty()) {
            items.add(0 to null)
        }
        // Page 1 replaces the list and toggles the empty view; later pages are appended.
        when(requestPage) {
            1 -> {
                newsAdapter.setData(items)
                binding.llEmpty.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> newsAdapter.addRangeData(items)
        }
    }
}
