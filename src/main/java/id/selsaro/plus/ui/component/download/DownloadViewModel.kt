/*
 * Connects the download screen to a repository and to the chapter files on disk. The two getters
 * expose repository flows as LiveData run in the view model's coroutine context. Each action
 * launches in viewModelScope, does its repository writes and file work on the IO dispatcher, then
 * switches to Main to run an optional callback. State changes copy a DownloadData with a new state
 * and write it back, and retry and delete also remove chapter directories when a download folder
 * is set.
 */
package id.selsaro.plus.ui.component.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

class DownloadViewModel @Inject constructor(
    private val preferences: PreferencesManager,
    private val repository: DownloadRepository
) : ViewModel() {

    /**
     * The repository flow is collected upstream on the Main dispatcher and is only collected while
     * the LiveData has an active observer.
     */
    fun getDownloads(seriesId: String): LiveData<List<DownloadData>> =
        repository.getDownloads(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * The emitted value can be null, so observers must handle a series with no history row.
     */
    fun getHistory(seriesId: String): LiveData<HistoryData?> =
        repository.getHistory(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * Unlike the other actions, onComplete has no default, so callers must pass null explicitly
     * when they need no result.
     */
    fun addDownloads(
        vararg data: DownloadData,
        onComplete: ((List<Long>) -> Unit)?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The spread operator hands the vararg array on unchanged, and the returned ids
                // come back in whatever order the repository gives them.
                val listId = repository.addDownloads(*data)

                withContext(Dispatchers.Main) {
                    // Switching to Main lets the callback touch views directly.
                    onComplete?.invoke(listId)
                }
            }
        }
    }

    fun pause(
        data: DownloadData,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The pause state keeps the progress fields as they are.
                repository.update(
                    data.copy(
                        state = DownloadData.STATE_PAUSE
                    )
                )

                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    fun resume(
        vararg data: DownloadData,
        onComplete: ((List<Int>) -> Unit)? = null
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Every item is set waiting whatever its current status, and all rows go to the
                // repository in one update call.
                val downloadData = data.map {
                    it.copy(
                        state = DownloadData.STATE_WAIT
                    )
                }
                repository.update(*downloadData.toTypedArray())

                withContext(Dispatchers.Main) {
                    // The ids come from the input items, not from the repository, and keep input
                    // order: resume(a, b) with ids 3 and 7 reports [3, 7].
                    onComplete?.invoke(downloadData.map { it.downloadId })
                }
            }
        }
    }

    fun retry(
        data: DownloadData,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Requeues as waiting, the same state resume uses, after clearing the error and
            // resetting the page count to 0.
            withContext(Dispatchers.IO) {
                // Reset progress and requeue, then drop the partially downloaded files
                repository.update(
                    data.copy(
                        progress = 0,
                        state = DownloadData.STATE_WAIT
                    )
                )

                // With no download folder set, the row is still requeued but any partial files
                // stay on disk.
                preferences.getDownloadFolder()?.let {
                    DownloadProvider.deleteChapterDirectory(it, data)
                }

                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    fun delete(
        vararg data: DownloadData,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Rows are removed first, and with no folder set only the rows go.
                repository.delete(*data)

                preferences.getDownloadFolder()?.let {
                    // One directory deletion runs per item, against the same folder.
                    data.forEach { download ->
                        DownloadProvider.deleteChapterDirectory(it, download)
                    }
                }

                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }
}
