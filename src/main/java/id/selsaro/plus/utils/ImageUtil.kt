package id.selsaro.plus.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hippo.unifile.UniFile
import java.io.InputStream

object ImageUtil {

    enum class ImageType(val mime: String, val extension: String) {
        JPEG("image/jpeg", "jpg"),
        PNG("image/png", "png"),
        GIF("image/gif", "gif"),
        WEBP("image/webp", "webp"),
    }

    /**
     * The image format from the first bytes of the stream (which is closed afterwards), or null
     * when they match none of the known signatures.
     */
    fun findImageType(openStream: () -> InputStream): ImageType? {
        // Twelve bytes cover the longest check: WebP needs "RIFF" at 0 and "WEBP" at 8, and 8 + 4
        // = 12.
        val header = ByteArray(12)
        val read = openStream().use { stream ->
            var total = 0
            // One read may return fewer bytes than asked, so this loops until the header is full
            // or the stream ends. A short file leaves read below 12.
            while (total < header.size) {
                val n = stream.read(header, total, header.size - total)
                if (n < 0) break
                total += n
            }
            total
        }
        // Matches only bytes that were actually read, so a short or empty stream gives null
        // instead of comparing unfilled slots. The mask `and 0xff` turns signed bytes into 0..255
        // to match the literals.
        fun at(index: Int, vararg bytes: Int) =
            read >= index + bytes.size && bytes.indices.all { header[index + it].toInt() and 0xff == bytes[it] }
        return when {
            at(0, 0xFF, 0xD8, 0xFF) -> ImageType.JPEG
            at(0, 0x89, 0x50, 0x4E, 0x47) -> ImageType.PNG
            at(0, 0x47, 0x49, 0x46, 0x38) -> ImageType.GIF
            at(0, 0x52, 0x49, 0x46, 0x46) && at(8, 0x57, 0x45, 0x42, 0x50) -> ImageType.WEBP
            else -> null
        }
    }

    /**
     * Reader pages keep their full width. A page taller than maxPixelImageHeight is scaled down to
     * that height, so very long strips stay within what a bitmap may hold.
     */
    private fun <T> RequestBuilder<T>.readerPage(maxPixelImageHeight: Int?): RequestBuilder<T> =
        if (maxPixelImageHeight != null && maxPixelImageHeight > 0) {
            // The width is unbounded, so only the height limit decides the scale, and
            // CENTER_INSIDE never enlarges. With a limit of 8000, a 800 x 24000 strip comes out at
            // about 267 x 8000.
            override(Target.SIZE_ORIGINAL, maxPixelImageHeight).downsample(DownsampleStrategy.CENTER_INSIDE)
        } else {
            // Without a limit the page decodes at its own size, not at the ImageView's.
            override(Target.SIZE_ORIGINAL)
        }

    fun loadReaderImageUrl(context: Context, url: String, target: ImageView, listener: RequestListener<Drawable>, maxPixelImageHeight: Int? = null) {
        Glide.with(context)
            .load(url)
            .readerPage(maxPixelImageHeight)
            .listener(listener)
            .into(target)
    }

    /** A downloaded page, read from its file (or content) URI. */
    fun loadReaderImageFile(context: Context, file: UniFile, target: ImageView, listener: RequestListener<Drawable>, maxPixelImageHeight: Int? = null) {
        Glide.with(context)
            .load(file.uri)
            .readerPage(maxPixelImageHeight)
            .listener(listener)
            .into(target)
    }
}
