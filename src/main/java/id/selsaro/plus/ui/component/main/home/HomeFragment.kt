/*
 * Builds the home screen: a scrolling feed of content sections loaded through the activity-scoped
 * MainViewModel, and an app bar with theme, search, notification, collection and download
 * shortcuts. onViewCreated wires the views first and then observes the unread count, the
 * content-index result flow and recent histories, and finally requests the content index once the
 * fragment is started. A successful response is reshaped by setupHome into (view type, payload)
 * pairs for ContentIndexAdapter, while histories are cached and merged into the adapter whenever
 * it already holds items. Adapter clicks come back as (click type, payload) pairs and are routed
 * to activities, dialogs, a sheet or MainActivity menu switches.
 */
package id.selsaro.plus.ui.component.main.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.model.QueryKey
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.AppTheme
import id.selsaro.plus.databinding.FragmentHomeBinding
import id.selsaro.plus.ui.adapter.ContentIndexAdapter
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity
import id.selsaro.plus.ui.component.content.popular.PopularActivity
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.MainViewModel
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.search.SearchActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogChooser
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.ui.widget.badgeview.Badge
import id.selsaro.plus.ui.widget.badgeview.QBadgeView
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.hideBottomViewOnScroll
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.Extension.setScrollSnap
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because the backing field is null.
     */
    private val binding: FragmentHomeBinding get() = _binding!!

    private lateinit var contentIndexAdapter: ContentIndexAdapter
    private lateinit var dialogDisclaimer : DialogConfirm
    private lateinit var dialogQueryLibraries : DialogChooser
    private lateinit var notificationBadge: Badge
    @Inject
    lateinit var preferences: PreferencesManager
    private val activityViewModel: MainViewModel by activityViewModels()
    /**
     * Cache of the latest history emission, kept so setupHome can add a history section even when
     * histories arrive before the content index.
     */
    private val histories = arrayListOf<HistoryData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers below, because they use notificationBadge and
        // contentIndexAdapter, which are lateinit and would throw if not yet assigned.
        setupViews()

        activityViewModel.unreadAmount.observe(viewLifecycleOwner, Observer {
            notificationBadge.setBadgeNumber(it)
        })

        safeCollectFlow(activityViewModel.contentIndexResponse) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // The spinner is shown only when the load did not come from pull-to-refresh,
                    // so two loading indicators never appear together.
                    binding.progressBar.isVisible = !binding.swipe.isRefreshing
                    binding.llReload.root.isVisible = false
                }
                is ApiResult.Error -> {
                    binding.swipe.isRefreshing = false
                    binding.progressBar.isVisible = false
                    binding.llReload.tvErrorMessage.text = result.error.message
                    binding.llReload.root.isVisible = true
                    // If earlier content is still listed, the scroll-to-top button stays usable
                    // next to the error panel.
                    if (contentIndexAdapter.itemCount > 0) binding.fabMain.isVisible = true
                }
                is ApiResult.Success -> {
                    setupHome(result.response)
                    // Re-enables snapping that setupViews turned off, so the app bar snaps only
                    // once content exists.
                    binding.appBarMainContent.rlAppBarContent.setScrollSnap()
                    binding.swipe.isRefreshing = false
                    binding.progressBar.isVisible = false
                    binding.swipe.isEnabled = true
                    binding.fabMain.isVisible = true
                }
            }
        }

        // Each emission replaces the cached histories; see onHistories for how they reach the
        // adapter.
        activityViewModel.getHistories(8).observe(viewLifecycleOwner, Observer {
            onHistories(it)
        })

        // The first load waits until the lifecycle reaches STARTED; later loads come from swipe,
        // reload button or topRefresh.
        launchWhenStarted {
            activityViewModel.getContentIndex()
        }
    }

    /**
     * Called from outside the fragment to show or hide the download shortcut; it touches binding,
     * so it only works while the view exists.
     */
    fun onInRunDownload(isRun: Boolean) {
        binding.appBarMainContent.ivDownload.isVisible = isRun
    }

    private fun onHistories(items : List<HistoryData>) {
        histories.clear()
        histories.addAll(items)
        // With an empty adapter the histories are only cached. setupHome reads the cache on the
        // next success, so a list of, say, 3 histories arriving first still shows up once content
        // loads.
        if (contentIndexAdapter.itemCount > 0) contentIndexAdapter.applyHistories(histories)
    }

    private fun setupViews() {
        dialogDisclaimer = DialogConfirm(requireActivity())
        dialogQueryLibraries = DialogChooser(requireActivity()) {}
        notificationBadge = QBadgeView(requireContext()).bindTarget(binding.appBarMainContent.ivBell)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setGravityOffset(0f, true)
            .setBadgeTextSize(10f, true)
            .setShowShadow(false)

        // The moon icon follows isNightMode while the logo checks for exactly AppTheme.NIGHT, so
        // the two choices can use different conditions.
        val iconTheme = if (preferences.appTheme.isNightMode) R.drawable.ic_moon_solid
        else R.drawable.ic_moon
        val logo = if (preferences.appTheme == AppTheme.NIGHT) R.drawable.app_text_logo_light
        else R.drawable.app_text_logo_dark

        binding.root.applyLineLift()
        binding.appBarMainContent.ivTheme.setImageResource(iconTheme)
        binding.appBarMainContent.ivTheme.setOnClickListener {
            (activity as? MainActivity)?.toggleTheme()
        }
        binding.appBarMainContent.ivSearch.setOnClickListener {
            requireContext().run { startActivity(Intent(this, SearchActivity::class.java)) }
        }
        binding.appBarMainContent.ivBell.setOnClickListener {
            requireContext().run { startActivity(Intent(this, NotificationActivity::class.java)) }
        }
        binding.appBarMainContent.ivCollection.setOnClickListener {
            (activity as? MainActivity)?.openCollectionCase()
        }
        binding.appBarMainContent.ivDownload.setOnClickListener {
            (activity as? MainActivity)?.openInRunDownload()
        }

        // Snapping stays off until the first successful load turns it back on.
        binding.appBarMainContent.rlAppBarContent.setScrollSnap(false)
        binding.appBarMainContent.ivLogo.setImageResource(logo)
        binding.appBarMainContent.ivLogo.isVisible = true
        binding.appBarMainContent.tvTitle.isVisible = false

        binding.swipe.setOnRefreshListener {
            activityViewModel.getContentIndex()
        }
        binding.llReload.btnReload.setOnClickListener { activityViewModel.getContentIndex() }

        binding.fabMain.hideBottomViewOnScroll()
        binding.fabMain.setOnClickListener {
            topRefresh()
        }

        // Each click is a Pair whose first value is the click type and whose second is a payload
        // whose type depends on that click type; mismatched payloads are ignored by the casts
        // below.
        contentIndexAdapter = ContentIndexAdapter { click ->
            when(click.first) {
                ContentIndexAdapter.Companion.ClickType.MENU -> {
                    when(click.second) {
                        // The MENU payload is a position from 0 to 4; any other value does
                        // nothing.
                        0 -> requireContext().run { startActivity(Intent(this, PopularActivity::class.java)) }
                        1 -> startActivity(FeaturedActivity.createIntent(requireContext(),
                            NewsProps(category = "hot"),
                            getString(R.string.hot)))
                        2 -> SheetSubscription().show(childFragmentManager, "SheetSubscription")
                        3 -> startActivity(FeaturedActivity.createIntent(requireContext(),
                            NewsProps(category = "rekomendasi"),
                            getString(R.string.recommended)))
                        4 -> openDialogDisclaimer()
                    }
                }
                ContentIndexAdapter.Companion.ClickType.SERIES -> {
                    startActivity(SeriesActivity.createIntent(requireContext(),
                        click.second.toString()))
                }
                ContentIndexAdapter.Companion.ClickType.CHAPTER -> {
                    ((click.second as? ReaderHeads) ?: return@ContentIndexAdapter).also {
                        startActivity(ReaderActivity.createIntent(requireContext(), it))
                    }
                }
                ContentIndexAdapter.Companion.ClickType.CONTENT_NEWS -> {
                    (click.second as? String ?: "").also {
                        when {
                            it.contains("hot", true) -> {
                                startActivity(FeaturedActivity.createIntent(requireContext(),
                                    NewsProps(category = "hot"),
                                    getString(R.string.hot)))
                            }
                            it.contains("rekomendasi", true) -> {
                                startActivity(FeaturedActivity.createIntent(requireContext(),
                                    NewsProps(category = "rekomendasi"),
                                    getString(R.string.recommended)))
                            }
                            else -> {
                                startActivity(FeaturedActivity.createIntent(requireContext(),
                                    NewsProps(),
                                    getString(R.string.news_title)))
                            }
                        }
                    }
                }
                ContentIndexAdapter.Companion.ClickType.NAVIGATION_NEWS -> {
                    (activity as? MainActivity)?.selectMenu(1)
                }
                // The signal is set on MainActivity before it switches to menu 3.
                ContentIndexAdapter.Companion.ClickType.NAVIGATION_HISTORY -> {
                    (activity as? MainActivity)?.flashSignal = "main.intent.extra.EXTRA_NOTIFICATION_HISTORY"
                    (activity as? MainActivity)?.selectMenu(3)
                }
                ContentIndexAdapter.Companion.ClickType.QUERY_LIBRARY -> {
                    (click.second as? String ?: return@ContentIndexAdapter).also {
                        openDialogQueryLibraries(it)
                    }
                }
                ContentIndexAdapter.Companion.ClickType.SEARCH_LIBRARY -> {
                    (click.second as? Map<*, *> ?: return@ContentIndexAdapter).also {
                        // Each map entry becomes a QueryKey with the key turned into text; a null
                        // value stays null instead of becoming the text "null".
                        val items = it.map { item -> QueryKey(key = item.key.toString(),
                            value = item.value?.toString()) }
                        startActivity(FeaturedActivity.createIntent(requireContext(),
                            NewsProps(querykeys = items),
                            getString(R.string.library)))
                    }
                }
            }
        }
        // Prefetching 5 items and caching 5 off-screen views keeps section views around while
        // scrolling through the feed.
        binding.rvHome.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
            initialPrefetchItemCount = 5
            isItemPrefetchEnabled = true
        }
        binding.rvHome.setItemViewCacheSize(5)
        binding.rvHome.adapter = contentIndexAdapter
    }

    /**
     * Returns early while a refresh is running, so repeated taps never start a second request. The
     * refresh flag and the request are posted to the swipe view, so they run after the collapse
     * and scroll calls above have been queued.
     */
    fun topRefresh() {
        if (binding.swipe.isRefreshing) return
        binding.fabMain.isVisible = false
        binding.appBar.setExpanded(true, false)
        binding.nsMain.smoothScrollTo(0, 0)
        binding.swipe.post {
            binding.swipe.isRefreshing = true
            activityViewModel.getContentIndex()
        }
    }

    /**
     * Section order is fixed: trend head (1), remaining trends (2), the menu row (0, always
     * present), histories (8), query libraries (9), news (6), hot (4), recommended (5). For
     * example, 3 trend items give (1, first) and (2, [second, third]), while a single trend item
     * gives only (1, item). Section titles that are null or empty fall back to string resources.
     */
    private fun setupHome(data: ContentIndexResponse) {
        // Each entry pairs an adapter view type with its payload
        val resultCustom = arrayListOf<Pair<Int, Any?>>()

        val trendData = (data.trendNews?.contents ?: listOf())
        val hotData = (data.hotNews?.contents ?: listOf())
        val newsData = (data.news?.contents ?: listOf())
        val recommendData = (data.recommendNews?.contents ?: listOf())

        val hotNews = (data.hotNews?.title ?: "").ifEmpty { getString(R.string.hot_news_title) } to hotData
        val news = (data.news?.title ?: "").ifEmpty { getString(R.string.news_title) } to newsData
        val recommended = (data.recommendNews?.title ?: "").ifEmpty { getString(R.string.recommended) } to recommendData

        val libraries = preferences.lastInitData?.queryLibraries

        trendData.getOrNull(0)?.also { resultCustom.add(1 to it) }
        // Keeps every trend item after the first; an empty result becomes null, so no type 2 entry
        // is added.
        trendData.filterIndexed { index, _ -> index > 0 }.ifEmpty { null }?.also { resultCustom.add(2 to it) }
        resultCustom.add(0 to null)
        if (histories.isNotEmpty()) resultCustom.add(8 to histories)
        // Libraries come from stored init data, not from the response, and are added only when at
        // least one query exists.
        if (libraries?.queries?.isNotEmpty() == true) resultCustom.add(9 to libraries)
        resultCustom.add(6 to news)
        resultCustom.add(4 to hotNews)
        resultCustom.add(5 to recommended)

        contentIndexAdapter.setData(resultCustom)
        binding.fabMain.isVisible = true
    }

    private fun openDialogDisclaimer() {
        val contents = preferences.lastInitData?.appContents
        // The dialog instance is reused, so every field is set again on each open; blank or
        // missing disclaimer texts fall back to string resources.
        dialogDisclaimer.titleText = (contents?.disclaimerTitle ?: "").ifEmpty { getString(R.string.disclaimer) }
        dialogDisclaimer.messageText = (contents?.disclaimerBody ?: "").ifEmpty { getString(R.string.disclaimer_message) }
        dialogDisclaimer.noCancelAction = true
        dialogDisclaimer.confirmText = getString(R.string.close)
        dialogDisclaimer.onConfirmClick = { dialogDisclaimer.dismiss() }
        dialogDisclaimer.show()
    }

    private fun openDialogQueryLibraries(query: String) {
        // Looks up the library by id in stored init data; with no init data or no match, the title
        // falls back and the list is empty.
        val data = preferences.lastInitData?.queryLibraries?.queries?.firstOrNull { it.id == query }
        // The adapter's current selection for this query marks the matching item as checked.
        val currentState = contentIndexAdapter.mapQueryLibraries[query]
        // Picking an item applies that item's id as the filter for this query, while the confirm
        // button applies null, which stands for "all".
        val chooser = DialogChooser(requireActivity()) {
            contentIndexAdapter.applyQueryLibraries(query, it.id)
        }

        chooser.titleText = (data?.name ?: "").ifEmpty { getString(R.string.select_menu) }
        chooser.confirmText = getString(R.string.all)
        chooser.cancelText = getString(R.string.cancel)
        chooser.onConfirmClick = { contentIndexAdapter.applyQueryLibraries(query, null) }
        chooser.onCancelClick = { chooser.dismiss() }
        chooser.data = data?.queries?.map {
            ChooserItem(it.key, it.value ?: "", it.key == currentState)
        } ?: listOf()
        // A new chooser is built on every open and replaces the stored one, so the field always
        // points to the latest dialog.
        dialogQueryLibraries = chooser
        chooser.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held past the view lifecycle.
        _binding = null
    }
}
