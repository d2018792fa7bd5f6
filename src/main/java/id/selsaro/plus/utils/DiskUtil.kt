package id.selsaro.plus.utils

import android.content.Context
import java.io.File

object DiskUtil {

    /**
     * Bytes used by a file or a whole directory tree; a missing path counts as 0.
     */
    fun calculateSize(file: File): Long {
        if (!file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { calculateSize(it) } ?: 0L
    }

    /**
     * The app's own folder named name on shared storage, or in internal storage when no shared
     * storage is mounted. It is created when missing.
     */
    fun getDefaultRootDir(context: Context, name: String): File {
        val dir = context.getExternalFilesDir(name) ?: File(context.filesDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * A name safe for any file system: characters that FAT and Android reject become "_", and
     * the result is cut to 240 UTF-8 bytes. A name left empty becomes "(invalid)".
     */
    fun buildValidFilename(origName: String): String {
        val name = origName.trim('.', ' ')
        if (name.isEmpty()) return "(invalid)"
        val builder = StringBuilder(name.length)
        name.forEach { c -> builder.append(if (isValidFatFilenameChar(c)) c else '_') }
        var result = builder.toString()
        while (result.toByteArray(Charsets.UTF_8).size > 240) {
            result = result.dropLast(1)
        }
        return result
    }

    private fun isValidFatFilenameChar(c: Char): Boolean {
        if (c.code in 0x00..0x1f || c.code == 0x7f) return false
        return c !in "\"*/:<>?\\|"
    }
}
