package id.selsaro.plus.service.download

import android.content.Context
import android.net.Uri

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.hippo.unifile.UniFile

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.PreferencesManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

/**
 * Downloads the pages of one chapter, named by the download row id in "work_download_data", into
 * "<series>/<chapter>/" under the download folder. Progress is written to the row page by page; a
 * row set to pause stops the work after the current page. When done, the next waiting task of the
 * stored queue is started.
 */
@HiltWorker
class DownloadRequestWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val preferences: PreferencesManager,
    private val downloadDao: DownloadDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing key gives -1; if no row is found for the id, the work fails.
        val downloadId = inputData.getInt("work_download_data", -1)
        try {
            val data = downloadDao.getById(downloadId) ?: return@withContext Result.failure()
            // Paused or finished rows end as success without touching any files.
            if (data.state == DownloadData.STATE_PAUSE || data.isFinish) return@withContext Result.success()
            download(data)
        } finally {
            // Runs on every exit, including failure, pause and thrown errors, so one failed
            // chapter does not stall the queue.
            startNextTask(downloadId)
        }
    }

    private suspend fun download(data: DownloadData): Result {
        // The parse state is written before the network fetch so the row shows that work has
        // started.
        data.state = DownloadData.STATE_PARSE
        downloadDao.update(data)

        val response = DownloadNetwork.fetchReaderSource(data.chapterId)
        val images = response?.extract()?.images.orEmpty()
        val folder = preferences.getDownloadFolder()
        val chapterDir = folder?.let {
            DownloadProvider.setupDirectory(UniFile.fromUri(applicationContext, Uri.parse(it)), data)
        }
        // Any of these gives an error: no response, no pages, no download folder set, or no
        // chapter folder.
        if (response == null || images.isEmpty() || chapterDir == null) {
            data.state = DownloadData.STATE_ERROR
            downloadDao.update(data)
            return Result.failure()
        }

        // A pause set while the chapter was fetched stands; the response is fetched again on resume.
        if (downloadDao.getById(data.downloadId)?.state == DownloadData.STATE_PAUSE) return Result.success()

        // The chapter response is kept with the row, so the reader can open the chapter offline.
        data.imagesJson = Extension.json.encodeToString<ContentChapterResponse>(response)
        data.max = images.size
        data.progress = 0
        data.state = DownloadData.STATE_DOING
        downloadDao.update(data)

        var failed = 0
        // progress counts saved pages only: after page 5 with one failure it is 4.
        images.forEachIndexed { index, url ->
            if (!savePage(chapterDir, index, url)) failed++
            data.progress = index + 1 - failed
            // A pause set from the download screen (mostly while a page is fetched) ends the work;
            // the row keeps the pause and the pages saved so far stay.
            if (downloadDao.getById(data.downloadId)?.state == DownloadData.STATE_PAUSE) {
                // update writes the whole row, so the state is set here first; otherwise the DOING
                // state held in data would overwrite the pause.
                data.state = DownloadData.STATE_PAUSE
                downloadDao.update(data)
                return Result.success()
            }
            downloadDao.update(data)
        }

        // Failed pages mark the row but the work still succeeds, so the queue moves on.
        data.state = if (failed > 0) DownloadData.STATE_IMAGE_ERROR else DownloadData.STATE_FINISH
        downloadDao.update(data)
        return Result.success()
    }

    /**
     * Pages are named by their 1-based index padded to four digits, so name order is reading
     * order. A page already on disk is kept.
     */
    private fun savePage(dir: UniFile, index: Int, url: String): Boolean {
        // Index 0 gives "0001" and index 11 gives "0012"; name order matches reading order only up
        // to 9999 pages.
        val baseName = String.format("%04d", index + 1)
        // Matched on the base name alone, so a page saved earlier under any extension is kept;
        // empty files are fetched again.
        dir.listFiles()?.firstOrNull { it.name?.substringBeforeLast('.') == baseName && it.length() > 0 }?.let { return true }
        return runCatching {
            DownloadNetwork.fetchStraightImage(url).use { response ->
                val body = response.body
                // Returning from inside use still closes the response.
                if (!response.isSuccessful || body == null) return false
                val type = body.contentType()
                // image/jpeg gives "jpg" and image/png gives "png"; without an image type the
                // extension comes from the URL path, as ".../12.webp?x=1" gives "webp".
                val extension = if (type?.type == "image") type.subtype.replace("jpeg", "jpg")
                else url.substringBefore('?').substringAfterLast('.', "jpg")
                val file = dir.createFile("$baseName.$extension") ?: return false
                runCatching { file.openOutputStream().use { out -> body.byteStream().copyTo(out) } }
                    .onFailure { file.delete(); return false }
                true
            }
        }.getOrDefault(false)
    }

    /**
     * Drops this task from the stored queue and starts the first task that still waits.
     */
    private fun startNextTask(downloadId: Int) {
        val tasks = DownloadProvider.getCurrentlyListWorker(applicationContext)
            .filter { it.downloadId != downloadId }
        val next = tasks.firstOrNull { !it.isRunning }
        // The next task is taken off the stored queue before it is started, so it is not picked
        // twice.
        DownloadProvider.setCurrentlyListWorker(applicationContext, tasks.filter { it != next })
        if (next != null) DownloadProvider.setWorker(applicationContext, listOf(next.downloadId))
    }
}
