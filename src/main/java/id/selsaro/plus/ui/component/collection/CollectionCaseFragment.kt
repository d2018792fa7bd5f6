/*
 * Shows the saved series of one collection tab in a three-column grid. newInstance stores the
 * collection name in the arguments, and onViewCreated picks the matching DAO flow. Each emission,
 * observed for the view's lifetime, hides the progress bar, fills the adapter and shows the empty
 * state when the list is empty.
 */
package id.selsaro.plus.ui.component.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.databinding.FragmentCollectionCaseBinding
import id.selsaro.plus.ui.adapter.CollectionCaseAdapter
import id.selsaro.plus.ui.component.series.SeriesActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * One tab of the collection sheet: the series saved in the named collection, or in any collection
 * when no name is given. A tap opens the series.
 */
@AndroidEntryPoint
class CollectionCaseFragment : Hilt_CollectionCaseFragment() {

    companion object {
        fun newInstance(name: String): CollectionCaseFragment {
            return CollectionCaseFragment().apply {
                arguments = Bundle().apply {
                    putString("main.intent.extra.EXTRA_COLLECTION_NAME", name)
                }
            }
        }
    }

    @Inject
    lateinit var collectionDao: CollectionDao

    private var _binding: FragmentCollectionCaseBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var caseAdapter: CollectionCaseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCollectionCaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt with each new view, so it stays empty until the first emission
        // arrives.
        caseAdapter = CollectionCaseAdapter { data ->
            startActivity(SeriesActivity.createIntent(requireContext(), data.seriesId))
        }
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvContent.adapter = caseAdapter
        binding.progressBar.isVisible = true

        // newInstance always stores a name, so the null branch runs only when the fragment has no
        // such argument.
        val name = arguments?.getString("main.intent.extra.EXTRA_COLLECTION_NAME")
        // The "all" tab shows each series once, however many collections hold it.
        val source = if (name == null) {
            collectionDao.getList().map { list -> list.distinctBy { it.seriesId } }
        } else {
            collectionDao.getListByName(name)
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // callback does not run after _binding is cleared.
        source.asLiveData().observe(viewLifecycleOwner) { list ->
            binding.progressBar.isVisible = false
            caseAdapter.setData(list)
            binding.llEmpty.root.isVisible = list.isEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
