/*
 * Supplies the data for one series screen. Local bookmark, history, collection and download
 * records come back as LiveData built from repository flows, while network calls push their
 * results through shared flows. Each network method launches in viewModelScope, emits
 * ApiResult.Loading and then the repository's result, so a collector sees a Loading-then-result
 * pair for each call. Local writes run on Dispatchers.IO, then an optional callback runs on the
 * main thread. All jobs belong to viewModelScope and are cancelled when the ViewModel is cleared.
 */
package id.selsaro.plus.ui.component.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionCheck
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesViewModel @Inject constructor(
    private val repository: SeriesRepository
) : ViewModel() {

    /**
     * Created with no replay and no extra buffer. Emit suspends until every current collector
     * takes the value, and a value emitted while nothing collects is dropped. The UI must be
     * collecting before it calls getContentSeries if it is to see the Loading state and the
     * result.
     */
    private val _contentSeriesResponse = MutableSharedFlow<ApiResult<ContentSeriesResponse>>()
    val contentSeriesResponse = _contentSeriesResponse.asSharedFlow()

    private val _previewSeriesResponse = MutableSharedFlow<ApiResult<PreviewSeriesResponse>>()
    val previewSeriesResponse: SharedFlow<ApiResult<PreviewSeriesResponse>>
        get() = _previewSeriesResponse

    /**
     * Like every response flow here, it replays nothing, so a collector that subscribes late
     * misses earlier bookmark results.
     */
    private val _bookmarkAddResponse = MutableSharedFlow<ApiResult<BookmarkAddResponse>>()
    val bookmarkAddResponse = _bookmarkAddResponse.asSharedFlow()

    private val _bookmarkUpdateResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val bookmarkUpdateResponse = _bookmarkUpdateResponse.asSharedFlow()

    private val _bookmarkDeleteResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val bookmarkDeleteResponse = _bookmarkDeleteResponse.asSharedFlow()

    private val _reportAddResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val reportAddResponse = _reportAddResponse.asSharedFlow()

    /**
     * Each call builds a new LiveData from the repository flow. flowOn(Dispatchers.Main) sets the
     * dispatcher for the upstream repository flow, and the LiveData collects in viewModelScope's
     * context while it has active observers.
     */
    fun getBookmark(seriesId: String): LiveData<BookmarkData?> {
        return repository.getBookmark(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)
    }

    fun getHistory(seriesId: String): LiveData<HistoryData?> {
        return repository.getHistory(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Follows the same pattern as getBookmark, so calling it twice yields two independent LiveData
     * objects for the same seriesId.
     */
    fun getCollections(seriesId: String): LiveData<List<CollectionCheck>> {
        return repository.getCollections(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)
    }

    fun getDownloads(seriesId: String): LiveData<List<DownloadData>> {
        return repository.getDownloads(seriesId)
            .flowOn(Dispatchers.Main)
            .asLiveData(viewModelScope.coroutineContext)
    }

    fun getContentSeries(seriesId: String) {
        viewModelScope.launch {
            // Loading is emitted before the request so the screen can show progress. With no
            // collector yet, this emit returns at once and the state is lost.
            _contentSeriesResponse.emit(ApiResult.Loading())
            val result = repository.getContentSeries(seriesId)
            // The result is emitted on Dispatchers.Main. Because emit suspends until collectors
            // take the value, this coroutine waits here while a collector is slow.
            withContext(Dispatchers.Main) {
                _contentSeriesResponse.emit(result)
            }
        }
    }

    fun getPreviewSeries(seriesId: String) {
        viewModelScope.launch {
            _previewSeriesResponse.emit(ApiResult.Loading())
            val response = repository.getPreviewSeries(seriesId)
            withContext(Dispatchers.Main) {
                _previewSeriesResponse.emit(response)
            }
        }
    }

    /**
     * Follows the same Loading-then-result sequence as getContentSeries. Two quick calls run as
     * separate coroutines, so their results may arrive in either order.
     */
    fun bookmarkAdd(request: BookmarkAddRequest) {
        viewModelScope.launch {
            _bookmarkAddResponse.emit(ApiResult.Loading())
            val result = repository.bookmarkAdd(request)
            withContext(Dispatchers.Main) {
                _bookmarkAddResponse.emit(result)
            }
        }
    }

    fun bookmarkUpdate(request: BookmarkUpdateRequest) {
        viewModelScope.launch {
            _bookmarkUpdateResponse.emit(ApiResult.Loading())
            val result = repository.bookmarkUpdate(request)
            withContext(Dispatchers.Main) {
                _bookmarkUpdateResponse.emit(result)
            }
        }
    }

    /**
     * Takes only the series id. The result goes to bookmarkDeleteResponse, kept apart from
     * bookmarkUpdateResponse although both carry BaseResponse.
     */
    fun bookmarkDelete(seriesId: String) {
        viewModelScope.launch {
            _bookmarkDeleteResponse.emit(ApiResult.Loading())
            val result = repository.bookmarkDelete(seriesId)
            withContext(Dispatchers.Main) {
                _bookmarkDeleteResponse.emit(result)
            }
        }
    }

    fun report(request: ReportAddRequest) {
        viewModelScope.launch {
            _reportAddResponse.emit(ApiResult.Loading())
            val result = repository.report(request)
            withContext(Dispatchers.Main) {
                _reportAddResponse.emit(result)
            }
        }
    }

    /**
     * The repository write runs on Dispatchers.IO, and onComplete runs on Main only after it
     * returns. If updateBookmark throws, the callback is skipped.
     */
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

    /**
     * Spreads the vararg into the repository call, so a call with zero items still reaches the
     * repository, and onComplete still runs afterwards.
     */
    fun addCollection(vararg data: CollectionData, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.addCollection(*data)
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * Passes seriesId and nameList through unchanged. onComplete has no default here, so callers
     * must pass it, even if only as null.
     */
    fun clearCollection(seriesId: String, nameList: List<String>, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.clearCollection(seriesId, nameList)
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

}
