/*
 * Runs the library screen: a top bar with theme, search, notification, collection and download
 * icons, and a tab strip over a pager of four child fragments. onCreateView inflates the binding,
 * then onViewCreated wires the bar and the pager, applies any page requested before the view
 * existed, and sends the activity-scoped unread count to the bell badge. moveToPage and selectPage
 * share the nullable binding and the pending initPosition. This lets a page request that arrives
 * early wait until the pager has its adapter. After onDestroyView clears the binding, the binding
 * getter throws.
 */
package id.selsaro.plus.ui.component.main.library

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.databinding.FragmentLibraryBinding
import id.selsaro.plus.ui.adapter.ViewPagerFragmentAdapter
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.MainViewModel
import id.selsaro.plus.ui.component.main.library.bookmark.BookmarkFragment
import id.selsaro.plus.ui.component.main.library.collection.CollectionFragment
import id.selsaro.plus.ui.component.main.library.download.DownloadFragment
import id.selsaro.plus.ui.component.main.library.history.HistoryFragment
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.search.SearchActivity
import id.selsaro.plus.ui.widget.badgeview.Badge
import id.selsaro.plus.ui.widget.badgeview.QBadgeView
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.disableTooltip
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; the guards in
     * selectPage and moveToPage test this field instead of binding, so they do not throw while it
     * is null.
     */
    private var _binding: FragmentLibraryBinding? = null

    /**
     * Page requested through moveToPage while no view existed. onViewCreated applies it and then
     * clears it, so only the latest request survives.
     */
    private var initPosition: Int? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var preferences: PreferencesManager
    private val activityViewModel by activityViewModels<MainViewModel>()

    private lateinit var notificationBadge: Badge

    /**
     * List order fixes each tab's position and title, with history at 0 and downloads at 3. Both
     * setupTabs and the TabLayoutMediator index into this list.
     */
    private val mainFragments = listOf<Pair<Int, Fragment>>(
        R.string.tab_library1 to HistoryFragment(),
        R.string.tab_library2 to BookmarkFragment(),
        R.string.tab_library3 to CollectionFragment(),
        R.string.tab_library4 to DownloadFragment(),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun selectPage(position: Int) {
        if (isAdded && _binding != null) {
            // This is the last valid index. With four pages it is 3, so position 4 is ignored;
            // with no adapter it is -1, so every non-negative position is ignored.
            val itemCount = (binding.vpMain.adapter?.itemCount ?: 0) - 1
            if (position <= itemCount) {
                // Passing false jumps straight to the page with no scroll animation.
                binding.vpMain.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Switches page at once when the fragment is attached and has a view; otherwise stores the
     * position for onViewCreated.
     */
    fun moveToPage(position: Int) {
        if (isAdded && _binding != null) {
            selectPage(position)
        } else {
            initPosition = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupTabs()
        // Must run after setupTabs, because before that the adapter count gives 0 - 1 = -1 and
        // selectPage would drop the request.
        initPosition?.let {
            selectPage(it)
            initPosition = null
        }
        // Tied to viewLifecycleOwner so updates stop with the view; relies on notificationBadge,
        // which setupViews has already created.
        activityViewModel.unreadAmount.observe(viewLifecycleOwner) {
            notificationBadge.setBadgeNumber(it)
        }
    }

    /**
     * Shows the download icon while isRun is true and hides it otherwise.
     */
    fun onInRunDownload(isRun: Boolean) {
        with(binding.appBarMainContent) {
            ivDownload.isVisible = isRun
        }
    }

    private fun setupViews() {
        // Builds a small shadowless badge pinned to the top-end corner of the bell icon.
        notificationBadge = QBadgeView(requireContext())
            .bindTarget(binding.appBarMainContent.ivBell)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setGravityOffset(0f, true)
            .setBadgeTextSize(10f, true)
            .setShowShadow(false)

        // Picks the icon from the theme in effect when the view is built; switching is left to the
        // activity's toggleTheme.
        val iconTheme = if (preferences.appTheme.isNightMode) {
            R.drawable.ic_moon_solid
        } else {
            R.drawable.ic_moon
        }

        binding.root.applyLineLift()
        binding.appBarMainContent.ivTheme.setImageResource(iconTheme)
        binding.appBarMainContent.ivTheme.setOnClickListener {
            (activity as? MainActivity)?.toggleTheme()
        }
        binding.appBarMainContent.ivSearch.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        binding.appBarMainContent.ivBell.setOnClickListener {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    NotificationActivity::class.java,
                ),
            )
        }
        binding.appBarMainContent.ivCollection.setOnClickListener {
            (activity as? MainActivity)?.openCollectionCase()
        }
        binding.appBarMainContent.ivDownload.setOnClickListener {
            (activity as? MainActivity)?.openInRunDownload()
        }

        // Replaces the logo with the library title in the shared app bar.
        with(binding.appBarMainContent) {
            ivLogo.isVisible = false
            tvTitle.text = getString(R.string.nav_library)
            tvTitle.isVisible = true
        }
    }

    private fun setupTabs() {
        val adapter = ViewPagerFragmentAdapter(childFragmentManager, lifecycle).apply {
            mainFragments.forEach {
                addFragment(it.second)
            }
        }
        binding.vpMain.apply {
            this.adapter = adapter
            // A limit equal to the page count keeps all four pages alive, so changing tabs does
            // not recreate them.
            offscreenPageLimit = adapter.itemCount
            setCurrentItem(0, false)
        }
        binding.tabMain.disableTooltip()
        // getOrNull leaves a tab without text if its position is outside mainFragments.
        TabLayoutMediator(binding.tabMain, binding.vpMain) { tab, position ->
            mainFragments.getOrNull(position)?.first?.let { tab.setText(it) }
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view tree.
        _binding = null
    }
}
