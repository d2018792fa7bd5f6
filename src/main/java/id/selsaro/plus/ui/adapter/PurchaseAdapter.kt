/*
 * Lists purchases, one row per PurchaseDetails, showing the order, product, item, formatted price,
 * creation time and a coloured status badge. bindItem looks up the PurchaseStatus whose id matches
 * the row's status and takes the label and colour resources from it, with fixed fallbacks when no
 * status matches. Before binding, onBindViewHolder gives only the last row a bottom margin.
 * Tapping a row passes its PurchaseDetails to the callback.
 */
package id.selsaro.plus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import id.selsaro.plus.data.api.purchase.details.PurchaseDetails
import id.selsaro.plus.data.state.PurchaseStatus
import id.selsaro.plus.databinding.ItemPurchaseBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.thousands
import id.selsaro.plus.utils.Extension.toHumanDateTimeStringAlt

class PurchaseAdapter(private val onItemClick: (PurchaseDetails) -> Unit) : RecyclerView.Adapter<PurchaseAdapter.Holder>() {
    private val listPurchaseDetails: MutableList<PurchaseDetails> = mutableListOf()

    fun setData(list: List<PurchaseDetails>) {
        listPurchaseDetails.clear()
        listPurchaseDetails.addAll(list)
        notifyDataSetChanged()
    }

    inner class Holder(val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(details: PurchaseDetails) {
            // Linear search over the enum, which yields null for an unmatched or missing id; null
            // selects the "unknown" label and the red fallback colours below.
            val statusEnum = PurchaseStatus.values().firstOrNull {
                it.id == details.status
            }

            with(binding) {
                tvOrderId.text = details.orderId
                tvProductName.text = details.productName
                tvItemName.text = details.itemName
                // The prefix is the currency code plus a space, or "Rp " when the code is null; a
                // null amount leaves the price empty.
                tvPrice.text = details.amount?.thousands("${details.currencyCode ?: "Rp"} ").orEmpty()
                tvCreatedAt.text = details.createdAt.toHumanDateTimeStringAlt()
                tvStatus.text = statusEnum?.title ?: root.context.getString(id.selsaro.plus.R.string.unknown)
                // The status colour values are colour resource ids, resolved through ContextCompat
                // against the row's context.
                cvStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, statusEnum?.backgroundColor ?: id.selsaro.plus.R.color.red_trans))
                tvStatus.setTextColor(ContextCompat.getColor(root.context, statusEnum?.labelColor ?: id.selsaro.plus.R.color.red_dark))

                root.setOnClickListener {
                    onItemClick(details)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holders are recycled, so the other rows must reset the margin to 0, or a holder that
        // once showed the last row would keep the extra space. The cast holds because RecyclerView
        // row params extend MarginLayoutParams.
        if (position == listPurchaseDetails.lastIndex) {
            holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The 10sdp size from the sdp library, converted to pixels.
                bottomMargin = holder.binding.root.dimenToPx(R.dimen._10sdp)
            }
        } else {
            holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
            }
        }

        holder.bindItem(listPurchaseDetails[position])
    }

    override fun getItemCount(): Int = listPurchaseDetails.size
}
