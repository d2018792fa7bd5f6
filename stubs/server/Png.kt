// Stand-in for the app's API server (test side): the image part. The real server hosts covers,
// chapter pages, avatars and stickers; this one draws small PNGs at run time instead: a solid
// background with one solid shape on it, the colours picked from the image's name so that
// different pages and covers look different.
package id.selsaro.plus.stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

internal object Png {

    /** A width x height RGB PNG: [background] everywhere, a centred disc of [shape] on it. */
    fun draw(width: Int, height: Int, background: Int, shape: Int): ByteArray {
        val radius = minOf(width, height) * 0.3
        val cx = width / 2.0
        val cy = height / 2.0
        val raw = ByteArrayOutputStream(height * (width * 3 + 1))
        for (y in 0 until height) {
            raw.write(0) // filter type: none
            for (x in 0 until width) {
                val dx = x - cx
                val dy = y - cy
                val rgb = if (dx * dx + dy * dy <= radius * radius) shape else background
                raw.write(rgb shr 16 and 0xff)
                raw.write(rgb shr 8 and 0xff)
                raw.write(rgb and 0xff)
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply {
                writeInt(width); writeInt(height)
                writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0)
            }
        }.toByteArray()
        chunk(out, "IHDR", header)
        chunk(out, "IDAT", deflate(raw.toByteArray()))
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** Colours taken from [name]: the same name always gives the same picture. */
    fun forName(name: String, width: Int, height: Int): ByteArray {
        val hash = name.hashCode()
        val background = PALETTE[Math.floorMod(hash, PALETTE.size)]
        val shape = PALETTE[Math.floorMod(hash / PALETTE.size + 1, PALETTE.size)].let {
            if (it == background) 0xffffff else it
        }
        return draw(width, height, background, shape)
    }

    private fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater(Deflater.BEST_SPEED)
        deflater.setInput(data)
        deflater.finish()
        val buffer = ByteArray(8192)
        val out = ByteArrayOutputStream()
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val stream = DataOutputStream(out)
        stream.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        stream.write(typeBytes)
        stream.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        stream.writeInt(crc.value.toInt())
    }

    private val PALETTE = intArrayOf(
        0x1e3a5f, 0xc0392b, 0x27ae60, 0xf39c12, 0x8e44ad, 0x16a085, 0x2c3e50, 0xd35400, 0x7f8c8d,
    )
}
