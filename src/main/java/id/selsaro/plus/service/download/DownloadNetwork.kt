/*
 * Shares one OkHttp client, with a Stetho network interceptor, for the download service's chapter
 * and image fetches. fetchReaderSource sends a GET with query parameters to the stored content
 * base URL, runs it synchronously, decodes the JSON body into a ContentChapterResponse and returns
 * null on failure. fetchStraightImage runs a plain synchronous request and hands the open Response
 * back to its caller.
 */
package id.selsaro.plus.service.download

import com.facebook.stetho.okhttp3.StethoInterceptor

import id.selsaro.plus.ThisApp
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.PreferencesManager

import java.io.IOException

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadNetwork {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(StethoInterceptor())
        .build()

    private fun headersBuilder(): Headers.Builder = Headers.Builder().apply {
        add("User-Agent", "okhttp/3.10.0")
    }

    /**
     * Query parameters are added only when the URL parses and params are given; otherwise the raw
     * string goes to Request.Builder.url, which throws IllegalArgumentException if it is not a
     * valid HTTP URL.
     */
    private fun getRequests(url: String, params: Map<String, String>? = null): Request {
        val requests = Request.Builder()
        val httpUrl = url.toHttpUrlOrNull()?.newBuilder()
        if (httpUrl != null && params != null) {
            for (key in params.keys) {
                httpUrl.addQueryParameter(key, params[key])
            }
            requests.url(httpUrl.build())
        } else {
            requests.url(url)
        }
        requests.addHeader("User-Agent", "okhttp/3.10.0")
        return requests.build()
    }

    private fun imageRequest(imageUrl: String): Request {
        return Request.Builder().url(imageUrl).headers(headersBuilder().build()).build()
    }

    /**
     * Blocks until the response arrives, so it must run off the main thread; any exception, failed
     * status or unparseable body gives null.
     */
    fun fetchReaderSource(chapterId: String): ContentChapterResponse? {
        var response: Response? = null
        var data: ContentChapterResponse? = null
        try {
            val endPointUrl = mapOf(
                "content" to "chapter",
                "id" to chapterId,
            )
            // Params become the query string, e.g. "?content=chapter&id=42" for chapterId "42", on
            // the content base URL of the stored API config; with none set the request fails.
            response = client.newCall(getRequests(PreferencesManager.init(ThisApp.instance).apiConfig?.baseContentUrl.orEmpty(), endPointUrl)).execute()
            if (response.isSuccessful) {
                val body = response.body!!.string()
                // A body that fails to parse yields null instead of an error
                data = runCatching {
                    Extension.json.decodeFromString<ContentChapterResponse>(body)
                }
                    .getOrNull()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            // Closing in finally frees the connection after success, failure or an exception
            // alike.
            response?.close()
        }
        return data
    }

    /**
     * Blocks the caller and throws IOException on network failure; the caller owns the open
     * Response and must close it to release the connection.
     */
    @Throws(IOException::class)
    fun fetchStraightImage(imageUrl: String): Response {
        return client.newCall(request = imageRequest(imageUrl)).execute()
    }
}
