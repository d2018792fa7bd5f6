/*
 * Shows ContentNews items as vertical rows. setData swaps the backing list and redraws it. Each
 * bind fills the backdrop, flag, name, first summary entry, genre, update info, score and featured
 * badge, and sets one click target that reports the item.
 */
package id.selsaro.plus.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.state.Featured
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ItemNewsVerticalBinding
import id.selsaro.plus.utils.Extension.loadImageL

/**
 * Vertical list of home-index series with backdrop, summary and score. Every tap reports the
 * series.
 */
class NewsVerticalAdapter(private val onItemClick: (series: ContentNews) -> Unit) :
    RecyclerView.Adapter<NewsVerticalAdapter.ViewHolder>() {

    private val listItem = arrayListOf<ContentNews>()

    fun setData(list: List<ContentNews>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemNewsVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: ContentNews) {
            val featured = data.featured
            val color = when (featured) {
                Featured.COLORED -> R.drawable.ic_palette to R.color.orange
                Featured.HOT -> R.drawable.ic_fire to R.color.red
                Featured.RECOMMENDED -> R.drawable.ic_thumbs_up to R.color.blue
                else -> 0 to 0
            }
            val flagCountry = when (data.type) {
                SeriesType.MANGA -> R.drawable.flag_jp
                SeriesType.MANHUA -> R.drawable.flag_cn
                SeriesType.MANHWA -> R.drawable.flag_kr
            }

            binding.ivBackdrop.loadImageL(data.backdropImage)
            binding.ivFlags.setImageResource(flagCountry)
            binding.tvSeriesName.text = data.seriesName.trim()
            // Only the first summary entry is shown; a null or empty summary leaves the text null.
            binding.tvDescribe.text = data.summary?.getOrNull(0)?.trim()
            binding.tvTypeGenre.text = data.typeGenre
            // timeAgo and totalViews are joined with no separator, so a null timeAgo leaves just
            // the view count.
            binding.tvUpdateInfo.text = "${data.timeAgo ?: ""}${data.totalViews}"

            // The icon and tint are set only for a known featured state; otherwise ivFeatured is
            // hidden below.
            if (color.first != 0) {
                binding.ivFeatured.setImageResource(color.first)
                ImageViewCompat.setImageTintList(binding.ivFeatured, ColorStateList.valueOf(ContextCompat.getColor(binding.ivFeatured.context, color.second)))
            }
            binding.tvScore.text = data.score
            binding.ivScore.isVisible = data.score != null
            binding.tvFeatured.text = featured?.label
            binding.ivFeatured.isVisible = featured != null
            // The badge holds both the featured label and the score, so it is hidden only when
            // both are missing; with score "8.5" and no featured state it stays visible and shows
            // only the score. Hiding it still keeps its space.
            binding.cvFeatured.isInvisible = featured == null && data.score == null

            binding.root.setOnClickListener { onItemClick(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNewsVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }
}
