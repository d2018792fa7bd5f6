/*
 * A RecyclerView adapter that lists download groups, shows each one's progress and status, and
 * reports taps through onItemClick as a ClickType paired with the item. setData compares each new
 * list with the held one and either patches up to two rows in place, tagged with PAYLOAD_UPDATE,
 * or replaces the whole list. The payload overload of onBindViewHolder rebinds only the content of
 * patched rows, while the plain overload also sets the row margin. ViewHolder.bindItem re-attaches
 * the click listeners on every bind, so each listener reports the item it was last bound to.
 */
package id.selsaro.plus.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.local.download.DownloadGroupData
import id.selsaro.plus.databinding.ItemDownloadBinding
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.loadImageP
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class DownloadAdapter(private val isOfflineMode: Boolean = false, private val onItemClick: (Pair<ClickType, DownloadGroupData>)->Unit) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    companion object {
        /**
         * Sent by setData with notifyItemChanged and matched in the payload bind overload to
         * rebind content only.
         */
        const val PAYLOAD_UPDATE = "payload_update"
        enum class ClickType { DETAILS, SERIES, OPTION_DELETE }
    }

    private val listItem = ArrayList<DownloadGroupData>()
    /**
     * Returns the same backing list typed as read-only, so it reflects later setData, addData and
     * clearData calls.
     */
    val data: List<DownloadGroupData> get() = listItem

    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    fun setData(items: List<DownloadGroupData>) {
        // Equal content returns before any notify call, so an unchanged list causes no redraw.
        if (Extension.deepEqualTo(items, listItem)) return

        var changedItems: List<DownloadGroupData> = emptyList()
        if (items.size != listItem.size) {
            // A size change leaves changedItems empty, which sends control to the full replacement
            // below.
            changedItems = emptyList()
        }
        else {
            // Items whose content differs from the current entry with the same series_id
            runCatching {
                // If serializing or reading series_id throws, runCatching drops the error and
                // changedItems stays empty, which also forces a full replacement.
                val currentBySeriesId = listItem.associateBy { JSONObject(Json.encodeToString(it)).get("series_id") }
                // A new item whose key has no current entry compares against false's hash, so it
                // counts as changed and later fails the index lookup.
                changedItems = items.filter { (currentBySeriesId[JSONObject(Json.encodeToString(it)).get("series_id")] ?: false).hashCode() != it.hashCode() }
            }
        }

        // Only one or two changed entries are patched in place, and only when every one of them
        // matches an existing entry. Any other change, or a change in list size, falls
        // through to a full replacement.
        if (changedItems.isNotEmpty() && changedItems.size <= 2) {
            val indices = changedItems.map { changedItem -> listItem.indexOfFirst { it.seriesId == changedItem.seriesId } }
            // For example, two changed items found at indices 3 and 7 are patched in place; an
            // index of -1 for either sends both to full replacement.
            if (indices.all { it >= 0 }) {
                for ((changedItem, idx) in changedItems.zip(indices)) {
                    listItem[idx] = changedItem
                    notifyItemChanged(idx, PAYLOAD_UPDATE)
                }
                return
            }
        }

        listItem.clear()
        listItem.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(item: DownloadGroupData) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding: ItemDownloadBinding = ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding = viewBinding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        // Holders are recycled, so every position sets the margin: the last row outside offline
        // mode gets 49sdp and every other row gets 0.
        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (!isOfflineMode && position == listItem.lastIndex) {
                Extension.dimenToPx(holder.binding.root, com.intuit.sdp.R.dimen._49sdp)
            } else {
                0
            }
        }
        holder.bindItem(data = item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // With no payload, the superclass falls back to the full bind above, which also sets the
        // margin.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        for (payload in payloads) {
            when (payload) {
                PAYLOAD_UPDATE -> {
                    val item = listItem[position]
                    holder.bindItem(data = item)
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: DownloadGroupData) {
            val context = binding.root.context
            val textViewSeries = context.getString(R.string.view_series)
            val textDelete = context.getString(R.string.delete)
            val greenColor = ContextCompat.getColor(context, R.color.text_success)
            val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
            var colorRes = context.getColorFromAttr(R.attr.greyDarkColor)

            // A group with totalAmount of 0 counts as completed even when finishAmount is 0.
            val completed = data.finishAmount >= data.totalAmount
            val isDownloading = data.doingAmount > 0 || data.waitAmount > 0

            binding.ivCover.loadImageP(data.seriesCoverImage)
            binding.tvSeriesName.text = data.seriesTitle
            binding.tvAmount.text = if (data.finishAmount > 0) context.getString(R.string.amount_chapter_of, data.finishAmount, data.totalAmount) else context.getString(R.string.not_started)
            binding.tvInfo.text = if (completed) context.getString(R.string.download_is_completed) else
                if (isDownloading) context.getString(R.string.text_downloading) else
                    context.getString(R.string.text_not_completed)
            // The colour checks downloading first, but the text checks completed first: with
            // finish 5 of 5 and doingAmount 1, the text says completed while the colour is green.
            binding.tvInfo.setTextColor(if (isDownloading) greenColor else if (completed) primaryColor else colorRes)

            binding.ivOptions.setOnClickListener {
                val popup = PopupMenu(binding.root.context, binding.ivOptions, GravityCompat.END, 0, R.style.ItemPopupMenu)
                popup.menu.clear()
                popup.menu.add(textViewSeries)
                popup.menu.add(textDelete)
                popup.setOnMenuItemClickListener { item ->
                    if (item.title == textDelete) this@DownloadAdapter.onItemClick(ClickType.OPTION_DELETE to data)
                    else if (item.title == textViewSeries) this@DownloadAdapter.onItemClick(ClickType.SERIES to data)
                    true
                }
                popup.show()
            }
            // In offline mode the options button is hidden, but the cover and row taps stay
            // active.
            binding.ivOptions.isVisible = !isOfflineMode

            binding.cvCover.setOnClickListener { this@DownloadAdapter.onItemClick(ClickType.SERIES to data) }
            binding.root.setOnClickListener { this@DownloadAdapter.onItemClick(ClickType.DETAILS to data) }
        }
    }
}
