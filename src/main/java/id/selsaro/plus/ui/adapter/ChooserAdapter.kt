/*
 * Shows a list of choices and highlights the selected ones with a lighter background and a check
 * icon. Whether an item is selected comes only from its isSelected flag; a click just passes the
 * item to the callback. The caller has to supply new data through setData or addData before a
 * changed selection shows on screen.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.databinding.ItemChooserBinding
import id.selsaro.plus.utils.Extension

class ChooserAdapter(
    private val onItemClick: (ChooserItem) -> Unit
) :
    RecyclerView.Adapter<ChooserAdapter.ViewHolder>() {

    private val listItem = mutableListOf<ChooserItem>()

    fun addData(item: ChooserItem) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<ChooserItem>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemChooserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The background and the check icon are both set on each bind, so a recycled row carries
         * no highlight over from an earlier item.
         */
        fun bindItem(data: ChooserItem) {
            with(binding) {
                val bgColor = if (data.isSelected) {
                    Extension.getColorFromAttr(root.context, R.attr.bgBodyLight)
                } else {
                    Extension.getColorFromAttr(root.context, R.attr.dayNightColor)
                }

                tvName.text = data.name
                ivSelected.isVisible = data.isSelected
                root.setBackgroundColor(bgColor)
                // Only the name text takes clicks; a tap elsewhere on the row does nothing.
                tvName.setOnClickListener {
                    onItemClick(data)
                }
            }
        }
    }
}
