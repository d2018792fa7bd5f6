package id.selsaro.plus.glide

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.InputStream

/**
 * The app's Glide setup: images are fetched with OkHttp, and the bytes of each response are
 * counted so a screen can show how far a download is (see expect).
 */
class ProgressAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                // A response without a body is passed on unchanged, so no progress is reported for
                // it.
                val body = response.body ?: return@addNetworkInterceptor response
                response.newBuilder()
                    .body(ProgressResponseBody(request.url, body, DispatchingProgressListener))
                    .build()
            }
            .build()
        // replace, not append: every GlideUrl load goes through this client, so every image load
        // is counted.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    // Only this module and the library modules named in the generated index are used.
    override fun isManifestParsingEnabled(): Boolean = false

    /** Told on the main thread as the bytes of an expected URL arrive. */
    interface UIonProgressListener {
        /**
         * contentLength is -1 when the response declares no length.
         */
        fun onProgress(bytesRead: Long, expectedLength: Long)

        /**
         * The smallest step, in percent, worth a call: with 1.0 the listener hears about each
         * whole percent at most once.
         */
        fun getGranularityPercentage(): Float
    }

    private fun interface ResponseProgressListener {
        fun update(url: HttpUrl, bytesRead: Long, contentLength: Long)
    }

    /**
     * Hands the byte counts of each URL to the listener registered for it, on the main thread,
     * dropping steps smaller than the listener's granularity. A finished download unregisters it.
     */
    private object DispatchingProgressListener : ResponseProgressListener {
        /**
         * Keyed by HttpUrl.toString(), so expect must be given the URL in that same form or it
         * never matches.
         */
        private val listeners = HashMap<String, UIonProgressListener>()
        private val progresses = HashMap<String, Long>()
        /**
         * Callbacks are posted to the main looper, whatever thread reads the body.
         */
        private val handler = Handler(Looper.getMainLooper())

        fun forget(url: String) = synchronized(this) {
            listeners.remove(url)
            progresses.remove(url)
        }

        fun expect(url: String, listener: UIonProgressListener) = synchronized(this) {
            listeners[url] = listener
        }

        override fun update(url: HttpUrl, bytesRead: Long, contentLength: Long) {
            val key = url.toString()
            // The listener is looked up under the lock, but the dispatch below runs outside it.
            val listener = synchronized(this) { listeners[key] } ?: return
            // Reaching the length drops the listener before the dispatch check, so the final call
            // still goes out. With an unknown length (-1) this holds on the first read, so the
            // listener hears once and is then dropped.
            if (contentLength <= bytesRead) forget(key)
            if (needsDispatch(key, bytesRead, contentLength, listener.getGranularityPercentage())) {
                // The counts are captured here, so a later read cannot change what this post
                // reports.
                handler.post { listener.onProgress(bytesRead, contentLength) }
            }
        }

        /** True when the download moved on by at least one granularity step since the last call. */
        private fun needsDispatch(key: String, bytesRead: Long, contentLength: Long, granularity: Float): Boolean {
            // These always dispatch: zero granularity (every read), the first bytes, an unknown
            // length and completion.
            if (granularity == 0f || bytesRead == 0L || contentLength <= 0L || contentLength == bytesRead) return true
            // With granularity 1.0: 2,560 of 10,000 bytes is 25.6%, step 25; at 2,600 bytes the
            // step is 26 and a call is made, while 2,580 stays at step 25.
            val percent = 100f * bytesRead / contentLength
            val currentStep = (percent / granularity).toLong()
            synchronized(this) {
                val lastStep = progresses[key]
                // Steps are compared for change, not growth, so a lower step also dispatches.
                if (lastStep == null || currentStep != lastStep) {
                    progresses[key] = currentStep
                    return true
                }
            }
            return false
        }
    }

    /** A response body that reports how many of its bytes have been read so far. */
    private class ProgressResponseBody(
        private val url: HttpUrl,
        private val responseBody: ResponseBody,
        private val progressListener: ResponseProgressListener,
    ) : ResponseBody() {
        /**
         * Lazy, so the counting source is built once and every caller of source() shares one
         * running total.
         */
        private val bufferedSource: BufferedSource by lazy { source(responseBody.source()).buffer() }

        override fun contentType(): MediaType? = responseBody.contentType()

        override fun contentLength(): Long = responseBody.contentLength()

        override fun source(): BufferedSource = bufferedSource

        private fun source(source: Source): Source = object : ForwardingSource(source) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // Read on every call; it is -1 when the length is unknown.
                val fullLength = responseBody.contentLength()
                // At the end the total becomes the declared length, which makes update forget the
                // listener; with an unknown length the total becomes -1.
                if (bytesRead == -1L) {
                    // The end: count it as complete
                    totalBytesRead = fullLength
                } else {
                    totalBytesRead += bytesRead
                }
                // Called for every read, including the end, on the thread that reads the body.
                progressListener.update(url, totalBytesRead, fullLength)
                return bytesRead
            }
        }
    }

    companion object {
        /**
         * Drops the listener and its last step; use it when a load is cancelled before it
         * completes.
         */
        fun forget(url: String) = DispatchingProgressListener.forget(url)

        /** Progress of url's download goes to listener until it completes or is forgotten. */
        fun expect(url: String, listener: UIonProgressListener) = DispatchingProgressListener.expect(url, listener)
    }
}
