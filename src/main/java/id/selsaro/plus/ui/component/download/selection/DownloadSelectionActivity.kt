/*
 * Loads a series' chapter list through SeriesViewModel and shows it in SelectionAdapter, whose
 * selected id set drives the download button. Two sources feed the adapter independently, and
 * either may arrive first. The content response replaces the chapter list. The stored download
 * rows mark chapters as downloaded and drop them from the selection. Sorting, the range menu and
 * row taps change only the adapter's order or selection, then refresh the button through
 * renderButton. addDownloads turns the picked chapters into waiting rows, inserts them through
 * DownloadViewModel, starts workers for the new ids and closes the screen.
 */
package id.selsaro.plus.ui.component.download.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivityDownloadSelectionBinding
import id.selsaro.plus.databinding.ItemDownloadSelectionBinding
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.ui.component.download.DownloadViewModel
import id.selsaro.plus.ui.component.series.SeriesViewModel
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

/**
 * Lists the chapters of a series so the user can pick which ones to download. Chapters already
 * downloaded or queued are marked and cannot be picked again. The picked chapters are stored as
 * waiting download rows and handed to the download workers.
 */
@AndroidEntryPoint
class DownloadSelectionActivity : Hilt_DownloadSelectionActivity() {
    companion object {
        fun createIntent(
            context: Context,
            seriesId: String,
            chapterId: String? = null
        ): Intent {
            return Intent(context, DownloadSelectionActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_SERIES_ID", seriesId)
                // A chapter id given here starts out picked.
                putExtra("main.intent.extra.EXTRA_CHAPTER_ID", chapterId)
            }
        }
    }

    @Inject lateinit var preferences: PreferencesManager

    private lateinit var binding: ActivityDownloadSelectionBinding
    private val seriesViewModel: SeriesViewModel by viewModels()
    private val downloadViewModel: DownloadViewModel by viewModels()

    /**
     * A missing extra gives an empty id, which is still passed to the view model calls.
     */
    private val seriesId: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_SERIES_ID").orEmpty()
    }

    /**
     * Empty when no chapter was passed; no chapter is then preselected.
     */
    private val chapterId: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_CHAPTER_ID").orEmpty()
    }

    /**
     * Held so that addDownloads can read the series details. It stays null until the first
     * successful load, and the download tap does nothing before then.
     */
    private var contentSeriesResponse: ContentSeriesResponse? = null
    private val selectionAdapter = SelectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        safeCollectFlow(seriesViewModel.contentSeriesResponse) { data ->
            when (data) {
                is ApiResult.Loading -> {
                    binding.llReload.root.isVisible = false
                    // The centered progress bar stays hidden during a pull-to-refresh, which shows
                    // its own spinner.
                    binding.progressBar.isVisible = !binding.swipe.isRefreshing
                }
                is ApiResult.Error -> {
                    binding.progressBar.isVisible = false
                    binding.swipe.isRefreshing = false
                    binding.llReload.tvErrorMessage.text = data.error.message
                    // The reload panel shows only when the list is empty. A failed refresh over a
                    // loaded list keeps the list and hides the panel.
                    binding.llReload.root.isVisible = selectionAdapter.itemCount == 0
                }
                is ApiResult.Success -> {
                    contentSeriesResponse = data.response
                    binding.progressBar.isVisible = false
                    binding.swipe.isRefreshing = false
                    // extract() gives the newest chapter first; the list starts at the first one.
                    val chapters = data.response.extract().reversed()
                    selectionAdapter.setData(chapters)
                    // Runs after every successful load, so a refresh picks the given chapter again
                    // if the user unpicked it. select skips it if it is downloaded or not in the
                    // list.
                    if (chapterId.isNotEmpty()) selectionAdapter.select(listOf(chapterId))
                    binding.llEmpty.root.isVisible = chapters.isEmpty()
                }
            }
        }

        // Each emission replaces the downloaded set. setData does not clear that set, so the marks
        // hold no matter which source arrives first.
        seriesViewModel.getDownloads(seriesId).observe(this) { data ->
            selectionAdapter.setDownloaded(data.map { it.chapterId })
        }

        // The first load; later loads come from the swipe and the reload button.
        launchWhenStarted { seriesViewModel.getContentSeries(seriesId) }
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvChapter.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvChapter.adapter = selectionAdapter
        binding.swipe.setOnRefreshListener { seriesViewModel.getContentSeries(seriesId) }
        binding.llReload.btnReload.setOnClickListener { seriesViewModel.getContentSeries(seriesId) }

        binding.tvSortBegin.setOnClickListener { setSortState(true) }
        binding.tvSortEnding.setOnClickListener { setSortState(false) }
        binding.tvSelectRange.setOnClickListener { openSelectMenu() }
        binding.btnDownload.setOnClickListener { addDownloads() }
        // The adapter already starts in begin order, so sort returns without reversing and this
        // call only colors the labels.
        setSortState(true)
        renderButton()
    }

    private fun setSortState(isBegin: Boolean) {
        val active = getColorFromAttr(R.attr.mono)
        val normal = getColorFromAttr(R.attr.greyMedDarkColor)
        binding.tvSortBegin.setTextColor(if (isBegin) active else normal)
        binding.tvSortEnding.setTextColor(if (isBegin) normal else active)
        // Reverses the current list only when the direction changes. Picks are kept by id, so they
        // survive the reorder.
        selectionAdapter.sort(isBegin)
    }

    /**
     * "Select ten" picks the next ten free chapters after the last picked one, in list order.
     */
    private fun openSelectMenu() {
        val selectAll = getString(R.string.select_all)
        val selectTen = getString(R.string.select_ten)
        PopupMenu(this, binding.tvSelectRange, Gravity.END, 0, R.style.ItemPopupMenu).apply {
            menu.add(selectAll)
            menu.add(selectTen)
            setOnMenuItemClickListener { item ->
                when (item.title) {
                    selectAll -> selectionAdapter.selectAll()
                    selectTen -> selectionAdapter.selectNext(10)
                }
                true
            }
        }.show()
    }

    private fun renderButton() {
        // Example: with 3 ids picked, the button is enabled and shows the amount label with 3;
        // with 0, it is disabled and shows the plain label.
        val amount = selectionAdapter.selected.size
        binding.btnDownload.isEnabled = amount > 0
        binding.btnDownload.text = if (amount > 0) getString(R.string.download_chapter_amount, amount) else getString(R.string.download)
    }

    private fun addDownloads() {
        // Without a loaded series there is nothing to copy into the rows, so the tap is ignored.
        val series = contentSeriesResponse?.contentSeries ?: return
        // The picked chapters come back in the list's current display order.
        val chapters = selectionAdapter.selectedChapters()
        if (chapters.isEmpty()) return
        val rows = chapters.map {
            DownloadData(
                chapterId = it.id.toString(),
                chapterName = it.name,
                seriesCoverImage = series.image,
                seriesId = seriesId,
                seriesTitle = series.seriesName.trim(),
                seriesType = series.type.id,
                seriesGenre = series.genre?.name,
                state = DownloadData.STATE_WAIT,
            )
        }
        // Disabled before the insert, so that repeated taps are not taken while the insert runs.
        binding.btnDownload.isEnabled = false
        downloadViewModel.addDownloads(*rows.toTypedArray()) { ids ->
            // Rows that already existed are skipped by the insert and come back as -1.
            val newIds = ids.filter { it > 0 }.map { it.toInt() }
            // Only the newly inserted ids get a worker.
            DownloadProvider.setWorker(this, newIds)
            makeToast(getString(R.string.download_added_message))
            // The screen closes inside the callback, after the workers are set.
            finish()
        }
    }

    private inner class SelectionAdapter : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {
        /**
         * Chapters in the current display order; reversed in place when the sort flips.
         */
        private val listItem = mutableListOf<TextChapter>()
        /**
         * Ids of chapters that already have a download row; replaced as a whole on each
         * setDownloaded call.
         */
        private val downloaded = mutableSetOf<String>()
        /**
         * A linked set keeps the picked ids in the order they were added and ignores duplicates.
         */
        val selected = linkedSetOf<String>()
        /**
         * Kept across setData, so a reload keeps the chosen order.
         */
        private var isBegin = true

        fun setData(list: List<TextChapter>) {
            listItem.clear()
            // Incoming lists are oldest first, so only the ending order needs a reverse.
            listItem.addAll(if (isBegin) list else list.reversed())
            // Drops picks whose chapter is no longer in the list, for example after a refresh, and
            // keeps the rest.
            selected.retainAll(listItem.map { it.id.toString() }.toSet())
            notifyDataSetChanged()
            renderButton()
        }

        fun sort(begin: Boolean) {
            if (begin == isBegin) return
            isBegin = begin
            listItem.reverse()
            notifyDataSetChanged()
        }

        fun setDownloaded(ids: List<String>) {
            downloaded.clear()
            downloaded.addAll(ids)
            // A chapter that gets a download row while it is picked is unpicked, so it is not
            // queued twice.
            selected.removeAll(downloaded)
            notifyDataSetChanged()
            renderButton()
        }

        fun select(ids: List<String>) {
            // Ids that are downloaded or not in the list are ignored; adding an id that is already
            // picked changes nothing.
            selected.addAll(ids.filter { it !in downloaded && listItem.any { c -> c.id.toString() == it } })
            notifyDataSetChanged()
            renderButton()
        }

        fun selectAll() = select(listItem.map { it.id.toString() })

        fun selectNext(amount: Int) {
            // With nothing picked, this is -1 and the scan starts at row 0. Example: rows a to z,
            // with c picked and d downloaded. lastIndex is 2, the drop keeps d onward, d is
            // filtered out, and e through n are picked.
            val lastIndex = listItem.indexOfLast { it.id.toString() in selected }
            val ids = listItem.drop(lastIndex + 1).map { it.id.toString() }
                .filter { it !in downloaded }.take(amount)
            select(ids)
        }

        fun selectedChapters() = listItem.filter { it.id.toString() in selected }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemDownloadSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = listItem.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = listItem[position]
            val id = data.id.toString()
            val isDownloaded = id in downloaded
            holder.binding.tvChapterName.text = data.name
            holder.binding.ivCompleted.isVisible = isDownloaded
            holder.binding.flContainer.isActivated = id in selected
            // A downloaded row is disabled, so taps on it do not reach the toggle below; the check
            // mark shows the reason.
            holder.binding.flContainer.isEnabled = !isDownloaded
            holder.binding.flContainer.setOnClickListener {
                // remove returns false when the id was not picked, so one tap toggles either way.
                if (!selected.remove(id)) selected.add(id)
                // Uses the holder's current position, since the bound position can be stale after
                // the list changes.
                notifyItemChanged(holder.bindingAdapterPosition)
                renderButton()
            }
        }

        inner class ViewHolder(val binding: ItemDownloadSelectionBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
