package id.selsaro.plus.glide.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.module.LibraryGlideModule
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Lets Glide show SVG images (such as those under the SVG image base): a stream that the bitmap
 * decoders cannot read is parsed as SVG and drawn as a PictureDrawable.
 */
class SvgModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The decoder is appended after the InputStream decoders already registered, so bitmap
        // formats are tried first.
        registry
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    /** Parses the stream; an explicit target size sets the document's size. */
    private class SvgDecoder : ResourceDecoder<InputStream, SVG> {
        /**
         * Accepts every stream; being appended last, it only sees streams that the earlier
         * decoders failed on.
         */
        override fun handles(source: InputStream, options: Options): Boolean = true

        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
            try {
                val svg = SVG.getFromInputStream(source)
                // Target.SIZE_ORIGINAL keeps the size written in the SVG; a width of 300 sets
                // documentWidth to 300f.
                if (width != Target.SIZE_ORIGINAL) svg.documentWidth = width.toFloat()
                if (height != Target.SIZE_ORIGINAL) svg.documentHeight = height.toFloat()
                return SimpleResource(svg)
            } catch (e: SVGParseException) {
                // A parse failure becomes an IOException, so Glide treats it as a failed decode
                // and not a crash.
                throw IOException("Cannot load SVG from stream", e)
            }
        }
    }

    private class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
        override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> =
            SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
    }
}
