/*
 * Loads the product list through ProductRepository and publishes the progress on a shared flow.
 * Each getProducts call first emits a Loading result, then the repository's result. The flow keeps
 * no replay, so only collectors already subscribed see either value.
 */
package id.selsaro.plus.ui.component.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.product.list.ProductListResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class ProductViewModel @Inject constructor(private val repository: ProductRepository) : ViewModel() {

    /**
     * With no buffer, emit suspends until every current subscriber has taken the value, and the
     * value is dropped when there are none.
     */
    private val _productsResponse = MutableSharedFlow<ApiResult<ProductListResponse>>()
    val productsResponse: MutableSharedFlow<ApiResult<ProductListResponse>> get() = _productsResponse

    /**
     * Each call launches its own coroutine, so overlapping calls each emit their own Loading and
     * result.
     */
    fun getProducts() {
        viewModelScope.launch {
            _productsResponse.emit(ApiResult.Loading())
            val result = repository.getProducts()
            withContext(Dispatchers.Main) {
                _productsResponse.emit(result)
            }
        }
    }

}
