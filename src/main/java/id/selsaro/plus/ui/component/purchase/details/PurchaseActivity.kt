/*
 * Shows the details of one purchase, identified by an order id carried in the launching Intent.
 * onCreate inflates the layout and wires the toolbar, pull-to-refresh and reload button so each of
 * them asks PurchaseViewModel for details again. It then collects the view model's detailsResponse
 * flow and only afterwards issues the first getDetails request. The isInitiated flag separates the
 * first load, which uses a shimmer placeholder and a full-screen error panel, from later
 * refreshes, which use the swipe spinner and a snackbar. On success, adaptPurchase fills the
 * status, return and detail sections from PurchaseDetails.
 */
package id.selsaro.plus.ui.component.purchase.details

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.api.purchase.details.PurchaseDetails
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.PurchaseStatus
import id.selsaro.plus.databinding.ActivityPurchaseBinding
import id.selsaro.plus.ui.component.purchase.PurchaseViewModel
import id.selsaro.plus.utils.Extension.enableCopy
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.makeSnackBar
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.Extension.thousands
import id.selsaro.plus.utils.Extension.toHumanDateTimeString
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseActivity : Hilt_PurchaseActivity() {

    @Inject
    lateinit var preferences: PreferencesManager

    private val viewModel: PurchaseViewModel by viewModels()

    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Set to true by the first successful response and never reset. Before that, Loading and Error
     * replace the screen with the shimmer or the error panel. After it, they leave the shown
     * purchase in place.
     */
    private var isInitiated = false

    /**
     * Read once, on first access. If the extra is missing, the empty string is still sent to
     * getDetails. The key must match the one written in createIntent.
     */
    private val orderId: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_ORDER_ID") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupViews()

        safeCollectFlow(this, viewModel.detailsResponse) { apiResult ->
            when (apiResult) {
                is ApiResult.Loading -> {
                    if (isInitiated) {
                        binding.swipe.isRefreshing = true
                    } else {
                        binding.shimmerPurchase.root.visibility = View.VISIBLE
                        binding.flError.visibility = View.GONE
                    }
                }

                is ApiResult.Error -> {
                    // A failed refresh keeps the previously shown data and only stops the spinner
                    // and reports the message.
                    if (isInitiated) {
                        binding.swipe.isRefreshing = false
                        binding.root.makeSnackBar(apiResult.error.message, true)
                    } else {
                        with(binding) {
                            layoutReload.tvErrorMessage.text = apiResult.error.message
                            flError.visibility = View.VISIBLE
                            shimmerPurchase.root.visibility = View.GONE
                        }
                    }
                }

                is ApiResult.Success -> {
                    // Views are filled before the placeholders are hidden, so the content is ready
                    // when the shimmer and error panel disappear.
                    adaptPurchase(apiResult.response.data)

                    with(binding) {
                        swipe.isRefreshing = false
                        shimmerPurchase.root.visibility = View.GONE
                        flError.visibility = View.GONE
                        isInitiated = true
                    }
                }
            }
        }

        viewModel.getDetails(orderId)
    }

    private fun setupViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            swipe.setOnRefreshListener { viewModel.getDetails(orderId) }
            layoutReload.btnReload.setOnClickListener { viewModel.getDetails(orderId) }
        }
    }

    private fun adaptPurchase(data: PurchaseDetails) {
        // A status id that matches no PurchaseStatus entry falls back to PROCESSED, so it shows
        // that entry's icon, title, message and colour.
        val status = PurchaseStatus.entries.find { it.id == data.status }
            ?: PurchaseStatus.PROCESSED

        // labelColor is a colour resource id, resolved here to a colour value for the icon tint.
        val color = ContextCompat.getColor(this, status.labelColor)

        binding.layoutPurchaseStatus.apply {
            ivStatusIcon.setImageResource(status.icon)
            tvStatusTitle.text = status.title
            tvStatusMessage.text = status.message
            cvStatusIcon.backgroundTintList = ColorStateList.valueOf(color)
        }

        val returnVoucher = data.voucherCode
        val returnImage = data.returnImage
        // The return section appears if either value is present. For example, a voucher with a
        // null image shows the section with only the copyable text.
        val hasReturn = !returnVoucher.isNullOrEmpty() || !returnImage.isNullOrEmpty()

        if (!returnVoucher.isNullOrEmpty()) {
            binding.layoutPurchaseReturn.tvValue.apply {
                text = returnVoucher
                visibility = View.VISIBLE
                enableCopy(this)
            }
        } else {
            binding.layoutPurchaseReturn.tvValue.visibility = View.GONE
        }

        if (!returnImage.isNullOrEmpty()) {
            binding.layoutPurchaseReturn.ivValue.apply {
                loadImage(returnImage)
                visibility = View.VISIBLE
            }
        } else {
            binding.layoutPurchaseReturn.ivValue.visibility = View.GONE
        }

        binding.layoutPurchaseReturn.root.visibility = if (hasReturn) View.VISIBLE else View.GONE
        binding.dividerPurchaseReturn.visibility = if (hasReturn) View.VISIBLE else View.GONE

        binding.layoutPurchaseDetail.apply {
            tvProductName.text = data.productName
            tvItemName.text = data.itemName
            tvOrderId.text = data.orderId
            enableCopy(tvOrderId)
            tvPrice.text =
                data.amount?.thousands((data.currencyCode ?: "Rp") + " ") ?: ""
            tvStatus.text = status.title
            tvCreatedAt.text = data.createdAt.toHumanDateTimeString()
            // When formatting updatedAt yields an empty string, "-" is shown instead.
            tvCompletedAt.text = data.updatedAt.toHumanDateTimeString().ifEmpty { "-" }
            // The completion time row is visible only for COMPLETED purchases, whatever updatedAt
            // holds.
            rlCompletedAt.visibility =
                if (status == PurchaseStatus.COMPLETED) View.VISIBLE else View.GONE
            root.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Builds the launch intent. The extra key must stay identical to the one read by orderId,
         * or the screen requests details with an empty id.
         */
        fun createIntent(context: Context, orderId: String) =
            Intent(context, PurchaseActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_ORDER_ID", orderId)
            }
    }
}
