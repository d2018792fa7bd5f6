package id.selsaro.plus.remote

import id.selsaro.plus.data.api.report.details.ReportDetailsResponse
import id.selsaro.plus.data.api.report.list.ReportListResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call returns an ApiResult and does not throw for ordinary exceptions.
 */
class ApiServiceImpl(
    private val httpClient: HttpClient,
) : ApiService {

    override suspend fun getReports(page: Int?): ApiResult<ReportListResponse> =
        try {
            // Both the request and body decoding run inside this try, so network, HTTP and
            // deserialization failures all come back as ApiResult.Error instead of being thrown.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request("report/list") {
                    // Prefix the relative path with the configured base URL.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    // A null page is left out of the query entirely, since Ktor's parameter() adds
                    // nothing for a null value.
                    parameter("page", page)
                    method = HttpMethod.Get
                }
                // The body is read inside withContext, so decoding also happens on the IO
                // dispatcher.
                ApiResult.Success(response.body<ReportListResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    override suspend fun getReportDetails(ticketId: String): ApiResult<ReportDetailsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request("report/details") {
                    // Prefix the relative path with the configured base URL.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    // ticketId is sent unchanged; an empty string still produces the parameter.
                    parameter("ticket_id", ticketId)
                    method = HttpMethod.Get
                }
                ApiResult.Success(response.body<ReportDetailsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
}
