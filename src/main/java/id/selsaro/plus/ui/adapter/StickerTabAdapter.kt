/*
 * Shows sticker pack icons as tabs, marks the selected one with an indicator and passes a tapped
 * StickerDetails to onItemClick. During binding each item's code is compared with selectedTabId;
 * setSelectedTab stores the new id and rebinds every row, so the old tab's indicator hides and the
 * new one shows in the same pass. Binding also gives only the first item a left margin and only
 * the last a right margin, padding both ends of the strip.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.api.sticker.StickerDetails
import id.selsaro.plus.databinding.ItemStickerTabBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImage

class StickerTabAdapter(
    private val onItemClick: (StickerDetails) -> Unit,
) : RecyclerView.Adapter<StickerTabAdapter.ViewHolder>() {

    /**
     * Holds the code of the selected tab; while it is null no indicator shows. Assigning it
     * directly does not rebind rows, so setSelectedTab is the way to refresh them.
     */
    var selectedTabId: String? = null

    private val listItem: MutableList<StickerDetails> = mutableListOf<StickerDetails>()

    fun addData(item: StickerDetails) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<StickerDetails>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    fun setSelectedTab(id: String) {
        selectedTabId = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemStickerTabBinding =
            ItemStickerTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //set margin
        val layoutParam: ViewGroup.MarginLayoutParams =
            holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Middle rows are set back to 0 because views are recycled; without the else branch a view
        // that once held position 0 would carry its left margin to other positions.
        layoutParam.leftMargin = if (position == 0) {
            holder.binding.root.dimenToPx(R.dimen._6sdp)
        } else {
            0
        }
        // With a single item, position 0 is also lastIndex, so that one tab gets both margins.
        layoutParam.rightMargin = if (position == listItem.lastIndex) {
            holder.binding.root.dimenToPx(R.dimen._6sdp)
        } else {
            0
        }
        holder.binding.root.layoutParams = layoutParam


        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemStickerTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: StickerDetails) {

            // INVISIBLE keeps the indicator's space in the layout, so selecting a tab does not
            // change row size.
            binding.tabIndicator.visibility = if (selectedTabId == data.code) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            binding.ivIcon.loadImage(data.squareImage)

            // Only the icon takes clicks, not the whole row.
            binding.ivIcon.setOnClickListener {
                onItemClick.invoke(data)
            }

        }

    }

}
