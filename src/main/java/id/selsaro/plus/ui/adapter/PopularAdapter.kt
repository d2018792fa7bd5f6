/*
 * Shows a ranked list in a RecyclerView that mixes news rows with load-more footer rows, each
 * stored as a pair of a view-type code and a payload. setData replaces every row and sets
 * currentPage to 1. addRangeData removes the footer rows, appends the next page and increments
 * currentPage. getItemViewType returns the pair's first element, so onCreateViewHolder and
 * onBindViewHolder choose holders from the same code. Clicks reach the constructor callback as a
 * ClickType with a payload: LOAD_MORE with null, or SERIES with the ContentNews.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.databinding.ItemLoadMoreBinding
import id.selsaro.plus.databinding.ItemPopularBinding
import id.selsaro.plus.utils.Extension.loadImageP

class PopularAdapter(private val onItemClick: (Pair<ClickType, Any?>) -> Unit) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        const val TYPE_LOAD_MORE = 0
        const val TYPE_NEWS = 1

        enum class ClickType { LOAD_MORE, SERIES, CHAPTER }
    }

    /**
     * Each entry's first value is a view-type code and its second is the payload, which is a
     * ContentNews for TYPE_NEWS rows and is ignored for TYPE_LOAD_MORE rows.
     */
    private val listItem: MutableList<Pair<Int, Any?>> = mutableListOf()
    /**
     * Counts pages shown: setData sets it to 1 even for an empty list, and each non-empty
     * addRangeData adds 1, so setData followed by two pages gives 3; clearData leaves it
     * unchanged.
     */
    var currentPage = 0

    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
        currentPage = 1
    }

    fun addRangeData(list: List<Pair<Int, Any?>>) {
        // An empty page returns here, so the footer stays in place and currentPage does not
        // advance.
        if (list.isEmpty()) return
        // Drop the load-more footer before appending the next page
        val loadMorePositions = listItem.indices.filter { listItem[it].first == TYPE_LOAD_MORE }
        listItem.filterNot {
            it.first == TYPE_LOAD_MORE
        }.let {
            listItem.clear()
            listItem.addAll(it)
        }
        // Removals are notified from the highest index down: with footers at 2 and 5, notifying 2
        // first would shift the old row 5 to 4.
        loadMorePositions.asReversed().forEach { notifyItemRemoved(it) }
        val insertPosition = listItem.size
        // If the page ends with a TYPE_LOAD_MORE entry, that entry becomes the new footer.
        listItem.addAll(listItem.size, list)
        notifyItemRangeInserted(insertPosition, list.size)
        currentPage += 1
    }

    fun addData(item: Pair<Int, Any?>) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    inner class LoadMoreHolder(val binding: ItemLoadMoreBinding) : ViewHolder(binding.root) {
        init {
            with(binding.vSpaceNavigation) {
                visibility = View.VISIBLE
            }
        }

        fun bindItem() {
            with(binding) {
                tvLoadMore.setOnClickListener {
                    onItemClick(Pair(ClickType.LOAD_MORE, null))
                }
            }
        }
    }

    inner class NewsHolder(val binding: ItemPopularBinding) : ViewHolder(binding.root) {
        fun bindItem(data: ContentNews, position: Int) {
            with(binding) {
                val temp = data.totalViews
                ivCover.loadImageP(data.backdropImage)
                // The rank comes from the adapter position, so position 0 shows "1", and any row
                // placed before the news rows shifts every rank.
                tvRank.text = (position + 1).toString()
                tvSeriesName.text = data.seriesName
                tvContentInfo.text = temp
                root.setOnClickListener {
                    onItemClick(Pair(ClickType.SERIES, data))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_LOAD_MORE -> {
                val binding = ItemLoadMoreBinding.inflate(layoutInflater, parent, false)
                LoadMoreHolder(binding)
            }
            TYPE_NEWS -> {
                val binding = ItemPopularBinding.inflate(layoutInflater, parent, false)
                NewsHolder(binding)
            }
            else -> {
                // Codes other than the two types get an empty holder, and onBindViewHolder matches
                // no branch for them, so the row stays blank.
                object : ViewHolder(FrameLayout(parent.context)) {}
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return listItem[position].first
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        when (item.first) {
            TYPE_LOAD_MORE -> {
                (holder as? LoadMoreHolder)?.bindItem()
            }
            TYPE_NEWS -> {
                // A TYPE_NEWS row whose payload is not a ContentNews is skipped and left unbound.
                val data = item.second as? ContentNews ?: return
                (holder as? NewsHolder)?.bindItem(data, position)
            }
        }
    }
}
