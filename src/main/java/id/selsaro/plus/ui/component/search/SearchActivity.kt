/*
 * Runs a text search over news content, shows the results as a paged list, and opens the reader or
 * series screen when an item is tapped. onCreate builds the views through setupViews, then
 * collects the view model's search results, and each success passes through adaptViews. Submitting
 * the keyboard search action asks for page 1. Scrolling near the end asks for the next page while
 * no request is pending. requestPage, isLoading and contentNewsResponse are shared by the scroll
 * listener, loadNews, adaptViews and the result collector.
 */
package id.selsaro.plus.ui.component.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivitySearchBinding
import id.selsaro.plus.ui.adapter.NewsAdapter
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.hideIme
import id.selsaro.plus.utils.Extension.openIme
import id.selsaro.plus.utils.Extension.safeCollectFlow

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private lateinit var binding: ActivitySearchBinding
    private lateinit var newsAdapter: NewsAdapter

    /**
     * Page of the latest request. adaptViews reads it to choose between replacing and appending,
     * so it must be set before the response arrives.
     */
    private var requestPage = 1
    /**
     * Stops duplicate next-page requests. The scroll listener sets it to true, and every emitted
     * result overwrites it, leaving it true only for Loading.
     */
    private var isLoading = false
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Last successful response. Its pages.nextLink decides whether another page exists, and while
     * it is null the scroll listener treats the list as being on its last page.
     */
    private var contentNewsResponse: ContentNewsResponse? = null

    /**
     * True while the query history list is shown. It is read when the back callback is constructed
     * to set that callback's initial enabled state.
     */
    private val isOverrideBackPressed: Boolean
        get() {
            return binding.rvQueryHistory.isVisible
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        safeCollectFlow(viewModel.searchResponse) { result ->

            val isLoading = result is ApiResult.Loading
            when (result) {
                is ApiResult.Loading -> {
                    binding.llEmpty.root.isGone = true
                    binding.llReload.root.isGone = true
                    // The spinner appears only when nothing is listed yet, so loading a later page
                    // leaves the existing items uncovered.
                    binding.progressBar.isVisible = newsAdapter.itemCount < 1
                }

                is ApiResult.Success -> {
                    adaptViews(result.response)
                    binding.progressBar.isGone = true
                }

                is ApiResult.Error -> {
                    binding.progressBar.isGone = true
                    binding.llReload.tvErrorMessage.text = result.error.message
                    binding.llReload.root.isVisible = true
                }
            }::class

            this@SearchActivity.isLoading = isLoading
        }

        openIme(binding.edSearch)
    }

    private fun setupViews() {
        var anim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        anim.duration = 500

        val onBackCallback = object : OnBackPressedCallback(isOverrideBackPressed) {
            override fun handleOnBackPressed() {
            }
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The second value of the clicked pair is kept only if it is a ContentNews. Anything else
        // becomes null, and then the chapter and series branches do nothing.
        newsAdapter = NewsAdapter { item ->
            val dataModel = item.second.let { data ->
                if (data is ContentNews) {
                    data
                } else {
                    null
                }
            }

            when (item.first) {
                NewsAdapter.Companion.ClickType.CHAPTER -> {
                    // An item without a latest chapter opens nothing.
                    dataModel?.latestChapter?.let {
                        val heads = ReaderHeads(
                            it.id.toString(),
                            it.name,
                            dataModel.backdropImage,
                            dataModel.genre?.name,
                            dataModel.seriesId.toString(),
                            dataModel.seriesName,
                            dataModel.type.id
                        )

                        startActivity(ReaderActivity.createIntent(this@SearchActivity, heads))

                    }
                }

                NewsAdapter.Companion.ClickType.SERIES -> {
                    dataModel?.let {
                        startActivity(
                            SeriesActivity.createIntent(
                                this@SearchActivity,
                                seriesId = it.seriesId.toString()
                            )
                        )
                    }
                }

                // Taps on the load-more footer are ignored, because paging is driven by scrolling.
                NewsAdapter.Companion.ClickType.LOAD_MORE -> {}
            }
        }

        binding.root.applyLineLift()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.llEmpty.tvMessage.text = getString(R.string.empty_result)
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = newsAdapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A null response, a null pages or an empty nextLink all count as the last page.
                val isLastPage = contentNewsResponse?.pages?.nextLink.isNullOrEmpty()
                val visibleItemCount: Int = layoutManager.findLastVisibleItemPosition()

                // The next page is requested when the last visible position equals itemCount minus
                // 2. For example, with 20 entries (19 news items plus the footer) it fires when
                // position 18 becomes the last visible one.
                if (!isLastPage && visibleItemCount == newsAdapter.itemCount - 2) {
                    if (!isLoading) {
                        isLoading = true
                        // The page number comes from the adapter's currentPage, not from
                        // requestPage.
                        loadNews(newsAdapter.currentPage + 1)
                    }
                }
            }
        })

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isValid = binding.edSearch.text.toString().isNotEmpty()
                if (isValid) {
                    binding.ivEdit.isGone = true
                    binding.ivClear.isVisible = true
                } else {
                    // Invisible rather than gone, so the clear icon keeps its layout space; ivEdit
                    // is not shown again here.
                    binding.ivClear.isInvisible = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.edSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val search = binding.edSearch.text.toString()

                // Empty input and other editor actions are ignored. Returning false leaves the
                // event unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && search.isNotEmpty()) {
                    hideIme(binding.edSearch)

                    binding.rvContent.startAnimation(anim)
                    binding.rvQueryHistory.isGone = true

                    loadNews()
                }

                return false
            }

        })

        binding.ivClear.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides the clear icon, but the listed
            // results stay.
            binding.edSearch.setText("")
        }

        onBackPressedDispatcher.addCallback(this@SearchActivity, onBackCallback)
    }

    private fun loadNews(page: Int = 1) {
        // Recorded before the request, so adaptViews can tell a fresh search from a follow-up
        // page.
        requestPage = page

        // The query is whatever the field holds now, so a next-page request uses the current text,
        // not the text first searched.
        val input = binding.edSearch.text.toString()

        viewModel.search(input, page)
    }

    private fun adaptViews(data: ContentNewsResponse) {
        contentNewsResponse = data

        val list = arrayListOf<Pair<Int, ContentNews?>>()

        // view type 1 is a news item, 0 is the load-more footer
        list.addAll(data.contents?.map {
            Pair(1, it)
        } ?: emptyList())

        // The footer is added only when the page has items and a nextLink. For example, 10
        // contents with a nextLink give 11 entries, and the last is (0, null). Null contents give
        // an empty list with no footer.
        if (list.isNotEmpty()) {
            if (!data.pages?.nextLink.isNullOrEmpty()) {
                list.add(Pair(0, null))
            }
        }

        // Page 1 replaces the list and shows the empty view when it has no entries. Later pages
        // append and leave the empty view unchanged.
        if (requestPage == 1) {
            newsAdapter.setData(list)
            binding.llEmpty.root.isVisible = list.isEmpty()
        } else {
            newsAdapter.addRangeData(list)
        }
    }
}
