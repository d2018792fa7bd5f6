/*
 * Lists saved collections with their name and the number of titles saved in each. Row decoration
 * depends on position: the last row gets extra bottom margin and no divider, and both are set
 * during binding. Taps on the row body, the edit control and the delete control each reach the
 * callback, tagged as DETAILS, EDIT or DELETE.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.local.collection.CollectionTotal
import id.selsaro.plus.databinding.ItemCollectionBinding
import id.selsaro.plus.utils.Extension.dimenToPx

class CollectionAdapter(
    private val onItemClick: (Pair<ClickType, CollectionTotal>) -> Unit
) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    companion object {
        enum class ClickType {
            DETAILS, EDIT, DELETE
        }
    }

    private val listItem = mutableListOf<CollectionTotal>()

    fun addData(item: CollectionTotal) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<CollectionTotal>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    /**
     * Margin and divider are set here because they depend on the position in the list, while
     * bindItem handles only the item's own fields.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        // Every other row gets its margin set back to 0, so a recycled holder that was last before
        // does not keep the extra space.
        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The _49sdp dimension comes from the sdp library's R imported above, which is why the
            // app's own string resource is written fully qualified further down.
            bottomMargin =
                if (position == listItem.lastIndex) holder.binding.root.dimenToPx(R.dimen._49sdp) else 0
        }
        holder.binding.divider.isVisible = position != listItem.lastIndex
        holder.bindItem(item)
    }

    inner class ViewHolder(val binding: ItemCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: CollectionTotal) {
            with(binding) {
                tvName.text = data.name
                // A null totalName is shown as 0, so the count text never receives null.
                tvInfo.text =
                    root.context.getString(
                        id.selsaro.plus.R.string.amount_of_title_saved,
                        data.totalName ?: 0
                    )
                llEdit.setOnClickListener {
                    onItemClick(Pair(ClickType.EDIT, data))
                }
                llDelete.setOnClickListener {
                    onItemClick(Pair(ClickType.DELETE, data))
                }
                rlContainer.setOnClickListener {
                    onItemClick(Pair(ClickType.DETAILS, data))
                }
            }
        }
    }
}
