package id.selsaro.plus.remote

import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
  private val httpClient: HttpClient
) : ApiService {

  // Loads content for the given series ids, optionally for one page.
  override suspend fun getContentFavorites(
    seriesIds: List<String>,
    page: Int?
  ): ApiResult<ContentNewsResponse> {
    return try {
      withContext(Dispatchers.IO) {
        val base = apiConfig().baseIndexUrl
        // Without a base index url the request goes to an empty url.
        val url = base?.let { it + "manga/" + (if (page != null) "page/$page/" else "") } ?: ""
        val requestHeaders = apiHeaders()

        val response = httpClient.get {
          url(url)
          headers { appendAll(requestHeaders) }
          // Several ids are sent as one comma-joined "id" parameter, e.g. ["12", "40"] becomes
          // id=12,40; an empty list sends an empty value.
          parameter("id", seriesIds.joinToString(","))
        }.body<ContentNewsResponse>()
        ApiResult.Success(response)
      }
    } catch (e: Exception) {
      // Any exception, including a failed body decode, becomes an ApiResult.Error instead of
      // propagating.
      val error = parseError(e)
      ApiResult.Error(error)
    }
  }
}
