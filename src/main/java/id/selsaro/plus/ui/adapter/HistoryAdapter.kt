/*
 * Shows reading-history entries with cover, series title, last chapter and page progress, and
 * sends every tap to one callback as a pair of ClickType and HistoryData. A tap on the row sends
 * CHAPTER and a tap on the cover card sends SERIES. The options icon opens a popup whose two
 * entries send SERIES or OPTION_DELETE. The adapter owns its list and changes it only through
 * addData, setData and clearData, each followed by the matching RecyclerView notification, and
 * only the last row gets a bottom margin.
 */
package id.selsaro.plus.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.databinding.ItemHistoryBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImageP
import id.selsaro.plus.utils.Extension.shortenChapterName

class HistoryAdapter(private val onItemClick: ((data: Pair<ClickType, HistoryData>) -> Unit?)) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    companion object {
        /**
         * Tells the callback which action a tap asked for, so one lambda can open the chapter,
         * open the series or delete the entry.
         */
        enum class ClickType {
            CHAPTER,
            SERIES,
            OPTION_DELETE
        }
    }

    private val listItem = arrayListOf<HistoryData>()

    fun addData(item: HistoryData) {
        listItem.add(item)
        notifyItemInserted(listItem.lastIndex)
    }

    fun setData(list: List<HistoryData>) {
        listItem.clear()
        listItem.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        listItem.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(data: HistoryData) {
            // These strings serve both as the menu titles and as the values the menu listener
            // compares against, so both uses come from the same resources.
            val labelSeries = binding.root.context.getString(R.string.view_series)
            val labelDelete = binding.root.context.getString(R.string.delete)
            binding.apply {
                ivCover.loadImageP(data.seriesCoverImage)
                tvSeriesName.text = data.seriesTitle
                // The read_of string is filled with the shortened chapter name, and a null
                // chapterName passes null as the argument.
                tvChapterName.text = binding.root.context.getString(
                    R.string.read_of,
                    data.chapterName?.shortenChapterName(isLower = true)
                )
                // pageLastView is treated as 0-based: a stored 4 shows as page 5 and a null shows
                // as 1, while a null pageTotal is passed as "-".
                tvPage.text = binding.root.context.getString(
                    R.string.page_of,
                    (data.pageLastView?.plus(1) ?: 1).toString(),
                    "${data.pageTotal ?: "-"}"
                )

                // A new PopupMenu is built on each tap, anchored to the tapped icon and styled
                // with ItemPopupMenu.
                ivOptions.setOnClickListener { view ->
                    val popUpMenu = PopupMenu(
                        binding.root.context,
                        view,
                        Gravity.END,
                        0,
                        R.style.ItemPopupMenu
                    )
                    popUpMenu.menu.apply {
                        // Clearing first makes sure the menu holds exactly the two labels added
                        // next.
                        clear()
                        add(labelSeries)
                        add(labelDelete)
                    }
                    // Items are told apart by title text because they are added without ids; if
                    // the two labels were ever equal, the delete branch is checked first and would
                    // always win.
                    popUpMenu.setOnMenuItemClickListener { item ->
                        when {
                            item?.title == labelDelete -> {
                                onItemClick(
                                    Pair(
                                        ClickType.OPTION_DELETE,
                                        data
                                    )
                                )
                            }

                            item?.title == labelSeries -> {
                                onItemClick(
                                    Pair(
                                        ClickType.SERIES,
                                        data
                                    )
                                )
                            }
                        }
                        // Returns true for any item, marking the selection as handled.
                        true
                    }
                    popUpMenu.show()
                }

                // The cover card has its own listener, so a tap on it opens the series instead of
                // the chapter.
                cvCover.setOnClickListener { onItemClick(Pair(ClickType.SERIES, data)) }

                root.setOnClickListener {
                    onItemClick(Pair(ClickType.CHAPTER, data))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bottom margin is reset on every bind for recycled views: in a 3-item list, position
        // 2 gets 49sdp and positions 0 and 1 get 0.
        holder.binding.root.apply {
            val paramsFirst: ViewGroup.MarginLayoutParams =
                layoutParams as ViewGroup.MarginLayoutParams
            if (position == listItem.lastIndex) {
                paramsFirst.bottomMargin = holder.binding.root.dimenToPx(
                    com.intuit.sdp.R.dimen._49sdp
                )
            } else {
                paramsFirst.bottomMargin = 0
            }
            layoutParams = paramsFirst
        }
        holder.bindItem(listItem[position])
    }
}
