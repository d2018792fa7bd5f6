/*
 * Shows the download rows of one series, named by a DownloadHeads extra, and routes each row's
 * taps to DownloadViewModel. onCreate builds the adapter and then observes two sources for the
 * series. The download rows fill the list and toggle the empty view. The reading history gives the
 * adapter the marked chapter ids and the history's chapter id. onTaskClicked turns a tap or option
 * into a reader launch, pause, resume, retry or delete; resume and retry hand ids to
 * DownloadProvider.setWorker.
 */
package id.selsaro.plus.ui.component.download.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.model.DownloadHeads
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.databinding.ActivityDownloadBinding
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.ui.adapter.DownloadTaskAdapter
import id.selsaro.plus.ui.component.download.DownloadViewModel
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

/**
 * The downloaded and queued chapters of one series. A finished chapter opens in the reader; the
 * others can be paused, continued, retried or deleted.
 */
@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity() {

    companion object {
        /**
         * isOfflineMode defaults to false and is passed on to both the adapter and the reader.
         */
        fun createIntent(context: Context, downloadHeads: DownloadHeads, isOfflineMode: Boolean = false): Intent {
            return Intent(context, DownloadActivity::class.java).apply {
                // These keys must match the ones read by downloadHeads and isOfflineMode below.
                putExtra("main.intent.extra.EXTRA_DOWNLOAD_HEADS", downloadHeads)
                putExtra("main.intent.extra.EXTRA_IS_OFFLINE_MODE", isOfflineMode)
            }
        }
    }

    @Inject lateinit var preferences: PreferencesManager

    private val viewModel: DownloadViewModel by viewModels()

    /**
     * Null when the extra is missing; onCreate then finishes at once.
     */
    private val downloadHeads: DownloadHeads? by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra("main.intent.extra.EXTRA_DOWNLOAD_HEADS")
    }
    private val isOfflineMode: Boolean by lazy {
        intent.getBooleanExtra("main.intent.extra.EXTRA_IS_OFFLINE_MODE", false)
    }

    private lateinit var binding: ActivityDownloadBinding
    private lateinit var taskAdapter: DownloadTaskAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Checked after setContentView, so a missing extra closes the screen before any listener
        // or observer is set up.
        val heads = downloadHeads ?: return finish()

        binding.toolbar.title = heads.seriesTitle
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The adapter reports each click as a pair of click type and row.
        taskAdapter = DownloadTaskAdapter(isOfflineMode) { onTaskClicked(it.first, it.second) }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@DownloadActivity, RecyclerView.VERTICAL, false)
            adapter = taskAdapter
        }

        // Both observers are tied to this activity's lifecycle. Each emission replaces the
        // adapter's whole list.
        viewModel.getDownloads(heads.seriesId).observe(this) {
            taskAdapter.setData(it)
            binding.llEmpty.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // A null history, or one without markers, gives the adapter an empty id list and a null
        // chapter id.
        viewModel.getHistory(heads.seriesId).observe(this) { history ->
            taskAdapter.setWatcher(history?.chapterMarker?.map { it.chapterId } ?: emptyList(), history?.chapterId)
        }
    }

    private fun onTaskClicked(type: DownloadTaskAdapter.Companion.ClickType, data: DownloadData) {
        when (type) {
            DownloadTaskAdapter.Companion.ClickType.DETAILS -> {
                // A running or waiting row has no options button (the adapter hides it), so a tap
                // on it pauses it; a paused one goes back in the queue from its options.
                if (data.isFinish) openReader(data)
                else if (data.isInTask) viewModel.pause(data)
            }
            DownloadTaskAdapter.Companion.ClickType.OPTION_CONTINUE -> {
                // A running or waiting chapter is paused; a paused one goes back in the queue.
                if (data.isInTask) viewModel.pause(data)
                else viewModel.resume(data) { ids -> DownloadProvider.setWorker(this, ids) }
            }
            DownloadTaskAdapter.Companion.ClickType.OPTION_RETRY -> {
                // Only this row's id goes to the workers. Resume, by contrast, passes on the ids
                // the view model hands back.
                viewModel.retry(data) { DownloadProvider.setWorker(this, listOf(data.downloadId)) }
            }
            DownloadTaskAdapter.Companion.ClickType.OPTION_DELETE -> {
                DialogConfirm(this).apply {
                    titleText = getString(R.string.remove_download_title)
                    messageText = getString(R.string.remove_download_message)
                    // The row is deleted only from the dialog's confirm callback.
                    onConfirmClick = { viewModel.delete(data) }
                }.show()
            }
        }
    }

    private fun openReader(data: DownloadData) {
        // The reader's arguments come from the stored row plus this screen's offline flag, so a
        // finished chapter opens with the series data saved with its download.
        val heads = ReaderHeads(
            data.chapterId,
            data.chapterName,
            data.seriesCoverImage,
            data.seriesGenre,
            data.seriesId,
            data.seriesTitle,
            data.seriesType,
            isOfflineMode
        )
        startActivity(ReaderActivity.createIntent(this, heads))
    }
}
