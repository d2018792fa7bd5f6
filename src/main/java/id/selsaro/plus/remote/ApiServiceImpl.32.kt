package id.selsaro.plus.remote

import id.selsaro.plus.data.api.content.genres.ContentGenresResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both endpoints share one index URL and differ only in this parameter's value.
 */
private const val QUERY_KEY_MANGA_LIST = "content"

private const val QUERY_VAL_CATEGORY_LIST = "categorylist"
private const val QUERY_VAL_MANGA_LIST = "mangalist"

class ApiServiceImpl(private val httpClient: HttpClient) : ApiService {
    override suspend fun getContentGenres(): ApiResult<ContentGenresResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // If baseIndexUrl is null the request goes to an empty URL and the resulting
                // failure is caught below as an Error, not thrown.
                val response : ContentGenresResponse = httpClient.get(apiConfig().baseIndexUrl ?: ""){
                    headers { appendAll(apiHeaders()) }
                    parameter(QUERY_KEY_MANGA_LIST, QUERY_VAL_CATEGORY_LIST)
                }.body()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getContentCatalogue(): ApiResult<String> {
        return try {
            withContext(Dispatchers.IO) {
                val response  = httpClient.get(apiConfig().baseIndexUrl ?: ""){
                    headers { appendAll(apiHeaders()) }
                    parameter(QUERY_KEY_MANGA_LIST, QUERY_VAL_MANGA_LIST)
                }

                // The body stays raw text here, unlike getContentGenres, so the caller does its
                // own parsing of the catalogue.
                ApiResult.Success(response.bodyAsText())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }
}
