/*
 * Lists CollectionCheck entries, each with a name, a saved-title count and a checkbox, and lets
 * the user tick entries in place. Ticking writes 1 or 0 straight into the item's checked field.
 * dataChecked hands back the adapter's own list, so callers read selections from the same objects
 * the rows edit. Items can be appended one at a time, replaced wholesale or cleared.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionCheck
import id.selsaro.plus.databinding.ItemCollectionChooserBinding

class CollectionChooserAdapter : RecyclerView.Adapter<CollectionChooserAdapter.ViewHolder>() {

    private val listItem : MutableList<CollectionCheck> = mutableListOf()

    /**
     * Returns the backing list itself, unfiltered, so it holds every item, checked or not, and
     * changes made through it reach the adapter.
     */
    val dataChecked : MutableList<CollectionCheck>
        get() { return listItem }

    fun addData(item: CollectionCheck){
        listItem.apply {
            add(item)
        }

        // Notifying only the new last index binds just the appended row.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<CollectionCheck>){
        listItem.apply {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }

    fun clearData(){
        listItem.clear()

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollectionChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listItem[position]

        holder.binding.divider.visibility = if (position == listItem.lastIndex) View.GONE else View.VISIBLE

        holder.bindItem(data)
    }

    inner class ViewHolder(val binding: ItemCollectionChooserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: CollectionCheck) {
            binding.tvName.text = data.name
            // A null totalName is shown as 0.
            binding.tvInfo.text = binding.root.context.getString(R.string.amount_of_title_saved, data.totalName ?: 0)
            binding.checkboxSaved.setOnCheckedChangeListener(null)
            // Only a checked value of 1 shows as ticked; any other value shows unticked.
            binding.checkboxSaved.isChecked = data.checked == 1
            // The old listener is cleared before isChecked is assigned, so restoring the state
            // does not overwrite another item's flag.
            binding.checkboxSaved.setOnCheckedChangeListener { _, isChecked ->
                when(isChecked){
                    true -> data.checked = 1
                    else -> data.checked = 0
                }
            }

            binding.rlContainer.setOnClickListener {
                // Tapping the row toggles the checkbox, which fires the listener above and so
                // updates data.checked just as a direct tap would.
                binding.checkboxSaved.toggle()
            }
        }
    }
}
