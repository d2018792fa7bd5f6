package id.selsaro.plus.remote

import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val httpClient: HttpClient
) : ApiService {

    override suspend fun getContentNews(props: NewsProps?, page: Int?): ApiResult<ContentNewsResponse> {
        return try {
            // The whole request runs on the IO dispatcher; any exception from building, sending or
            // decoding is caught below and returned as ApiResult.Error rather than thrown.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().getBaseIndexUrl()
                val newsPath = "manga/"
                // A null page adds no segment, so page 3 gives "manga/page/3/" and no page gives
                // just "manga/".
                val pagePath = page?.let { "page/$it/" }.orEmpty()
                // Without a base URL the request goes to an empty URL.
                val url = baseUrl?.let { "$it$newsPath" }?.plus(pagePath).orEmpty()
                val requestHeaders = apiHeaders()

                httpClient.get(url) {
                    headers {
                        appendAll(requestHeaders)
                    }
                    // Each filter is sent only when set, so null fields add no query parameter.
                    props?.also {
                        it.orderBy?.let { item -> parameter("orderby", item) }
                        it.type?.let { item -> parameter("tipe", item) }
                        it.genre?.let { item -> parameter("genre", item) }
                        it.concept?.let { item -> parameter("genreutama", item) }
                        it.status?.let { item -> parameter("statusmanga", item) }
                        it.other?.let { item -> parameter("other", item) }
                    }
                    // Extra queries are appended after the named filters; a key repeating one of
                    // them is added again, not replaced.
                    props?.queries?.forEach {
                        parameter(it.key, it.value)
                    }
                }.body<ContentNewsResponse>().run {
                    ApiResult.Success(this)
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

}
