/*
 * Fills horizontal cards from a list of ContentNews. setData replaces the whole backing list and
 * redraws every card. onBindViewHolder passes the item at a position to bindItem, which sets the
 * cover, flag, texts and featured badge and wires both click targets to the callback.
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
import id.selsaro.plus.databinding.ItemNewsHorizontalBinding
import id.selsaro.plus.utils.Extension.loadImageP

/**
 * Horizontal row of home-index series cards. A tap on the card reports (series, false); a tap on
 * the chapter name reports (series, true), which the caller turns into a reader shortcut.
 */
class NewsHorizontalAdapter(private val onItemClick: (series: ContentNews, isAction: Boolean) -> Unit) :
    RecyclerView.Adapter<NewsHorizontalAdapter.ViewHolder>() {

    private val listItem = arrayListOf<ContentNews>()

    fun setData(list: List<ContentNews>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // show only after another setData; an empty list clears the row.
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemNewsHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: ContentNews) {
            val featured = data.featured
            // Maps the featured state to an icon and a tint colour; any other value, null
            // included, gives 0 to 0, and the check below then leaves the icon alone.
            val color = when (featured) {
                Featured.COLORED -> R.drawable.ic_palette to R.color.orange
                Featured.HOT -> R.drawable.ic_fire to R.color.red
                Featured.RECOMMENDED -> R.drawable.ic_thumbs_up to R.color.blue
                else -> 0 to 0
            }
            // This when has no else branch, so a new SeriesType value needs its flag drawable here
            // before the code compiles.
            val flagCountry = when (data.type) {
                SeriesType.MANGA -> R.drawable.flag_jp
                SeriesType.MANHUA -> R.drawable.flag_cn
                SeriesType.MANHWA -> R.drawable.flag_kr
            }

            binding.ivCover.loadImageP(data.image)
            binding.ivFlags.setImageResource(flagCountry)
            binding.tvSeriesName.text = data.seriesName.trim()
            binding.tvGenre.text = data.typeGenre
            binding.tvChapterName.text = data.latestChapter?.name?.trim()
            binding.tvChapterName.isVisible = data.latestChapter != null
            // No separator is added, so a null timeAgo leaves only the view count; with timeAgo
            // null and totalViews 1200 the text is "1200".
            binding.tvUpdateInfo.text = "${data.timeAgo ?: ""}${data.totalViews}"
            binding.tvUpdateNum.text = data.updateNum?.let { "UP $it" } ?: ""
            binding.tvUpdateNum.isVisible = data.updateNum != null

            if (color.first != 0) {
                binding.ivFeatured.setImageResource(color.first)
                ImageViewCompat.setImageTintList(binding.ivFeatured, ColorStateList.valueOf(ContextCompat.getColor(binding.ivFeatured.context, color.second)))
            }
            binding.tvFeatured.text = featured?.label
            // isInvisible keeps the badge's space when there is no featured state, so cards keep
            // the same layout.
            binding.cvFeatured.isInvisible = featured == null

            // Listeners are replaced on each bind so a recycled card reports the item it now
            // shows; taps on the chapter name go to its own listener and report true.
            binding.root.setOnClickListener { onItemClick(data, false) }
            binding.tvChapterName.setOnClickListener { onItemClick(data, true) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNewsHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }
}
