/*
 * Shows a list of chapters in a RecyclerView. A chapter is tinted when it has been read, its
 * download state appears as an icon, and one chosen chapter can carry a marker. The adapter keeps
 * four pieces of state: the chapter list, a set of watched ids, a map of download states and the
 * id of the marked chapter. Each setter replaces its piece whole and rebinds every row. Each bind
 * works the display out again from that state. Every click goes to the one callback as a pair of a
 * ClickType and the chapter.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.databinding.ItemChapterBinding
import id.selsaro.plus.utils.Extension

/**
 * When isSimpleViews is true, the download and report controls are hidden on every row.
 */
class ChapterAdapter(
    private val isSimpleViews: Boolean = false,
    private val onItemClick: (Pair<ClickType, TextChapter>) -> Unit
) :
    RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {

    companion object {
        enum class ClickType {
            CHAPTER, COMMENT, DOWNLOAD, REPORT
        }
    }

    /**
     * Each row compares this with its chapter id as a string; null means no row shows the marker.
     */
    private var markChapterId: String? = null
    /**
     * Used as a set of watched chapter id strings, and every value stored is true.
     */
    private val watcher = mutableMapOf<String, Boolean>()
    /**
     * Maps a chapter id string to its download state; a chapter with no entry counts as not
     * downloaded.
     */
    private val downloads = mutableMapOf<String, Int>()
    private val listItem = mutableListOf<TextChapter>()

    fun addData(item: TextChapter) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<TextChapter>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    /**
     * Duplicate ids in the list collapse into one key, and the call replaces both the watched set
     * and the marked id.
     */
    fun setWatcher(list: List<String>, markId: String? = null) {
        watcher.clear()
        watcher.putAll(list.associateWith { true })
        markChapterId = markId
        notifyDataSetChanged()
    }

    /**
     * The map is replaced, not merged, so a chapter left out of data goes back to the arrow icon
     * on the next bind.
     */
    fun setDownloads(data: Map<String, Int>) {
        downloads.clear()
        downloads.putAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when no chapter matches, which includes a null markChapterId, since an id's
     * string form never equals null.
     */
    fun getMarkPosition() = listItem.indexOfFirst { it.id.toString() == markChapterId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position], position)
    }

    inner class ViewHolder(val binding: ItemChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: TextChapter, position: Int) {
            with(binding) {
                // Because lastIndex is read at bind time, only the row bound in the last position
                // hides its divider.
                divider.isVisible = position != listItem.lastIndex
                tvChapterName.text = Extension.shortenChapterName(data.name, true)
                tvDate.text = data.date
                val greyDarkColor =
                    Extension.getColorFromAttr(root.context, R.attr.greyDarkColor)
                val primaryColor =
                    ContextCompat.getColor(root.context, R.color.colorPrimary)
                val dayNightColor =
                    Extension.getColorFromAttr(root.context, R.attr.dayNightColor)
                val bgBodyLight =
                    Extension.getColorFromAttr(root.context, R.attr.bgBodyLight)

                // A missing key gives null, and comparing with true turns that into false, so
                // unknown chapters show as unwatched.
                val isWatch = watcher[data.id.toString()] == true
                val downloadState = downloads[data.id.toString()]
                if (isWatch) {
                    tvChapterName.setTextColor(primaryColor)
                    root.setBackgroundColor(bgBodyLight)
                } else {
                    tvChapterName.setTextColor(greyDarkColor)
                    root.setBackgroundColor(dayNightColor)
                }
                // No entry shows the download arrow, a finished download shows the check,
                // and any other state shows the clock.
                downloadState?.let {
                    if (it == DownloadData.STATE_FINISH) ivDownload.setImageResource(R.drawable.ic_check)
                    else ivDownload.setImageResource(R.drawable.ic_clock)
                } ?: ivDownload.setImageResource(R.drawable.ic_arrow_down_to_line)
                llDownload.isGone = isSimpleViews
                llReport.isGone = isSimpleViews
                // The marker appears only when a mark is set and this chapter's id string matches
                // it exactly.
                ivMarker.isGone = markChapterId == null || data.id.toString() != markChapterId
                // Listeners are set again on every bind so that a recycled holder reports its
                // current chapter, not an earlier one.
                rlContainer.setOnClickListener {
                    onItemClick(Pair(ClickType.CHAPTER, data))
                }
                llComment.setOnClickListener {
                    onItemClick(Pair(ClickType.COMMENT, data))
                }
                llDownload.setOnClickListener {
                    // downloadState is captured at bind time, so DOWNLOAD fires only for chapters
                    // absent from the downloads map at the last bind.
                    if (downloadState == null) onItemClick(
                        Pair(
                            ClickType.DOWNLOAD,
                            data
                        )
                    )
                }
                llReport.setOnClickListener {
                    onItemClick(Pair(ClickType.REPORT, data))
                }
            }
        }
    }
}
