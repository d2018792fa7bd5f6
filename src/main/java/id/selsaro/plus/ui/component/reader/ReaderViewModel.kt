/*
 * Backs the reader screen: reader actions become repository calls, and their outcomes are
 * published for the UI to collect. Local bookmark, history and download records come out as
 * LiveData built from repository flows, and history writes run on the IO dispatcher. Each network
 * action launches in viewModelScope, emits ApiResult.Loading to its shared flow, waits for the
 * repository, then emits that result on the main dispatcher, so collectors see Loading followed by
 * one final result per call. Results of chapter-scoped actions are tagged with the chapter id, and
 * with the emote for reactions, so one collector can tell overlapping requests apart.
 */
package id.selsaro.plus.ui.component.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.preview.PreviewChapterResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn

class ReaderViewModel @Inject constructor(
    private val repository: ReaderRepository
) : ViewModel() {

    /**
     * These flows use default settings, with no replay and no buffer. Emit suspends until every
     * current collector has taken the value, and a value emitted while nothing collects is dropped
     * rather than kept for a later subscriber.
     */
    private val _contentSeriesResponse = MutableSharedFlow<ApiResult<ContentSeriesResponse>>()
    val contentSeriesResponse: SharedFlow<ApiResult<ContentSeriesResponse>> =
        _contentSeriesResponse.asSharedFlow()
    private val _contentChapterResponse = MutableSharedFlow<ApiResult<ContentChapterResponse>>()
    val contentChapterResponse: SharedFlow<ApiResult<ContentChapterResponse>> =
        _contentChapterResponse.asSharedFlow()
    /**
     * The String in each Pair is the chapter id given by the caller, so a collector can route a
     * result to the matching chapter when several requests are in flight.
     */
    private val _previewChapterResponse =
        MutableSharedFlow<Pair<String, ApiResult<PreviewChapterResponse>>>()
    val previewChapterResponse: SharedFlow<Pair<String, ApiResult<PreviewChapterResponse>>> =
        _previewChapterResponse.asSharedFlow()
    private val _bookmarkAddResponse =
        MutableSharedFlow<Pair<String, ApiResult<BookmarkAddResponse>>>()
    val bookmarkAddResponse: SharedFlow<Pair<String, ApiResult<BookmarkAddResponse>>> =
        _bookmarkAddResponse.asSharedFlow()
    private val _bookmarkDeleteResponse =
        MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
    val bookmarkDeleteResponse: SharedFlow<Pair<String, ApiResult<BaseResponse>>> =
        _bookmarkDeleteResponse.asSharedFlow()
    /**
     * The Triple carries the chapter id and the Emote that was sent, so the UI knows which
     * reaction a result refers to.
     */
    private val _reactChapterAddResponse =
        MutableSharedFlow<Triple<String, Emote, ApiResult<BaseResponse>>>()
    val reactChapterAddResponse: SharedFlow<Triple<String, Emote, ApiResult<BaseResponse>>> =
        _reactChapterAddResponse.asSharedFlow()
    private val _reportAddResponse =
        MutableSharedFlow<ApiResult<BaseResponse>>()
    val reportAddResponse: SharedFlow<ApiResult<BaseResponse>> =
        _reportAddResponse.asSharedFlow()

    /**
     * Each call builds a new LiveData over the repository flow. It collects only while observed
     * and stops with viewModelScope, and calling the method again starts a separate collection.
     */
    fun getBookmark(seriesId: String): LiveData<BookmarkData?> = repository
        .getBookmark(seriesId)
        .flowOn(Dispatchers.Main)
        .asLiveData(viewModelScope.coroutineContext)

    fun getHistory(seriesId: String): LiveData<HistoryData?> = repository
        .getHistory(seriesId)
        .flowOn(Dispatchers.Main)
        .asLiveData(viewModelScope.coroutineContext)

    fun getDownload(seriesId: String, chapterId: String): LiveData<DownloadData?> = repository
        .getDownload(seriesId, chapterId)
        .flowOn(Dispatchers.Main)
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The spread passes the array as the repository's varargs. onCompleted runs on the main thread
     * only after the insert returns, and it never runs if the scope is cancelled first.
     */
    fun addHistory(data: Array<out HistoryData>, onCompleted: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.addHistory(*data)
                withContext(Dispatchers.Main) { onCompleted?.invoke() }
            }
        }
    }

    /**
     * A call emits Loading, then whatever ApiResult the repository returns. A second call made
     * while the first is pending launches its own coroutine, so the two Loading/result pairs may
     * interleave on the same flow.
     */
    fun getContentSeries(seriesId: String) {
        viewModelScope.launch {
            _contentSeriesResponse.emit(ApiResult.Loading())
            val response = repository.getContentSeries(seriesId)
            withContext(Dispatchers.Main) {
                _contentSeriesResponse.emit(response)
            }
        }
    }

    fun getContentChapter(chapterId: String) {
        viewModelScope.launch {
            _contentChapterResponse.emit(ApiResult.Loading())
            val response = repository.getContentChapter(chapterId)
            withContext(Dispatchers.Main) {
                _contentChapterResponse.emit(response)
            }
        }
    }

    fun getPreviewChapter(seriesId: String, chapterId: String) {
        viewModelScope.launch {
            _previewChapterResponse.emit(Pair(chapterId, ApiResult.Loading()))
            val response = repository.getPreviewChapter(seriesId, chapterId)
            withContext(Dispatchers.Main) {
                _previewChapterResponse.emit(Pair(chapterId, response))
            }
        }
    }

    fun bookmarkAdd(chapterId: String, request: BookmarkAddRequest) {
        viewModelScope.launch {
            _bookmarkAddResponse.emit(Pair(chapterId, ApiResult.Loading()))
            val response = repository.bookmarkAdd(request)
            withContext(Dispatchers.Main) {
                _bookmarkAddResponse.emit(Pair(chapterId, response))
            }
        }
    }

    /**
     * chapterId only tags the emitted result; the delete request itself is keyed by seriesId
     * alone.
     */
    fun bookmarkDelete(chapterId: String, seriesId: String) {
        viewModelScope.launch {
            _bookmarkDeleteResponse.emit(Pair(chapterId, ApiResult.Loading()))
            val response = repository.bookmarkDelete(seriesId)
            withContext(Dispatchers.Main) {
                _bookmarkDeleteResponse.emit(Pair(chapterId, response))
            }
        }
    }

    /**
     * Emote defaults to Emote.LIKE. The repository receives only the emote's id, while the emitted
     * Triple keeps the whole Emote.
     */
    fun reactChapterAdd(seriesId: String, chapterId: String, emote: Emote = Emote.LIKE) {
        viewModelScope.launch {
            _reactChapterAddResponse.emit(Triple(chapterId, emote, ApiResult.Loading()))
            val response = repository.reactChapterAdd(seriesId, chapterId, emote.id)
            withContext(Dispatchers.Main) {
                _reactChapterAddResponse.emit(Triple(chapterId, emote, response))
            }
        }
    }

    /**
     * Report results carry no tag, so a collector cannot tell which of two overlapping reports a
     * result belongs to.
     */
    fun report(request: ReportAddRequest) {
        viewModelScope.launch {
            _reportAddResponse.emit(ApiResult.Loading())
            val response = repository.report(request)
            withContext(Dispatchers.Main) { _reportAddResponse.emit(response) }
        }
    }
}
