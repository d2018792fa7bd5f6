/*
 * Shows stickers as images and passes the tapped StickerItem to onItemClick. The private list is
 * changed only through addData, setData and clearData, each of which sends the matching change
 * notice so the RecyclerView matches the data. In each row the root view is both the image target
 * and the click target.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.data.api.sticker.StickerItem
import id.selsaro.plus.databinding.ItemStickerBinding
import id.selsaro.plus.utils.Extension.loadImage

class StickerAdapter(
    private val onItemClick: (StickerItem) -> Unit,
) : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {

    private val listItem: MutableList<StickerItem> = mutableListOf<StickerItem>()

    fun addData(item: StickerItem) {
        listItem.add(item)
        // Reading lastIndex after the add gives the new item's position, for example 0 when the
        // list was empty.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<StickerItem>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemStickerBinding =
            ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: StickerItem) {

            // The image goes into the root view itself rather than a child view, so the item
            // layout's root is what shows the sticker.
            binding.root.loadImage(data.image)

            binding.root.setOnClickListener {
                onItemClick.invoke(data)
            }

        }

    }

}
