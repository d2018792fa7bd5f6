/*
 * Shows collections in a bottom sheet as tabs: an "all" tab first, then one tab per collection
 * read from the DAO, each page a CollectionCaseFragment in a ViewPager2 tied to a TabLayout. The
 * dialog opens fully expanded once shown. After the view is inflated, initViews sets the close
 * button and loads the collection list off the main thread, then builds the tabs. The binding
 * exists only between onCreateView and onDestroyView. openCollectionName picks the starting tab
 * when it matches a tab title.
 */
package id.selsaro.plus.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.collection.CollectionTotal
import id.selsaro.plus.databinding.SheetCollectionCaseBinding
import id.selsaro.plus.ui.adapter.ViewPagerFragmentAdapter
import id.selsaro.plus.ui.component.collection.CollectionCaseFragment
import id.selsaro.plus.utils.Extension

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class SheetCollectionCase(
    val openCollectionName: String? = null
): Hilt_SheetCollectionCase() {
    private var _binding: SheetCollectionCaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var behavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var collectionDao: CollectionDao

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet frame can only be found once the dialog is shown, so its setup waits
        // for the show listener.
        dialog.setOnShowListener { d ->
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            sheet?.setBackgroundResource(R.drawable.bg_sheet_body)
            sheet?.let {
                behavior = BottomSheetBehavior.from(it)
                // With collapse skipped, dragging down from expanded goes straight to hidden.
                behavior?.skipCollapsed = true
                behavior?.halfExpandedRatio = 0.85f
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SheetCollectionCaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Hapus instance lama yang punya tag sama
        if (tag != null) {
            manager.findFragmentByTag(tag)?.let {
                manager.beginTransaction().remove(it).commit()
            }
        }
        // Stops a second show of this same instance while it is already attached.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the views.
        _binding = null
    }

    private fun loadCollectionNames(onResult: (List<CollectionTotal>) -> Unit) {
        Extension.launchWhenStarted(this) {
            // Only the first emission is read; if the flow ends without one, the result is null
            // and only the "all" tab is built.
            val localData = withContext(Dispatchers.IO) {
                collectionDao.getListWithTotal().firstOrNull()
            }

            withContext(Dispatchers.Main) {
                onResult(localData ?: emptyList())
            }
        }
    }

    private fun initViews() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }

            loadCollectionNames { collections ->
                val tabData = mutableListOf(
                    Pair(getString(R.string.all), CollectionCaseFragment()),
                ).apply {
                    collections.forEach {
                        add(Pair(it.name, CollectionCaseFragment.newInstance(it.name)))
                    }
                }

                // Example: with collections [Home, Work] and openCollectionName "Work", the tabs
                // are [all, Home, Work], so the index is 2. With a null or unmatched name it is
                // -1, and paging falls back to 0.
                val initialIndex = tabData.indexOfFirst { it.first == openCollectionName }

                vpMain.adapter = ViewPagerFragmentAdapter(childFragmentManager, lifecycle).apply {
                    tabData.forEach { addFragment(it.second) }
                }
                // Setting the limit to the page count keeps every tab's fragment alive.
                vpMain.offscreenPageLimit = vpMain.adapter!!.itemCount
                vpMain.setCurrentItem(if (initialIndex >= 0) initialIndex else 0, false)

                Extension.disableTooltip(tabMain)
                tabMain.apply {
                    // Titles come by position from the same tabData list used to fill the adapter,
                    // so each tab label matches its page.
                    TabLayoutMediator(tabMain, vpMain) { tab, pos ->
                        tabData.getOrNull(pos)?.first?.let {
                            tab.text = it
                        }
                    }.attach()
                }
            }
        }
    }
}
