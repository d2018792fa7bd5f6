/*
 * Shows the downloaded series as a vertical list fed by LibraryViewModel's localGroupDownloads,
 * with an empty-state view when that list is empty. An offline-mode flag, read from the arguments,
 * is passed to both the adapter and DownloadActivity. Row clicks open the series, open the
 * download details, or confirm and then delete that series' downloads. A delete shows a loading
 * dialog and, once the view model reports back, waits two seconds before dismissing it and showing
 * a toast.
 */
package id.selsaro.plus.ui.component.main.library.download

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.model.DownloadHeads
import id.selsaro.plus.databinding.FragmentDownloadBinding
import id.selsaro.plus.ui.adapter.DownloadAdapter
import id.selsaro.plus.ui.component.download.details.DownloadActivity
import id.selsaro.plus.ui.component.main.library.LibraryViewModel
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.dialog.DialogLoading
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class DownloadFragment : Hilt_DownloadFragment() {

    private var _binding: FragmentDownloadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var preferences: PreferencesManager

    /**
     * Stays false when the arguments are missing or lack the key.
     */
    private var isOfflineMode: Boolean = false

    private lateinit var downloadAdapter: DownloadAdapter

    private lateinit var purgeLoading: DialogLoading

    private val viewModel: LibraryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            isOfflineMode = getBoolean(EXTRA_IS_OFFLINE_MODE, false)
        }

        // Built once per fragment in onCreate, so it outlives view recreation and is reattached in
        // setupViews; each click arrives as a pair of click type and row item.
        downloadAdapter = DownloadAdapter(isOfflineMode) {
            when (it.first) {
                DownloadAdapter.Companion.ClickType.SERIES -> {
                    val intent = SeriesActivity.createIntent(requireContext(), it.second.seriesId)
                    startActivity(intent)
                }
                DownloadAdapter.Companion.ClickType.DETAILS -> {
                    val intent = DownloadActivity.createIntent(
                        requireContext(),
                        DownloadHeads(
                            it.second.seriesId,
                            it.second.seriesTitle,
                            it.second.seriesCoverImage
                        ),
                        isOfflineMode
                    )
                    startActivity(intent)
                }
                DownloadAdapter.Companion.ClickType.OPTION_DELETE -> {
                    val dialog = DialogConfirm(requireActivity())
                    dialog.titleText = getString(R.string.remove_download_title)
                    dialog.messageText = getString(R.string.remove_download_message)
                    // Deletes only the series of the row whose option was tapped.
                    dialog.onConfirmClick = {
                        purgeDownloads(it.second.seriesId)
                    }
                    dialog.show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed and is
        // registered afresh for each new view.
        viewModel.localGroupDownloads.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                downloadAdapter.setData(it)
            } else {
                downloadAdapter.setData(listOf())
            }
            // Only the emitted list decides this; an empty list both clears the adapter and shows
            // the placeholder.
            binding.llEmpty.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Recreated with each view, because the old dialog is dismissed in onDestroyView.
        purgeLoading = DialogLoading(requireActivity())
        purgeLoading.titleText = getString(R.string.deleting)
        binding.rvContent.apply {
            this.layoutManager = layoutManager
            adapter = downloadAdapter
        }
    }

    private fun purgeDownloads(seriesId: String) {
        purgeLoading.show()
        viewModel.deleteDownload(seriesId) {
            // Posting to the main looper keeps the dismiss and toast on the main thread, whatever
            // thread invokes the callback.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    // If the view was destroyed during the 2000 ms delay, _binding is already
                    // null, so the requireContext call below is skipped.
                    if (_binding == null) return
                    purgeLoading.dismiss()
                    requireContext().makeToast(getString(R.string.delete_success))
                }
            }, 2000)
        }
    }

    override fun onDestroyView() {
        // purgeLoading is set only in setupViews, so the check avoids an uninitialised access;
        // dismissing here keeps the dialog from outliving the view.
        if (::purgeLoading.isInitialized) purgeLoading.dismiss()
        super.onDestroyView()
        // Cleared after super so later reads of binding fail and the delayed runnable's null check
        // sees the view is gone.
        _binding = null
    }

    companion object {

        private const val EXTRA_IS_OFFLINE_MODE = "main.intent.extra.EXTRA_IS_OFFLINE_MODE"

        @JvmStatic
        fun newInstance(isOfflineMode: Boolean) =
            DownloadFragment().apply {
                // Keeping the flag in arguments lets the system restore it when it recreates the
                // fragment.
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_OFFLINE_MODE, isOfflineMode)
                }
            }
    }
}
