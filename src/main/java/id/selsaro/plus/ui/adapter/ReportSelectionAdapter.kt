/*
 * Shows a list of report types as tappable names and hands the tapped ReportType to the caller's
 * onItemClick. The adapter owns a private mutable list, and addData, setData and clearData each
 * change it and then send the matching RecyclerView change notice, so the list stays in step with
 * what is drawn. Each bind sets the row's name text and attaches a click listener for that row's
 * item.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.data.model.ReportType
import id.selsaro.plus.databinding.ItemReportSelectionBinding

class ReportSelectionAdapter(
    private val onItemClick: (ReportType) -> Unit,
) : RecyclerView.Adapter<ReportSelectionAdapter.ViewHolder>() {

    private val listItem: MutableList<ReportType> = mutableListOf<ReportType>()

    fun addData(item: ReportType) {
        listItem.add(item)
        // lastIndex is read after the add, so it is the new item's position; the first add to an
        // empty list notifies position 0.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<ReportType>) {
        listItem.clear()
        listItem.addAll(list)
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemReportSelectionBinding =
            ItemReportSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemReportSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ReportType) {
            binding.tvName.text = data.name

            binding.tvName.setOnClickListener {
                onItemClick.invoke(data)
            }
        }

    }

}
