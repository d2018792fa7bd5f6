package id.selsaro.plus.remote

import id.selsaro.plus.data.api.purchase.details.PurchaseDetailsResponse
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This part of the ApiServiceImpl class holds the purchase list and purchase details
// calls, which build a request, run it, and map the response or the error.
// The members used here are declared elsewhere in the class:
// private fun apiConfig(): ApiConfig
// private suspend fun apiHeaders(): Headers
// private suspend fun parseError(e: Exception): BaseResponse
class ApiServiceImpl(
    private val httpClient: HttpClient,
) : ApiService {
    override suspend fun getPurchases(page: Int?): ApiResult<PurchaseListResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()

                val response = httpClient.get {
                    // This call must come first: the next line reads the path it sets from
                    // url.encodedPath and puts the base URL in front of it.
                    url("purchase/list")
                    // Prefix the endpoint path with the base URL; an empty URL if none is set.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    // When page is null, no page parameter is sent at all.
                    page?.let { parameter("page", page) }
                }
                // The body is decoded inside the try, so a response that fails to decode also ends
                // up as ApiResult.Error instead of being thrown.
                ApiResult.Success(response.body<PurchaseListResponse>())
            }
        } catch (e: Exception) {
            // Every exception from config, headers, the request or decoding ends here, so callers
            // always get an ApiResult.
            ApiResult.Error(parseError(e))
        }

    override suspend fun getPurchaseDetails(orderId: String): ApiResult<PurchaseDetailsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()

                val response = httpClient.get {
                    // The same ordering as in getPurchases applies: the path has to be set before
                    // the base URL is added.
                    url("purchase/details")
                    // Prefix the endpoint path with the base URL; an empty URL if none is set.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    // order_id is always sent, even when it is empty.
                    parameter("order_id", orderId)
                }
                ApiResult.Success(response.body<PurchaseDetailsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
}
