/*
 * Shows recent history entries as cards with cover, a flag for the series type, title,
 * chapter-and-page info and genre, and passes the tapped HistoryData to onItemClick. setData is
 * the only way to change the list, and it always sends a full refresh. Each bind first sets the
 * card's outer left and right margins from its position, then fills in the card.
 */
package id.selsaro.plus.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ItemHistoryLatestBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImageP

class HistoryLatestAdapter(private val onItemClick: ((data: HistoryData) -> Unit?)) :
    RecyclerView.Adapter<HistoryLatestAdapter.ViewHolder>() {

    /**
     * Backing list replaced wholesale by setData and read by getItemCount and onBindViewHolder.
     */
    private val listItem = arrayListOf<HistoryData>()

    fun setData(list: List<HistoryData>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemHistoryLatestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(data: HistoryData) {
            binding.apply {
                // The lowercased seriesType is compared with each SeriesType id, and a null or
                // unmatched value falls back to MANHUA, so such an entry shows flag_cn.
                val type = SeriesType.values().find {
                    it.id == (data.seriesType ?: "").lowercase()
                } ?: SeriesType.MANHUA
                // This when has no else branch, so every SeriesType constant must map to a flag
                // here, and a new constant needs its own branch.
                val icon = when (type) {
                    SeriesType.MANGA -> id.selsaro.plus.R.drawable.flag_jp
                    SeriesType.MANHUA -> id.selsaro.plus.R.drawable.flag_cn
                    SeriesType.MANHWA -> id.selsaro.plus.R.drawable.flag_kr
                }
                ivCover.loadImageP(data.seriesCoverImage)
                ivFlags.setImageResource(icon)
                tvSeriesName.text = data.seriesTitle

                // With chapterName "Ch 12", pageLastView 3 (a 0-based index) and pageTotal 20, this
                // gives "Ch 12 · 4/20". The page part is dropped when pageTotal is null or zero. A null
                // pageLastView shows as 1.
                val infoStr = buildString {
                    append(data.chapterName)
                    if ((data.pageTotal ?: 0) > 0) {
                        append(" \u00b7 ")
                        append(data.pageLastView?.plus(1) ?: 1)
                        append("/")
                        append(data.pageTotal ?: 0)
                    }
                }
                tvInfo.text = infoStr
                // A null genre binds as an empty string.
                tvGenre.text = data.seriesGenre ?: ""

                // The listener is set again on every bind, so a recycled card reports the item it
                // currently shows.
                root.setOnClickListener {
                    onItemClick(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryLatestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both side margins are set on every bind because views are recycled: the first card gets
        // 6sdp on the left, the last gets 6sdp on the right, every other side gets 0, and a single
        // card gets 6sdp on both sides.
        holder.binding.root.apply {
            val paramsFirst: ViewGroup.MarginLayoutParams =
                layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0) {
                paramsFirst.leftMargin = holder.binding.root.dimenToPx(
                    R.dimen._6sdp
                )
            } else {
                paramsFirst.leftMargin = 0
            }

            if (position == listItem.lastIndex) {
                paramsFirst.rightMargin = holder.binding.root.dimenToPx(
                    R.dimen._6sdp
                )
            } else {
                paramsFirst.rightMargin = 0
            }
            // Assigning layoutParams back makes the view apply the changed margins.
            layoutParams = paramsFirst
        }
        holder.bindItem(listItem[position])
    }
}
