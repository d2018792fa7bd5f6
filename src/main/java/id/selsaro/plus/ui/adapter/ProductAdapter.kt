/*
 * Holds DownloadData entries and inflates one download-item row per entry. setData and clearData
 * replace or empty the whole list and redraw every row, while addData appends a single entry with
 * a targeted insert notification.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.databinding.ItemDownloadBinding

class ProductAdapter(private val onItemClick: (DownloadData) -> Unit) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    private val listItem: MutableList<DownloadData> = mutableListOf()

    fun addData(item: DownloadData) {
        listItem.add(item)
        // After the add, lastIndex is the new entry's position, so with three entries already
        // present the insert is reported at index 3.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<DownloadData>) {
        listItem.clear()
        listItem.addAll(list)
        // The old and new lists are not compared, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: DownloadData) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemDownloadBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }
}
