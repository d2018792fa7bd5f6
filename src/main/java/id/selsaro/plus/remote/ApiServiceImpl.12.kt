package id.selsaro.plus.remote

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The follow-add and follow-delete requests post a code to the server on the IO
// dispatcher and wrap the response, or the parsed error, in an ApiResult.
// Members used here, declared elsewhere in the class:
//   private fun apiConfig(): ApiConfig
//   private suspend fun apiHeaders(): Headers
//   private suspend fun parseError(e: Exception): BaseResponse
class ApiServiceImpl : ApiService {

    private val httpClient: HttpClient

    override suspend fun followAdd(code: String): ApiResult<BaseResponse> {
        return try {
            // Both config and headers are read inside the IO context, so any failure from
            // apiConfig or apiHeaders also lands in the catch below.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val baseResponse = httpClient.post("follow/add") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    // The shared headers are appended on top of whatever the client already sets,
                    // so a name may appear twice.
                    headers {
                        appendAll(headers)
                    }

                    // The body is a JSON object holding only the "code" field; an empty code is
                    // sent as it is.
                    setBody(buildJsonObject {
                        put("code", code)
                    })
                }.body<BaseResponse>()

                ApiResult.Success(baseResponse)
            }
        } catch (e: Exception) {
            // Any exception, including a failure to parse the body as BaseResponse, becomes an
            // Error built by parseError rather than propagating.
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun followDelete(code: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                // This is the same request as followAdd except for the path.
                val baseResponse = httpClient.post("follow/delete") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(headers)
                    }

                    setBody(buildJsonObject {
                        put("code", code)
                    })
                }.body<BaseResponse>()

                ApiResult.Success(baseResponse)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

}
