/*
 * Shows trending series as fixed-width cards, optionally as an endless carousel, and reports a
 * tapped card with its adapter position. When isLoop is true the item count is Int.MAX_VALUE and
 * each position maps back to the list by modulo, so the fixed list given at construction repeats.
 * The card width is computed once from the parent on the first onCreateViewHolder and reused in
 * every bind. A tap calls onItemClick, then smoothly scrolls the parent RecyclerView to center
 * that position.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.databinding.ItemTrendBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.getDpToPx
import id.selsaro.plus.utils.Extension.loadImageP
import id.selsaro.plus.utils.Extension.smoothScrollToCenteredPosition

class TrendAdapter(
    private val listItem: List<ContentNews>,
    private val isLoop:Boolean = false,
    private val onItemClick: (Pair<ContentNews, Int>) -> Unit
) :
    RecyclerView.Adapter<TrendAdapter.ViewHolder>() {

    private var hasInitParentDimensions = false
    /**
     * Stays 0 until the first view holder is created; every bind after that uses it as the card
     * width.
     */
    private var maxImageWidth: Int = 0

    override fun getItemCount(): Int {
        return if(isLoop){
            Int.MAX_VALUE
        }else{
            listItem.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemWidth = parent.dimenToPx(R.dimen._290sdp)
        if (!hasInitParentDimensions){
            // Worked example: an item width of 870px and 168px from 56.getDpToPx() gives 870 - 2 *
            // 168 = 534px.
            maxImageWidth = itemWidth - 56.getDpToPx() * 2
            hasInitParentDimensions = true
        }
        val binding =
            ItemTrendBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = if(isLoop){
            // Position 7 with 3 items maps to index 1; since Int % 0 throws, loop mode needs at
            // least one item.
            position % listItem.size
        }else{
            position
        }

        val itemData = listItem[pos]


        //set cover size
        holder.binding.root.layoutParams = RecyclerView.LayoutParams(
            maxImageWidth,
            RecyclerView.LayoutParams.MATCH_PARENT
        )

        holder.binding.root.setOnClickListener {
            // The raw position, not pos, is sent and scrolled to, so in loop mode the callback
            // gets the large adapter index rather than the list index.
            onItemClick.invoke(Pair(itemData, position))

            (holder.binding.root.parent as? RecyclerView)?.smoothScrollToCenteredPosition(
                position
            )
        }

        holder.bindItem(itemData, pos)
    }

    inner class ViewHolder(val binding: ItemTrendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: ContentNews, position: Int) {
            // The shown rank is the list index plus 2, so index 0 shows #2.
            val ranking: Int = position + 2

            val totalViews = data.totalViews
            val type: SeriesType = data.type

            // As an expression over the SeriesType enum this when must be exhaustive, so a new
            // enum value needs its own flag here before the code compiles.
            val flagIcon = when (type) {
                SeriesType.MANGA -> {
                    id.selsaro.plus.R.drawable.flag_jp
                }
                SeriesType.MANHUA -> {
                    id.selsaro.plus.R.drawable.flag_cn
                }
                SeriesType.MANHWA -> {
                    id.selsaro.plus.R.drawable.flag_kr
                }
            }

            binding.ivCover.loadImageP(data.image)
            binding.ivFlags.setImageResource(flagIcon)
            binding.tvRank.text = "#${ranking}"
            binding.tvSeriesName.text = data.seriesName.trim()
            binding.tvChapterName.text = data.latestChapter?.name
            // A null timeAgo becomes an empty string, leaving only totalViews; the two values are
            // joined with no separator.
            binding.tvUpdateInfo.text = "${data.timeAgo ?: ""}${totalViews}"

        }

    }

}
