/*
 * Shows spoiler images from a list of image strings and passes a tapped string to onItemClick.
 * Items sit in a private list that only addData, setData and clearData change, each followed by
 * the change notice the RecyclerView needs to redraw. Binding loads the image into ivSpoiler and
 * makes the whole row clickable.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.databinding.ItemSpoilerBinding
import id.selsaro.plus.utils.Extension.loadImage

class SpoilerAdapter(
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<SpoilerAdapter.ViewHolder>() {

    private val listItem: MutableList<String> = mutableListOf<String>()

    fun addData(item: String) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<String>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSpoilerBinding =
            ItemSpoilerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemSpoilerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: String) {

            binding.ivSpoiler.loadImage(data.trim())
            // The click hands back the string as stored, so leading or trailing spaces reach the
            // callback even though the image load used the trimmed form.
            binding.root.setOnClickListener { onItemClick(data) }

        }

    }

}
