/*
 * Forwards the product list request to the injected ApiService and returns that service's
 * ApiResult as is, with no caching or mapping.
 */
package id.selsaro.plus.ui.component.product

import id.selsaro.plus.data.api.product.list.ProductListResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class ProductRepository @Inject constructor(private val apiService: ApiService) {
    suspend fun getProducts(): ApiResult<ProductListResponse> = apiService.getProducts()
}
