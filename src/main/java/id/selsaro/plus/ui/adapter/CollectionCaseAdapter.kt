/*
 * Shows a list of CollectionData items as a grid of cover images and titles, and reports taps
 * through the onItemClick callback given at construction. setData swaps the whole backing list and
 * redraws everything. onBindViewHolder then works out each position's margins from the list size,
 * and the ViewHolder fills in the image, the title and the click handler.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.databinding.ItemCollectionCaseBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImageP

class CollectionCaseAdapter(private val onItemClick:(data: CollectionData) -> Unit) : RecyclerView.Adapter<CollectionCaseAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by setData. Its size drives getItemCount and the
     * margin rules.
     */
    private val listItem : MutableList<CollectionData> = mutableListOf()

    fun setData(list: List<CollectionData>){
        listItem.apply {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollectionCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listItem[position]

        // Items in the last row of the three-column grid get a larger bottom margin
        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Both margins are assigned on every bind, including the 0 and normal cases, because
            // recycled views would otherwise keep a margin set for another position.
            topMargin = if (position < 3) holder.binding.root.dimenToPx(R.dimen._6sdp) else 0
            // The remainder is the number of items in the last row. With 7 items, 7 % 3 = 1 and
            // lastIndex is 6, so only position 6 gets the larger margin. With 8 items, positions 6
            // and 7 get it, and with 9 items, positions 6, 7 and 8.
            bottomMargin = when(listItem.size % 3) {
                0 -> { if (position > listItem.lastIndex - 3) holder.binding.root.dimenToPx(R.dimen._55sdp) else holder.binding.root.dimenToPx(R.dimen._6sdp) }
                1 -> { if (position > listItem.lastIndex - 1) holder.binding.root.dimenToPx(R.dimen._55sdp) else holder.binding.root.dimenToPx(R.dimen._6sdp) }
                else -> { if (position > listItem.lastIndex - 2) holder.binding.root.dimenToPx(R.dimen._55sdp) else holder.binding.root.dimenToPx(R.dimen._6sdp) }
            }
        }

        holder.bindItem(data)
    }

    inner class ViewHolder(val binding: ItemCollectionCaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: CollectionData){
            binding.ivCover.loadImageP(data.seriesCoverImage)
            binding.tvSeriesName.text = data.seriesTitle

            // The listener captures this bind's data, so a recycled view reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick(data)
            }
        }
    }
}
