/*
 * Gives the series screen one access point to both server calls and local storage. Network
 * operations are suspend functions passed straight to ApiService; each returns an ApiResult for
 * the caller to unwrap. Local reads hand back the DAOs' Flows unchanged, and local writes are
 * suspend calls on the DAOs. The class keeps no state of its own beyond the injected services and
 * DAOs.
 */
package id.selsaro.plus.ui.component.series

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionCheck
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SeriesRepository @Inject constructor(
    private val apiService: ApiService,
    private val bookmarkDao: BookmarkDao,
    private val historyDao: HistoryDao,
    private val collectionDao: CollectionDao,
    private val downloadDao: DownloadDao,
) {
    suspend fun getContentSeries(seriesId: String): ApiResult<ContentSeriesResponse> {
        return apiService.getContentSeries(seriesId)
    }

    suspend fun getPreviewSeries(seriesId: String): ApiResult<PreviewSeriesResponse> {
        return apiService.getPreviewSeries(seriesId)
    }

    /**
     * These server bookmark calls never touch bookmarkDao, and updateBookmark never calls the
     * server, so callers must keep the two in step themselves.
     */
    suspend fun bookmarkAdd(request: BookmarkAddRequest): ApiResult<BookmarkAddResponse> {
        return apiService.bookmarkAdd(request)
    }

    suspend fun bookmarkUpdate(request: BookmarkUpdateRequest): ApiResult<BaseResponse> {
        return apiService.bookmarkUpdate(request)
    }

    suspend fun bookmarkDelete(seriesId: String): ApiResult<BaseResponse> {
        return apiService.bookmarkDelete(seriesId)
    }

    suspend fun report(request: ReportAddRequest): ApiResult<BaseResponse> {
        return apiService.reportAdd(request)
    }

    suspend fun updateBookmark(data: BookmarkData) {
        bookmarkDao.update(data)
    }

    /**
     * The spread operator passes the vararg array on as separate arguments, so zero, one or many
     * rows go through one DAO insert call.
     */
    suspend fun addCollection(vararg data: CollectionData) {
        collectionDao.insert(*data)
    }

    /**
     * Returns the DAO's Int unchanged; nothing here inspects it.
     */
    suspend fun clearCollection(seriesId: String, nameList: List<String>): Int {
        val result = collectionDao.clearBySeriesIdAndNameList(seriesId, nameList)
        return result
    }

    /**
     * This function is not suspend because it only returns the Flow, and work runs when the caller
     * collects it. The element type allows null.
     */
    fun getBookmark(seriesId: String): Flow<BookmarkData?> {
        return bookmarkDao.getDetails(seriesId)
    }

    fun getHistory(seriesId: String): Flow<HistoryData?> {
        return historyDao.getDetails(seriesId)
    }

    /**
     * Each CollectionCheck comes from a single DAO query keyed by seriesId.
     */
    fun getCollections(seriesId: String): Flow<List<CollectionCheck>> {
        return collectionDao.getListWithChecked(seriesId)
    }

    fun getDownloads(seriesId: String): Flow<List<DownloadData>> {
        return downloadDao.getSeriesList(seriesId)
    }

}
