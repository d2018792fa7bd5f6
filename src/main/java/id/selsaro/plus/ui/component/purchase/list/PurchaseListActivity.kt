/*
 * Shows the user's purchase list by loading it through PurchaseViewModel and rendering each
 * ApiResult state that its purchasesResponse flow emits. onCreate inflates the layout, wires the
 * views in setupViews, starts collecting the flow and then requests the first load. The reload
 * button and pull-to-refresh both call the same getPurchases request. The swipe layout's enabled
 * flag stays false until a Success arrives, and the error branch reads that flag to pick between
 * the inline reload panel and a toast. adaptViews fills the adapter and switches between the list
 * and the empty view.
 */
package id.selsaro.plus.ui.component.purchase.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivityPurchaseListBinding
import id.selsaro.plus.ui.adapter.PurchaseAdapter
import id.selsaro.plus.ui.component.purchase.PurchaseViewModel
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseListActivity : Hilt_PurchaseListActivity() {

    private lateinit var binding: ActivityPurchaseListBinding

    private val viewModel: PurchaseViewModel by viewModels()

    @Inject
    lateinit var preferences: PreferencesManager

    private lateinit var purchaseAdapter: PurchaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        safeCollectFlow(viewModel.purchasesResponse) {
            when (it) {
                is ApiResult.Loading -> {
                    binding.llReload.root.isVisible = false
                    // During a pull-to-refresh the swipe layout already shows its own indicator,
                    // so the central spinner is shown only for loads started another way.
                    binding.progressBar.isVisible = !binding.swipe.isRefreshing
                }
                is ApiResult.Error -> {
                    binding.swipe.isRefreshing = false
                    binding.progressBar.isVisible = false
                    // Before the first successful load the error is shown inline, afterwards as a toast
                    if (binding.swipe.isEnabled) {
                        makeToast(it.error.message)
                    } else {
                        binding.llReload.tvErrorMessage.text = it.error.message
                        binding.llReload.root.isVisible = true
                    }
                }
                is ApiResult.Success -> {
                    binding.swipe.isRefreshing = false
                    // Enabling swipe here records that a load has succeeded; it is never turned
                    // off again, so all later errors go to the toast branch.
                    binding.swipe.isEnabled = true
                    binding.progressBar.isVisible = false
                    adaptViews(it.response)
                }
            }
        }
        launchWhenStarted { viewModel.getPurchases() }
    }

    private fun setupViews() {
        binding.root.applyLineLift()
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Tapping a row opens the details screen for that purchase's orderId.
        purchaseAdapter = PurchaseAdapter {
            startActivity(PurchaseActivity.createIntent(this@PurchaseListActivity, it.orderId))
        }
        binding.rvPurchase.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPurchase.adapter = purchaseAdapter
        binding.llReload.btnReload.setOnClickListener { viewModel.getPurchases() }
        // Kept off before the first success, so a failed first load can only be retried through
        // the reload button.
        binding.swipe.isEnabled = false
        binding.swipe.setOnRefreshListener { viewModel.getPurchases() }
    }

    private fun adaptViews(response: PurchaseListResponse) {
        // Null data counts as empty, so the adapter is cleared and the empty view is shown whether
        // data is null or [].
        purchaseAdapter.setData(response.data ?: emptyList())
        if (response.data.isNullOrEmpty()) {
            binding.llEmpty.root.isVisible = true
            binding.rvPurchase.isVisible = false
        } else {
            binding.llEmpty.root.isVisible = false
            binding.rvPurchase.isVisible = true
        }
    }
}
