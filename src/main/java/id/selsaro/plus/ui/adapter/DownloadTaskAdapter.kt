/*
 * Displays download tasks in a RecyclerView and reports each tap back to the caller as a ClickType
 * paired with the tapped DownloadData. The adapter holds a task list, a set of watched chapter ids
 * and one marked chapter id. setData, sortData and setWatcher change that state, then send either
 * targeted notifyItemChanged calls carrying PAYLOAD_UPDATE or a full notifyDataSetChanged. Payload
 * binds run only ViewHolder.bindItem, while full binds also set the last row's bottom margin and
 * the divider. Offline mode hides the options button, drops the last row's extra margin and makes
 * setWatcher always do a full refresh.
 */
package id.selsaro.plus.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.databinding.ItemDownloadTaskBinding
import id.selsaro.plus.utils.Extension.deepEqualTo
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.getColorFromAttr
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * isOfflineMode is fixed at construction, and onItemClick receives every row tap and menu choice.
 */
class DownloadTaskAdapter(
    private val isOfflineMode: Boolean = false,
    private val onItemClick: (Pair<ClickType, DownloadData>) -> Unit
) : RecyclerView.Adapter<DownloadTaskAdapter.ViewHolder>() {
    /**
     * Backing list for the rows; its order is the on-screen order, and it is exposed live through
     * data.
     */
    private val listItem = mutableListOf<DownloadData>()
    /**
     * Maps chapter ids to true for watched chapters; setWatcher replaces it and bindItem reads it
     * to color rows.
     */
    private val watcher = mutableMapOf<String, Boolean>()
    /**
     * The orientation last applied by sortData; setData reverses an incoming list when its isBegin
     * differs from this flag.
     */
    private var isSortedBegin: Boolean = false
    /**
     * Chapter id whose row shows ivMarker; null shows no marker.
     */
    private var markChapterId: String? = null

    fun addData(item: DownloadData) {
        listItem.add(item)
        // Only the appended index is announced, so rows already on screen are not rebound.
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<DownloadData>, isBegin: Boolean = false) {
        // reversed() returns a new list, so clearing listItem further down cannot empty sortedList
        // on that path.
        val sortedList = if (isBegin != isSortedBegin) list.reversed() else list

        val result = sortedList.deepEqualTo(listItem)

        if (!result) {
            // Targeted updates are tried only when both lists have the same length. Any exception
            // while serializing or reading the "id" field makes runCatching yield an empty list,
            // which leads to a full refresh.
            val changedItems = if (sortedList.size != listItem.size) emptyList() else runCatching {
                // Current items are keyed by the "id" value read from their JSON form, so lookup
                // does not depend on list position.
                val currById = buildMap {
                    listItem.forEach { curr ->
                        val value = JSONObject(Json.encodeToString(curr)).get("id")
                        put(value, curr)
                    }
                }

                sortedList.mapNotNull { prev ->
                    val value = JSONObject(Json.encodeToString(prev)).get("id")
                    // A new id with no current match is compared against false. If it is kept as
                    // changed, indexOfFirst below returns -1 for it and forces the full refresh.
                    val curr = currById[value] ?: false

                    // Items count as unchanged when their hashCode values match. For example, five
                    // tasks where only one task's progress moved give exactly one changed item.
                    val isDeeplySame = curr.hashCode() == prev.hashCode()

                    prev.takeIf { !isDeeplySame }
                }
            }.getOrNull().orEmpty()

            // One or two changed rows are patched in place; zero or more than two fall through to
            // a full replace.
            if (changedItems.isNotEmpty() && changedItems.size <= 2) {
                // Every changed item is applied when each one is found in the current list.
                val indices = changedItems.map { item -> listItem.indexOfFirst { it.id == item.id } }

                if (indices.all { it >= 0 }) {
                    // Each replaced row is rebound through the payload path, which runs only
                    // bindItem and skips the margin and divider work.
                    for ((item, index) in changedItems.zip(indices)) {
                        listItem[index] = item
                        notifyItemChanged(index, PAYLOAD_UPDATE)
                    }
                    return
                }
            }

            listItem.clear()
            listItem.addAll(sortedList)
            notifyDataSetChanged()
        }
    }

    fun sortData(isBegin: Boolean) {
        // Passing listItem itself works because a differing isBegin makes setData copy it through
        // reversed().
        setData(listItem, isBegin)
        // The flag is updated only after setData, so setData compares the request against the
        // previous orientation.
        isSortedBegin = isBegin
    }

    /**
     * Returns the live backing list, not a copy; edits made through it reach the adapter without
     * any notify call.
     */
    val data: MutableList<DownloadData>
        get() = listItem

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWatcher(list: List<String>, markId: String? = null) {
        // Ids that were watched before this call.
        val old = watcher
            .filterValues { it }
            .keys
            .toList()

        val new = list.filter { !old.contains(it) }
        // Rows that lose their watch or the marker change as well.
        val changed = new + old.filter { !list.contains(it) } + listOfNotNull(markChapterId, markId)

        watcher.clear()
        watcher.putAll(list.associateWith { true })

        // Assigned after changed is built, so the row of the previous marker is refreshed as well.
        this.markChapterId = markId

        // With exactly one newly watched id, only the rows whose watch or marker changed are
        // refreshed.
        if (new.size == 1 && !isOfflineMode) {
            // For example, with [a] watched and an earlier marker d, calling with [a, b] and
            // markId c gives new = [b] and refreshes the rows of b, d and c.
            changed.distinct().forEach { chapterId ->
                val index = listItem.indexOfFirst { it.chapterId == chapterId }
                // Ids that have no row in listItem are skipped.
                if (index >= 0) notifyItemChanged(index, PAYLOAD_UPDATE)
            }
            return
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDownloadTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]

        // The last row gets a 44sdp bottom margin outside offline mode and every other row gets 0,
        // which resets margins left on recycled views.
        holder.binding.root.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = if (!isOfflineMode && position == listItem.lastIndex)
                // This R is the imported sdp library R, which is why app resources elsewhere are
                // written as id.selsaro.plus.R.
                holder.binding.root.dimenToPx(R.dimen._44sdp)
            else 0
        }

        holder.binding.divider.isVisible = position != listItem.lastIndex
        holder.bindItem(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which super forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Unknown payloads are ignored, and each PAYLOAD_UPDATE entry rebinds the row once.
        payloads.forEach {
            when (it) {
                PAYLOAD_UPDATE -> holder.bindItem(listItem[position])
            }
        }
    }

    inner class ViewHolder(val binding: ItemDownloadTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItem(data: DownloadData) {
            // The percentage is computed as a float and truncated; progress 3 of max 12 gives
            // "[25%]".
            val getStatus = "[${(data.progress / data.max.toFloat() * 100).toInt()}%]"
            val textContinue = binding.root.context.getString(id.selsaro.plus.R.string.confirm_continue)
            val textTryAgain = binding.root.context.getString(id.selsaro.plus.R.string.try_again)
            val textDelete = binding.root.context.getString(id.selsaro.plus.R.string.delete)
            val textWaiting = binding.root.context.getString(id.selsaro.plus.R.string.text_waiting)
            val textPause = binding.root.context.getString(id.selsaro.plus.R.string.text_paused)
            val textError = binding.root.context.getString(id.selsaro.plus.R.string.error)
            val textDone = binding.root.context.getString(id.selsaro.plus.R.string.text_completed)
            val textDownload = binding.root.context.getString(id.selsaro.plus.R.string.downloading_of, getStatus)
            // States in which the task can be resumed or retried
            val showOptions = listOf(DownloadData.STATE_PAUSE, DownloadData.STATE_ERROR, DownloadData.STATE_IMAGE_ERROR).contains(data.absoluteState)

            val successColor = binding.root.context.getColor(id.selsaro.plus.R.color.text_success)
            val warningColor = binding.root.context.getColor(id.selsaro.plus.R.color.text_warning)
            val primaryColor = binding.root.context.getColor(id.selsaro.plus.R.color.colorPrimary)
            val dangerColor = binding.root.context.getColor(id.selsaro.plus.R.color.text_danger)
            val textLight = getColorFromAttr(binding.root.context, id.selsaro.plus.R.attr.greyDarkColor)
            val textDarkLight = getColorFromAttr(binding.root.context, id.selsaro.plus.R.attr.greyDarkColor)
            val textPrimary = ContextCompat.getColor(binding.root.context, id.selsaro.plus.R.color.colorPrimary)
            val bgDayNight = getColorFromAttr(binding.root.context, id.selsaro.plus.R.attr.dayNightColor)
            val bgBody = getColorFromAttr(binding.root.context, id.selsaro.plus.R.attr.bgBodyLight)

            // Only an id mapped to true counts as watched; ids not in the map get the plain
            // colors.
            when (watcher[data.chapterId] == true) {
                true -> {
                    binding.tvChapterName.setTextColor(textPrimary)
                    binding.root.setBackgroundColor(bgBody)
                }

                else -> {
                    binding.tvChapterName.setTextColor(textDarkLight)
                    binding.root.setBackgroundColor(bgDayNight)
                }
            }

            binding.ivMarker.isVisible = markChapterId != null && data.chapterId == markChapterId
            binding.tvChapterName.text = data.chapterName
            // Shows progress out of max once progress is above zero, and the not-started text
            // otherwise.
            binding.tvInfo.text = binding.root.context
                .getString(id.selsaro.plus.R.string.download_progress_of, data.progress, data.max)
                .takeIf { data.progress > 0 }
                ?: binding.root.context.getString(id.selsaro.plus.R.string.not_started)

            // Any state not listed here, including STATE_PAUSE, is shown as paused.
            when (data.absoluteState) {
                DownloadData.STATE_WAIT -> {
                    binding.tvState.text = textWaiting
                    binding.tvState.setTextColor(warningColor)
                }

                DownloadData.STATE_PARSE, DownloadData.STATE_DOING -> {
                    binding.tvState.text = textDownload
                    binding.tvState.setTextColor(successColor)
                }

                DownloadData.STATE_ERROR, DownloadData.STATE_IMAGE_ERROR -> {
                    binding.tvState.text = textError
                    binding.tvState.setTextColor(dangerColor)
                }

                DownloadData.STATE_FINISH -> {
                    binding.tvState.text = textDone
                    binding.tvState.setTextColor(primaryColor)
                }

                else -> {
                    binding.tvState.text = textPause
                    binding.tvState.setTextColor(textLight)
                }
            }

            binding.ivOptions.setOnClickListener {
                // The menu is rebuilt on each tap, using the data captured when this row was last
                // bound.
                val popup = PopupMenu(binding.root.context, it, Gravity.END, 0, id.selsaro.plus.R.style.ItemPopupMenu)
                popup.menu.clear()

                if (showOptions) {
                    // A paused task offers continue; the two error states offer retry. Delete is
                    // always offered.
                    if (data.absoluteState != DownloadData.STATE_PAUSE) {
                        popup.menu.add(textTryAgain)
                    } else {
                        popup.menu.add(textContinue)
                    }
                }

                popup.menu.add(textDelete)

                popup.setOnMenuItemClickListener {
                    // Choices are dispatched by comparing the item title with the same strings
                    // used to add the items; returning true marks the click as handled.
                    when (it.title) {
                        textContinue -> onItemClick(ClickType.OPTION_CONTINUE to data)
                        textTryAgain -> onItemClick(ClickType.OPTION_RETRY to data)
                        textDelete -> onItemClick(ClickType.OPTION_DELETE to data)
                    }
                    return@setOnMenuItemClickListener true
                }

                popup.show()
            }

            // The options button is hidden in offline mode and while the item reports isInTask.
            binding.ivOptions.isVisible = !isOfflineMode && !data.isInTask
            binding.root.setOnClickListener { onItemClick(ClickType.DETAILS to data) }
        }
    }

    companion object {
        /**
         * Passed to notifyItemChanged so that onBindViewHolder rebinds only the row content.
         */
        const val PAYLOAD_UPDATE = "payload_update"

        /**
         * Kinds of tap reported to onItemClick together with the tapped item.
         */
        enum class ClickType {
            DETAILS,
            OPTION_CONTINUE,
            OPTION_RETRY,
            OPTION_DELETE,
        }
    }
}
