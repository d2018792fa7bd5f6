/*
 * Shows bookmarks in a three-column grid, with one cover, title and update badge per cell. The
 * adapter owns a private mutable list that only addData, setData and clearData change. addData
 * appends and notifies a single insertion, while setData and clearData redraw everything. Each
 * bind sets the cell's margins from its position and the list size, so the first and last rows get
 * extra spacing. Clicking a cell passes its bookmark to the callback given to the constructor.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.databinding.ItemBookmarkBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImageP

class BookmarkAdapter(private val onItemClick: (BookmarkData) -> Unit) :
    RecyclerView.Adapter<BookmarkAdapter.ViewHolder>() {

    private val listItem = mutableListOf<BookmarkData>()

    init {
        setHasStableIds(true)
    }

    fun addData(item: BookmarkData) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<BookmarkData>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    /**
     * A null id maps to 0, so it still yields a stable id.
     */
    override fun getItemId(position: Int): Long {
        return listItem[position].id?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val marginLayoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        // Positions 0 to 2 form the first row, so only they get a top margin.
        marginLayoutParams.topMargin = if (position < 3) holder.binding.root.dimenToPx(R.dimen._6sdp) else 0
        // Items in the last row of the three-column grid get extra bottom space
        marginLayoutParams.bottomMargin = when (listItem.size % 3) {
            1 -> when (position > listItem.lastIndex-1) {
                true -> holder.binding.root.dimenToPx(R.dimen._55sdp)
                else -> holder.binding.root.dimenToPx(R.dimen._6sdp)
            }
            2 -> when (position > listItem.lastIndex-2) {
                true -> holder.binding.root.dimenToPx(R.dimen._55sdp)
                else -> holder.binding.root.dimenToPx(R.dimen._6sdp)
            }
            else -> when (position > listItem.lastIndex-3) {
                true -> holder.binding.root.dimenToPx(R.dimen._55sdp)
                else -> holder.binding.root.dimenToPx(R.dimen._6sdp)
            }
        }
        // The params are assigned back so the view picks up the changed margins.
        holder.binding.root.layoutParams = marginLayoutParams
        holder.bindItem(listItem[position])
    }

    inner class ViewHolder(val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: BookmarkData) = with(binding) {
            ivCover.loadImageP(data.seriesCoverImage)
            tvSeriesName.text = data.seriesTitle?.trim()
            // The badge text is cleared when there is no count.
            tvUpdateNum.text = data.updateNum?.let { "UP $it" } ?: ""
            // The badge is hidden when the count is null, zero or negative.
            tvUpdateNum.isVisible = (data.updateNum ?: 0) > 0
            root.setOnClickListener {
                onItemClick(data)
            }
        }
    }
}
