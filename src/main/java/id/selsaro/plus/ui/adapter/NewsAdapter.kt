/*
 * A RecyclerView adapter that shows paged news rows and a load-more footer, where each item is a
 * pair of a view-type code and a payload. setData replaces the whole list and sets currentPage to
 * 1, while addRangeData removes any load-more rows, appends the next page and increments
 * currentPage. getItemViewType returns the pair's first value, and both onCreateViewHolder and
 * onBindViewHolder choose their holder from that code; an unknown code gets an empty FrameLayout
 * holder that binds nothing. All clicks leave through the single onItemClick callback as a
 * ClickType paired with the row's ContentNews, or with null for load more.
 */
package id.selsaro.plus.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.state.Featured
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ItemLoadMoreBinding
import id.selsaro.plus.databinding.ItemNewsBinding
import id.selsaro.plus.utils.Extension.capitalized
import id.selsaro.plus.utils.Extension.dpToPx
import id.selsaro.plus.utils.Extension.loadImageL
import id.selsaro.plus.utils.Extension.then

class NewsAdapter(private val onItemClick: (Pair<ClickType, Any?>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_LOAD_MORE = 0
        const val TYPE_NEWS = 1

        enum class ClickType {
            LOAD_MORE, SERIES, CHAPTER
        }
    }

    /**
     * For a TYPE_NEWS entry the second value has to be a ContentNews, otherwise onBindViewHolder
     * leaves the row unbound.
     */
    private val listItem = mutableListOf<Pair<Int, Any?>>()
    /**
     * Set to 1 by setData and raised by each non-empty addRangeData; clearData does not reset it.
     */
    var currentPage = 0

    fun setData(list: List<Pair<Int, Any?>>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
        currentPage = 1
    }
    fun addRangeData(list: List<Pair<Int, Any?>>) {
        // An empty page leaves the list, any load-more row and currentPage unchanged.
        if(list.isEmpty()) return
        // Drop the load-more row before appending the next page
        val loadMorePositions = listItem.indices.filter { listItem[it].first == TYPE_LOAD_MORE }
        listItem.removeAll { it.first == TYPE_LOAD_MORE }
        // Notifying from the highest index down keeps each lower index valid, e.g. rows at 3 and 7
        // are reported as 7, then 3.
        loadMorePositions.asReversed().forEach { notifyItemRemoved(it) }
        val insertPosition = listItem.size
        // Load-more rows inside the new page are kept, so a page can bring its own footer.
        listItem.addAll(listItem.size, list)
        notifyItemRangeInserted(insertPosition, list.size)
        currentPage++
    }
    fun addData(item: Pair<Int, Any?>) {
        listItem.add(item)
        // Appends after any existing footer without changing currentPage.
        notifyItemInserted(listItem.lastIndex)
    }
    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            TYPE_LOAD_MORE  -> LoadMoreHolder(ItemLoadMoreBinding.inflate(inflater, parent, false))
            TYPE_NEWS       -> NewsHolder(ItemNewsBinding.inflate(inflater, parent, false))
            else            -> object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return listItem[position].first
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listItem[position]
        when(data.first) {
            TYPE_LOAD_MORE -> {
                (holder as? LoadMoreHolder)?.bindItem()
            }
            TYPE_NEWS -> {
                if(data.second is ContentNews) {
                    (holder as? NewsHolder)?.bindItem(data.second as ContentNews)
                }
            }
        }
    }

    inner class LoadMoreHolder(val binding: ItemLoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once when the holder is created because it does not depend on the bound item.
            binding.vSpaceNavigation.isVisible = true
        }
        fun bindItem() {
            // Each bind replaces the listener left on a recycled view.
            binding.tvLoadMore.setOnClickListener {
                onItemClick(ClickType.LOAD_MORE to null)
            }
        }
    }

    inner class NewsHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: ContentNews) {
            val featured = data.featured
            val totalViews = data.totalViews
            // Only COLORED adds " · " plus its capitalized label, which is later appended to the
            // update line.
            val typeView = (featured == Featured.COLORED).then { " · ${Featured.COLORED.label.capitalized()}" } ?: ""
            // Pairs a badge drawable with its tint color; 0 to 0 marks the values that have no
            // icon, which the check further down skips.
            val color = when(featured) {
                Featured.COLORED -> R.drawable.ic_palette to R.color.orange
                Featured.HOT -> R.drawable.ic_fire to R.color.red
                Featured.RECOMMENDED -> R.drawable.ic_thumbs_up to R.color.blue
                else -> 0 to 0
            }
            val flagCountry = when(data.type) {
                SeriesType.MANGA -> R.drawable.flag_jp
                SeriesType.MANHUA -> R.drawable.flag_cn
                SeriesType.MANHWA -> R.drawable.flag_kr
            }

            binding.ivBackdrop.loadImageL(data.backdropImage)
            binding.ivFlags.setImageResource(flagCountry)
            binding.tvSeriesName.text = data.seriesName
            binding.tvDescribe.text = data.summary?.getOrNull(0)?.trim()
            binding.tvChapterName.text = data.latestChapter?.name?.trim()
            binding.tvChapterName.isVisible = data.latestChapter != null
            binding.tvTypeGenre.text = data.typeGenre
            // timeAgo (or an empty string), totalViews and typeView are joined with no separator
            // of their own.
            binding.tvUpdateInfo.text = "${data.timeAgo ?: ""}$totalViews$typeView"
            binding.tvUpdateNum.text = data.updateNum?.let { "UP $it" } ?: ""

            // The icon and tint are applied only for the three mapped Featured values.
            if(color.first != 0) {
                binding.ivFeatured.setImageResource(color.first)
                ImageViewCompat.setImageTintList(binding.ivFeatured, ColorStateList.valueOf(ContextCompat.getColor(binding.ivFeatured.context, color.second)))
            }

            binding.tvScore.text = data.score
            binding.ivScore.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // A 6dp gap before the score icon appears only when a featured badge sits beside
                // it.
                marginStart = if (featured != null) 6.dpToPx else 0
            }
            binding.ivScore.isVisible = data.score != null
            binding.tvFeatured.text = data.featured?.label
            binding.ivFeatured.isVisible = featured != null
            // isInvisible keeps the card's space in the layout, so rows without a badge or score
            // keep the same height.
            binding.cvFeatured.isInvisible = data.featured == null && data.score == null

            // A tap on the row reports SERIES, while a tap on the chapter name reports CHAPTER
            // with the same ContentNews.
            binding.root.setOnClickListener {
                onItemClick(ClickType.SERIES to data)
            }
            binding.tvChapterName.setOnClickListener {
                onItemClick(ClickType.CHAPTER to data)
            }
        }
    }
}
