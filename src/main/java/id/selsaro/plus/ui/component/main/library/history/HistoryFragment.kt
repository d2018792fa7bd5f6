/*
 * Shows the reading history in a vertical list and sends each row tap to the reader, the series
 * screen or a delete confirmation. The adapter is built once in onCreate. onViewCreated attaches
 * it to the RecyclerView and observes localHistories from the view model, passing each new list to
 * the adapter and showing or hiding the empty-state layout. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package id.selsaro.plus.ui.component.main.library.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.databinding.FragmentHistoryBinding
import id.selsaro.plus.ui.adapter.HistoryAdapter
import id.selsaro.plus.ui.component.main.library.LibraryViewModel
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.utils.Extension.makeToast

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: LibraryViewModel by viewModels()
    /**
     * Created in onCreate rather than per view, so the same adapter is reattached to every view
     * the fragment creates.
     */
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback gets a pair: first is the click type, second is the history item that was
        // clicked.
        historyAdapter = HistoryAdapter {
            val item = it.second
            when (it.first) {
                HistoryAdapter.Companion.ClickType.CHAPTER -> {
                    startActivity(ReaderActivity.createIntent(requireContext(), item.readerHeads))
                }
                HistoryAdapter.Companion.ClickType.OPTION_DELETE -> {
                    DialogConfirm(requireActivity()).apply {
                        titleText = getString(R.string.remove_history_title)
                        messageText = getString(R.string.remove_history_message)
                        // Deletion runs only after the user confirms; the toast appears from the
                        // view model's completion callback.
                        onConfirmClick = {
                            viewModel.deleteHistory(item) {
                                requireContext().makeToast(getString(R.string.delete_success))
                            }
                        }
                    }.show()
                }
                HistoryAdapter.Companion.ClickType.SERIES -> {
                    startActivity(SeriesActivity.createIntent(requireContext(), item.seriesId))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
        // before the binding is cleared.
        viewModel.localHistories.observe(viewLifecycleOwner) {
            historyAdapter.setData(it)
            // An empty list shows the empty layout; a list with any item hides it.
            binding.llEmpty.root.isVisible = it.isEmpty()
        }
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = historyAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

}
