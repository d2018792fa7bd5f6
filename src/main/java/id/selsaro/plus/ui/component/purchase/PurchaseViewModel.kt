/*
 * Loads a purchase list or one purchase's details through the repository and publishes each
 * request's progress to the UI as two shared flows: a Loading value first, then the repository's
 * result, both emitted on the main dispatcher.
 */
package id.selsaro.plus.ui.component.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.purchase.details.PurchaseDetailsResponse
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PurchaseViewModel @Inject constructor(
	private val repository: PurchaseRepository
) : ViewModel() {

	/**
	 * Has no replay or buffer, so values emitted while nothing collects are lost, and emit
	 * suspends until current collectors take each value; a late subscriber sees only later states.
	 */
	private val _purchasesResponse = MutableSharedFlow<ApiResult<PurchaseListResponse>>()
	val purchasesResponse: SharedFlow<ApiResult<PurchaseListResponse>> = _purchasesResponse.asSharedFlow()

	private val _detailsResponse = MutableSharedFlow<ApiResult<PurchaseDetailsResponse>>()
	val detailsResponse: SharedFlow<ApiResult<PurchaseDetailsResponse>> = _detailsResponse.asSharedFlow()

	/**
	 * A null page is passed to the repository unchanged; each call launches its own coroutine, so
	 * this code does not order the results of overlapping calls.
	 */
	fun getPurchases(page: Int? = null) {
		viewModelScope.launch {
			_purchasesResponse.emit(ApiResult.Loading())
			val response = repository.getPurchases(page)
			withContext(Dispatchers.Main) {
				_purchasesResponse.emit(response)
			}
		}
	}

	fun getDetails(orderId: String) {
		viewModelScope.launch {
			_detailsResponse.emit(ApiResult.Loading())
			val response = repository.getDetails(orderId)
			withContext(Dispatchers.Main) {
				_detailsResponse.emit(response)
			}
		}
	}

}
