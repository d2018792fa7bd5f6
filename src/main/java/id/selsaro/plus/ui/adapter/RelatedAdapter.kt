/*
 * Shows related content as cover-and-title rows, replacing the whole list on setData.
 * onBindViewHolder sets the outer margins before binding: the first row gets a left margin, the
 * last row gets a right margin, and every other row has both set to 0. Tapping a row passes its
 * ContentRelated to the callback.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.api.content.model.ContentRelated
import id.selsaro.plus.databinding.ItemRelatedBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImageP

class RelatedAdapter(private val onItemClick: (ContentRelated) -> Unit) : RecyclerView.Adapter<RelatedAdapter.ViewHolder>() {

    private val listItem: MutableList<ContentRelated> = mutableListOf()

    fun setData(list: List<ContentRelated>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemRelatedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: ContentRelated) {
            with(binding) {
                ivCover.loadImageP(data.image)
                tvSeriesName.text = data.seriesName
                root.setOnClickListener { onItemClick(data) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A one-item list gets both margins, because position 0 is also lastIndex.
            leftMargin = if (position == 0) holder.binding.root.dimenToPx(R.dimen._10sdp) else 0
            // The explicit zeros clear margins left on recycled holders that last showed an end
            // row.
            rightMargin = if (position == listItem.lastIndex) holder.binding.root.dimenToPx(R.dimen._10sdp) else 0
        }

        holder.bindItem(listItem[position])
    }
}
