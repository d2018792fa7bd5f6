/*
 * Displays a list mixing user rows and a load-more row in a RecyclerView. Each item is a pair of a
 * view-type code and a payload. Clicks on either row type go back through the single onItemClick
 * callback, paired with a ClickType and the bound UserMeta, or null for load-more. setData
 * replaces the list and sets currentPage to 1. addRangeData removes any load-more rows, appends
 * the next page and increments currentPage.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import id.selsaro.plus.R
import id.selsaro.plus.data.api.user.UserMeta
import id.selsaro.plus.data.state.Emote
import id.selsaro.plus.databinding.ItemLoadMoreBinding
import id.selsaro.plus.databinding.ItemUserMetaBinding
import id.selsaro.plus.utils.Extension.loadImage

class UserMetaAdapter(private val onItemClick: (Pair<ClickType, Any?>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_LOAD_MORE = 0
        const val TYPE_USER = 1
        enum class ClickType {
            LOAD_MORE,
            USER,
        }
    }

    inner class LoadMoreHolder(val binding: ItemLoadMoreBinding) : ViewHolder(binding.root) {
        fun bindItem() {
            binding.tvLoadMore.setOnClickListener { onItemClick(Pair(ClickType.LOAD_MORE, null)) }
        }
    }

    inner class UserHolder(val binding: ItemUserMetaBinding) : ViewHolder(binding.root) {
        fun bindItem(data: UserMeta) {
            // An emote id that is null or matches no Emote gives null here, so the react frame is
            // hidden and the like drawable is only a fallback.
            val emote = Emote.values().firstOrNull { x -> x.id == data.emote }
            binding.ivReact.setImageResource(emote?.resId ?: R.drawable.react_like)
            binding.flReact.isVisible = emote != null

            binding.avatarRegular.ivProfile.loadImage(data.profileImage)

            binding.displayName.apply {
                tvDisplayName.text = data.displayName
                ivBadgePremium.isVisible = data.isSubscribed == true

            }

            binding.root.setOnClickListener { onItemClick(Pair(ClickType.USER, data)) }
        }
    }

    /**
     * Stays 0 until setData runs. clearData does not reset it, and an empty addRangeData leaves it
     * unchanged.
     */
    var currentPage: Int = 0

    private val listItem = arrayListOf<Pair<Int, Any?>>()

    /**
     * Appends one item at the end, such as a load-more row, and notifies only that position.
     */
    fun addData(item: Pair<Int, Any?>) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<Pair<Int, Any?>>) {
        (listItem.clear())
        listItem.addAll(list)
        notifyDataSetChanged()
        currentPage = 1
    }

    fun addRangeData(list: List<Pair<Int, Any?>>) {
        // An empty page returns before the load-more row is removed, so that row stays visible and
        // the page count does not advance.
        if(list.isEmpty()) return

        // drop the load-more placeholder before appending the next page
        val loadMorePositions = listItem.indices.filter { listItem[it].first == TYPE_LOAD_MORE }
        val dataTemp = listItem.filter { x -> x.first != TYPE_LOAD_MORE }
        listItem.clear()
        listItem.addAll(dataTemp)
        // Removals are notified from the highest index down, because each removal shifts the later
        // positions; placeholders at 3 and 7 are reported as 7 and then 3.
        loadMorePositions.asReversed().forEach { notifyItemRemoved(it) }
        // Measured after the placeholders are gone: 10 users plus one load-more row and a page of
        // 5 gives inserts at positions 10 to 14.
        val insertPosition = listItem.size
        listItem.addAll(listItem.size, list)
        notifyItemRangeInserted(insertPosition, list.size)
        currentPage++
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when(viewType) {
            TYPE_LOAD_MORE -> {
                val binding = ItemLoadMoreBinding.inflate(inflater, parent, false)
                return LoadMoreHolder(binding)
            }
            TYPE_USER -> {
                val binding = ItemUserMetaBinding.inflate(inflater, parent, false)
                return UserHolder(binding)
            }
        }

        // Any view type other than the two constants gets an empty FrameLayout holder, which
        // onBindViewHolder leaves unbound.
        return object : ViewHolder(FrameLayout(parent.context)) {}
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun getItemViewType(position: Int): Int {
        return listItem[position].first
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]

        when(item.first) {
            TYPE_LOAD_MORE -> {
                // If the holder type or payload does not match, binding is skipped and the
                // recycled view keeps whatever it last showed.
                val holderView = holder as? LoadMoreHolder ?: return
                holderView.bindItem()
            }
            TYPE_USER -> {
                val data = item.second as? UserMeta ?: return
                val holderView = holder as? UserHolder ?: return
                holderView.bindItem(data)
            }
        }
    }
}
