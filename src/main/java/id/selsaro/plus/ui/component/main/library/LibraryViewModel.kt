/*
 * Serves the library screen: it exposes remote bookmark lists through two shared flows and local
 * histories, bookmarks, collections and grouped downloads as LiveData built from repository flows.
 * Each remote request emits Loading, then the repository's result. Changes to bookmarks, history,
 * downloads and collections run on the IO dispatcher inside viewModelScope and then invoke the
 * optional callback on the main thread. All of this work is cancelled when the view model is
 * cleared.
 */
package id.selsaro.plus.ui.component.main.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionTotal
import id.selsaro.plus.data.local.download.DownloadGroupData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.service.download.DownloadProvider
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val preferences: PreferencesManager,
    private val repository: LibraryRepository
): ViewModel() {

    /**
     * These flows have no replay or buffer, so a screen gets Loading and the result only if it is
     * collecting when the request runs; a value emitted with no collector is dropped.
     */
    private val _bookmarksResponse = MutableSharedFlow<ApiResult<BookmarkListResponse>>()
    val bookmarksResponse: SharedFlow<ApiResult<BookmarkListResponse>> = _bookmarksResponse.asSharedFlow()

    private val _userBookmarksResponse = MutableSharedFlow<ApiResult<UserBookmarksResponse>>()
    val userBookmarksResponse: SharedFlow<ApiResult<UserBookmarksResponse>> = _userBookmarksResponse.asSharedFlow()

    /**
     * This is a getter, so every read builds a new LiveData over a fresh repository flow; observe
     * one instance rather than reading the property again. Upstream collection runs on the main
     * dispatcher.
     */
    val localHistories: LiveData<List<HistoryData>>
        get() = repository.getLocalHistories()
            .flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    val localBookmarks: LiveData<List<BookmarkData>>
        get() = repository.getLocalBookmarks()
            .flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    val localCollections: LiveData<List<CollectionTotal>>
        get() = repository.getLocalCollections()
            .flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    val localGroupDownloads: LiveData<List<DownloadGroupData>>
        get() = repository.getLocalGroupDownloads()
            .flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    /**
     * Loading is emitted before the request so collectors can show progress; the repository's
     * ApiResult follows on the main dispatcher.
     */
    fun getBookmarks() {
        viewModelScope.launch {
            _bookmarksResponse.emit(ApiResult.Loading())
            val response = repository.getBookmarks()
            withContext(Dispatchers.Main) {
                _bookmarksResponse.emit(response)
            }
        }
    }

    /**
     * Follows the same sequence as getBookmarks, for the list selected by code, on its own flow.
     */
    fun getUserBookmarks(code: String) {
        viewModelScope.launch {
            _userBookmarksResponse.emit(ApiResult.Loading())
            val response = repository.getUserBookmarks(code)
            withContext(Dispatchers.Main) {
                _userBookmarksResponse.emit(response)
            }
        }
    }

    fun updateBookmark(data: BookmarkData, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.updateBookmark(data)
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    fun deleteHistory(vararg data: HistoryData, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The spread copies the vararg into a new array; a call with no items still
                // reaches the repository and the callback.
                repository.deleteHistory(arrayOf(*data))
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }
    /**
     * The stored download is removed first, then its directory under the configured download
     * folder; with no folder set, only the stored record goes. The callback runs after both.
     */
    fun deleteDownload(seriesId: String, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteDownload(seriesId)
                preferences.getDownloadFolder()?.let {
                    DownloadProvider.deleteSeriesDirectory(it, seriesId)
                }
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    fun updateCollection(name: String, updatedName: String, onComplete: ((isUpdated: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The rename is refused when the target name already holds items
                val collections = repository.getCollectionItems(updatedName).firstOrNull()
                if (!collections.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        onComplete?.invoke(false)
                    }
                    // For example, renaming A to B while B holds two items calls back false and
                    // leaves A unchanged; if both names are the same, the rename is refused
                    // whenever that collection has items.
                    return@withContext
                }

                repository.updateCollection(name, updatedName)
                withContext(Dispatchers.Main) {
                    onComplete?.invoke(true)
                }
            }
        }
    }

    fun deleteCollection(name: String, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteCollection(name)
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

}
