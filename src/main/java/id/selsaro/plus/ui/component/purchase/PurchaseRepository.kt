/*
 * Passes purchase list and purchase detail requests straight to the injected ApiService, returning
 * its ApiResult values unchanged.
 */
package id.selsaro.plus.ui.component.purchase

import id.selsaro.plus.data.api.purchase.details.PurchaseDetailsResponse
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class PurchaseRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * page defaults to null and is forwarded unchanged; what a null page means is left to
     * ApiService.
     */
    suspend fun getPurchases(page: Int? = null): ApiResult<PurchaseListResponse> = apiService.getPurchases(page = page)

    suspend fun getDetails(orderId: String): ApiResult<PurchaseDetailsResponse> = apiService.getPurchaseDetails(orderId)

}
