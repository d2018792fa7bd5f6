package id.selsaro.plus.utils

import com.hippo.unifile.UniFile

object UniFileUtils {

    /** The file name in dir, created when it does not exist yet. */
    fun getOrCreateFile(dir: UniFile, name: String): UniFile? =
        dir.findFile(name) ?: dir.createFile(name)

    /** The sub-directory name in dir, created when it does not exist yet. */
    fun getOrCreateSubDirectory(dir: UniFile, name: String): UniFile? =
        dir.findFile(name)?.takeIf { it.isDirectory } ?: dir.createDirectory(name)
}
