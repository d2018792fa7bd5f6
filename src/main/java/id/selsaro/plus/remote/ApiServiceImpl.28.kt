package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.product.list.ProductListResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// HTTP-backed implementation of ApiService. Each request runs on the IO dispatcher and
// turns any failure into an error result.
class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun reportAdd(reportAddRequest: ReportAddRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                // The string given to post only seeds url.encodedPath; the url(...) call below
                // replaces the whole URL with baseUrl plus that path. If baseUrl is null the URL
                // becomes empty.
                val result: BaseResponse = httpClient.post("report/add") {
                // Prefix the relative path with the configured base URL
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
                setBody(reportAddRequest)
            }.body()
                // Reached only when body() succeeds; a response that fails to deserialize ends up
                // in the catch below as an error.
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            // Catching Exception also catches CancellationException, so a cancelled caller gets an
            // error result instead of the cancellation propagating.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getProducts(): ApiResult<ProductListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Config and headers are read on every call, so changes to them apply to the next
                // request.
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val result: ProductListResponse = httpClient.get("product/list") {
                // Prefix the relative path with the configured base URL
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
            }.body()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
