/*
 * Manages the on-disk layout of downloaded chapters and the queue of download workers. Chapters
 * live under root/series/chapter, with both folder names passed through
 * DiskUtil.buildValidFilename, and root directories arrive as URI strings opened through UniFile.
 * The worker queue is a list of DownloadTask stored in preferences: setWorker appends to it and,
 * when no stored task is running, enqueues WorkManager requests for at most the configured thread
 * count.
 */
package id.selsaro.plus.service.download

import android.content.Context
import android.net.Uri

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.hippo.unifile.UniFile

import id.selsaro.plus.ThisApp
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.utils.DiskUtil
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.UniFileUtils

object DownloadProvider {

    private const val NO_MEDIA = ".nomedia"

    /**
     * A .nomedia file in the root keeps Android's media scanner from indexing the downloaded
     * images.
     */
    private fun createNoMedia(root: UniFile) {
        UniFileUtils.getOrCreateFile(root, NO_MEDIA)
    }

    /**
     * Returns the chapter folder under root/series/chapter, creating the .nomedia marker and any
     * missing folder on the way; a folder that cannot be created, or any exception, gives null.
     */
    fun setupDirectory(root: UniFile, downloadData: DownloadData): UniFile? {
        try {
            createNoMedia(root)
            // The series name passes through buildValidFilename here, as it does in lookups and
            // deletion, so the directory is created and searched under the same name.
            val seriesDirName = DiskUtil.buildValidFilename(downloadData.seriesId.trim())
            val chapterDirName = DiskUtil.buildValidFilename(downloadData.chapterId.trim())
            val newDir = UniFileUtils.getOrCreateSubDirectory(root, seriesDirName)
            if (newDir != null) {
                val segsDir = UniFileUtils.getOrCreateSubDirectory(newDir, chapterDirName)
                if (segsDir != null) return segsDir
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Only files with an image MIME type are kept, and a null type counts as none. Sorting is by
     * plain string, so "10.jpg" comes before "2.jpg" unless names are zero-padded. A missing
     * chapter folder gives an empty list.
     */
    fun buildReaderFromFile(rootDirectory: String, downloadData: DownloadData): List<UniFile> {
        val chapterDirectory = findChapterDir(getUniFileDirectory(rootDirectory), downloadData)
        val files = chapterDirectory?.listFiles() ?: emptyArray()
        return files.filter {
            val type = it.type ?: ""
            type.contains("image")
        }.sortedBy { it.name }
    }

    /**
     * Removes the whole series folder together with every chapter in it; nothing happens if no
     * folder matches.
     */
    fun deleteSeriesDirectory(rootDirectory: String, seriesId: String) {
        val seriesDir = getUniFileDirectory(rootDirectory)
            .findFile(DiskUtil.buildValidFilename(seriesId))
        seriesDir?.delete()
    }

    fun deleteChapterDirectory(rootDirectory: String, downloadData: DownloadData) {
        val chapterDirectory = findChapterDir(getUniFileDirectory(rootDirectory), downloadData)
        chapterDirectory?.delete()
    }

    private fun getUniFileDirectory(rootDirectory: String): UniFile {
        return UniFile.fromUri(ThisApp.instance, Uri.parse(rootDirectory))
    }

    private fun findSeriesDir(root: UniFile, downloadData: DownloadData): UniFile? {
        val manga = getSeriesDirName(downloadData)
        return root.findFile(manga)
    }

    private fun findChapterDir(root: UniFile, downloadData: DownloadData): UniFile? {
        return findSeriesDir(root, downloadData)?.findFile(getChapterDirName(downloadData))
    }

    private fun getSeriesDirName(downloadData: DownloadData): String {
        return DiskUtil.buildValidFilename(downloadData.seriesId)
    }

    private fun getChapterDirName(downloadData: DownloadData): String {
        return DiskUtil.buildValidFilename(downloadData.chapterId)
    }

    /**
     * The task list lives in preferences, so it survives process restarts, and the setter replaces
     * the stored list as a whole.
     */
    fun getCurrentlyListWorker(context: Context): List<DownloadTask> {
        return PreferencesManager.init(context).getDownloadTasks()
    }

    fun setCurrentlyListWorker(context: Context, workerList: List<DownloadTask>) {
        PreferencesManager.init(context).setDownloadTasks(workerList)
    }

    /**
     * Appends the given work ids to the stored task list. The first running task the loop finds
     * ends the method after saving, so the new tasks are only stored and no work is enqueued for
     * them here.
     */
    fun setWorker(context: Context, listWorkId: List<Int>) {
        val mutableList = getCurrentlyListWorker(context).toMutableList()
        // While a download is running, new tasks are only queued
        if (mutableList.isNotEmpty()) {
            for (data: DownloadTask in mutableList) {
                if (data.isRunning) {
                    mutableList.addAll(listWorkId.map { DownloadTask(it) })
                    setCurrentlyListWorker(context, mutableList)
                    return
                }
            }
        }
        // Otherwise start as many tasks as the configured download thread count allows
        if (listWorkId.isNotEmpty()) {
            val concurrentInt = PreferencesManager.init(context).getDownloadThread()
            // Example: with a thread count of 2 and ids [5, 6, 7], tasks 5 and 6 are stored as
            // running and 7 as waiting, and only 5 and 6 get work requests.
            mutableList.addAll(listWorkId.mapIndexed { index, i -> DownloadTask(i, index < concurrentInt) })
            setCurrentlyListWorker(context, mutableList)
            val listSegment = if (listWorkId.size > concurrentInt) listWorkId.take(concurrentInt) else listWorkId
            val request = listSegment.map { workId: Int ->
                OneTimeWorkRequestBuilder<DownloadRequestWorker>().apply {
                    // Each worker reads its id under the key "work_download_data" and is tagged
                    // with the id string, so WorkManager can look it up or cancel it by that tag.
                    setInputData(
                        workDataOf(
                            Pair("work_download_data", workId)
                        )
                    )
                    addTag(workId.toString())
                }
                    .build()
            }

            // All requests go in one enqueue call as separate, unchained work items.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
