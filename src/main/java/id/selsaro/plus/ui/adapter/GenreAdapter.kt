/*
 * Shows a list of ContentId entries as genre labels and passes a tapped entry to the onItemClick
 * callback given at construction. The adapter owns its backing list, and addData, setData and
 * clearData change it and then notify RecyclerView, so the data should only be changed through
 * them. Each bind sets the row's outer margins from its position, then fills in the text and the
 * click listener.
 */
package id.selsaro.plus.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.api.content.model.ContentId
import id.selsaro.plus.databinding.ItemGenreBinding
import id.selsaro.plus.utils.Extension.dimenToPx

class GenreAdapter(private val onItemClick: ((data: ContentId) -> Unit?)) :
    RecyclerView.Adapter<GenreAdapter.ViewHolder>() {

    /**
     * Backing list that getItemCount and onBindViewHolder read; the positions RecyclerView passes
     * index straight into it.
     */
    private val listItem = arrayListOf<ContentId>()

    fun addData(item: ContentId) {
        listItem.add(item)
        // After the add, lastIndex is the new row's position: a list that grows to 3 items reports
        // an insert at 2, and earlier rows stay bound.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<ContentId>) {
        listItem.clear()
        listItem.addAll(list)
        // The whole list is replaced, so a full refresh is sent instead of per-item notifications.
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemGenreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(data: ContentId) {
            binding.apply {
                // A null name binds as an empty string.
                tvGenre.text = (data.name ?: "")

                // The listener is set again on every bind, so a recycled view always reports the
                // item it currently shows.
                root.setOnClickListener {
                    onItemClick(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGenreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both margins are set on every bind because views are recycled; setting only the edge
        // cases would leave a stale 14sdp margin on a view reused for a middle row. With 5 items,
        // position 0 gets 14sdp left and 3sdp right, position 4 gets 3sdp left and 14sdp right,
        // and a single item gets 14sdp on both sides.
        holder.binding.root.apply {
            val paramsFirst: ViewGroup.MarginLayoutParams =
                layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0) {
                paramsFirst.leftMargin = holder.binding.root.dimenToPx(R.dimen._14sdp)
            } else {
                paramsFirst.leftMargin = holder.binding.root.dimenToPx(R.dimen._3sdp)
            }
            if (position == listItem.lastIndex) {
                paramsFirst.rightMargin = holder.binding.root.dimenToPx(R.dimen._14sdp)
            } else {
                paramsFirst.rightMargin = holder.binding.root.dimenToPx(R.dimen._3sdp)
            }
            // Assigning layoutParams back makes the view apply the changed margins.
            layoutParams = paramsFirst
        }
        holder.bindItem(listItem[position])
    }
}
