/*
 * Builds the news screen: an app bar whose buttons open search or notifications or call back into
 * the host MainActivity, and a five-page pager of ContentFragment pages with matching tabs. The
 * unread count comes from the activity-scoped MainViewModel and drives the bell badge. setupViews
 * must run before the unreadAmount observer is registered, because the observer writes to
 * notificationBadge, which setupViews assigns. The binding, and every method that reads it, is
 * usable only between onCreateView and onDestroyView.
 */
package id.selsaro.plus.ui.component.main.news

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.databinding.FragmentNewsBinding
import id.selsaro.plus.ui.adapter.ViewPagerFragmentAdapter
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.MainViewModel
import id.selsaro.plus.ui.component.main.news.content.ContentFragment
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.search.SearchActivity
import id.selsaro.plus.ui.widget.badgeview.Badge
import id.selsaro.plus.ui.widget.badgeview.QBadgeView
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.disableTooltip
import id.selsaro.plus.utils.Extension.hideBottomViewOnScroll
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    private var _binding: FragmentNewsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shares one MainViewModel instance with the host activity, so the unread count is the same
     * one the activity sees.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    @Inject lateinit var preferences: PreferencesManager
    private lateinit var notificationBadge: Badge
    /**
     * Pairs a tab title resource with a page fragment; list order fixes the tab positions 0 to 4
     * for both the adapter and the tab titles.
     */
    private val mainFragments = listOf(
        R.string.tab_news1 to ContentFragment.newInstance(ContentFragment.Companion.NewsType.ALL),
        R.string.tab_news2 to ContentFragment.newInstance(ContentFragment.Companion.NewsType.FAVORITE),
        R.string.tab_news3 to ContentFragment.newInstance(ContentFragment.Companion.NewsType.MANGA),
        R.string.tab_news4 to ContentFragment.newInstance(ContentFragment.Companion.NewsType.MANHUA),
        R.string.tab_news5 to ContentFragment.newInstance(ContentFragment.Companion.NewsType.MANHWA)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupTabs()

        // Bound to viewLifecycleOwner, so badge updates stop once the view is destroyed.
        activityViewModel.unreadAmount.observe(viewLifecycleOwner) { amount ->
            notificationBadge.setBadgeNumber(amount)
        }
    }

    /**
     * Shows or hides the download icon; calling it while no view exists throws through the binding
     * getter.
     */
    fun onInRunDownload(isRun: Boolean) {
        binding.appBarMainContent.ivDownload.isVisible = isRun
    }

    private fun setupViews() = with(binding) {
        notificationBadge = QBadgeView(requireContext()).bindTarget(appBarMainContent.ivBell)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setGravityOffset(0f, true)
            .setBadgeTextSize(10f, true)
            .setShowShadow(false)

        // The moon icon is chosen once, from the theme saved in preferences when the view is set
        // up.
        val resId = if (preferences.appTheme.isNightMode)
            R.drawable.ic_moon_solid
        else
            R.drawable.ic_moon

        root.applyLineLift(R.id.rv_content)

        appBarMainContent.ivTheme.setImageResource(resId)
        appBarMainContent.ivTheme.setOnClickListener {
            (activity as? MainActivity)?.toggleTheme()
        }
        appBarMainContent.ivSearch.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        appBarMainContent.ivBell.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), NotificationActivity::class.java))
        }
        appBarMainContent.ivCollection.setOnClickListener {
            (activity as? MainActivity)?.openCollectionCase()
        }
        appBarMainContent.ivDownload.setOnClickListener {
            (activity as? MainActivity)?.openInRunDownload()
        }

        // The logo is swapped for a text title reading the news label.
        appBarMainContent.ivLogo.isVisible = false
        appBarMainContent.tvTitle.apply {
            text = getString(R.string.nav_news)
            isVisible = true
        }

        fabMain.hideBottomViewOnScroll()
        // Refresh relies on the child fragment list order matching pager positions; if the index
        // is past the end or the entry is not a ContentFragment, the click does nothing.
        fabMain.setOnClickListener {
            // Refresh the content page currently shown in the pager
            val fragments = childFragmentManager.fragments
            (fragments.getOrNull(vpMain.currentItem) as? ContentFragment)?.refreshNews()
        }
    }

    private fun setupTabs() = with(binding) {
        val adapter = ViewPagerFragmentAdapter(childFragmentManager, lifecycle).apply {
            mainFragments.forEach { addFragment(it.second) }
        }
        vpMain.adapter = adapter
        // A limit equal to the page count (5) keeps every page created, which also keeps them all
        // in childFragmentManager for the refresh lookup.
        vpMain.offscreenPageLimit = adapter.itemCount
        // False opens the first tab directly, with no scroll animation.
        vpMain.setCurrentItem(0, false)

        tabMain.disableTooltip()
        // A position outside mainFragments leaves that tab without a title instead of failing.
        TabLayoutMediator(tabMain, vpMain) { tab, position ->
            mainFragments.getOrNull(position)?.first?.let { tab.setText(it) }
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        _binding = null
    }

}
