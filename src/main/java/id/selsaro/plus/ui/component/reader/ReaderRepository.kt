/*
 * Gives the reader screen one entry point for its data. Suspend functions pass straight through to
 * the API service and return its ApiResult unchanged. Non-suspend getters expose local bookmark,
 * history and download records as Flows from the DAOs. No method caches, maps or retries anything.
 * History is written only to the local DAO, while bookmark and reaction changes go only to the
 * API.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.preview.PreviewChapterResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ReaderRepository @Inject constructor(
    private val apiService: ApiService,
    private val bookmarkDao: BookmarkDao,
    private val historyDao: HistoryDao,
    private val downloadDao: DownloadDao,
) {
    suspend fun getContentSeries(
        seriesId: String,
    ): ApiResult<ContentSeriesResponse> {
        return apiService.getContentSeries(
            seriesId = seriesId,
        )
    }

    suspend fun getContentChapter(
        chapterId: String,
    ): ApiResult<ContentChapterResponse> {
        return apiService.getContentChapter(
            chapterId = chapterId,
        )
    }

    /**
     * Takes both ids, unlike the full chapter fetch, which needs only the chapter id.
     */
    suspend fun getPreviewChapter(
        seriesId: String,
        chapterId: String,
    ): ApiResult<PreviewChapterResponse> {
        return apiService.getPreviewChapter(
            seriesId = seriesId,
            chapterId = chapterId,
        )
    }

    suspend fun bookmarkAdd(
        request: BookmarkAddRequest,
    ): ApiResult<BookmarkAddResponse> {
        return apiService.bookmarkAdd(
            bookmarkAddRequest = request
        )
    }

    /**
     * Takes only a series id, so deletion is addressed per series rather than per chapter.
     */
    suspend fun bookmarkDelete(
        seriesId: String,
    ): ApiResult<BaseResponse> {
        return apiService.bookmarkDelete(
            seriesId = seriesId
        )
    }

    /**
     * Without an emote the reaction is a like.
     */
    suspend fun reactChapterAdd(
        seriesId: String,
        chapterId: String,
        emote: String = "like",
    ): ApiResult<BaseResponse> {
        return apiService.reactChapterAdd(
            seriesId = seriesId,
            chapterId = chapterId,
            emote = emote,
        )
    }

    suspend fun report(
        request: ReportAddRequest,
    ): ApiResult<BaseResponse> {
        return apiService.reportAdd(
            reportAddRequest = request,
        )
    }

    /**
     * The Flow's element type is nullable, so collectors must handle a series with no bookmark
     * row.
     */
    fun getBookmark(
        seriesId: String,
    ): Flow<BookmarkData?> {
        return bookmarkDao.getDetails(
            seriesId = seriesId,
        )
    }

    /**
     * Same nullable contract as getBookmark, keyed by series id alone.
     */
    fun getHistory(
        seriesId: String,
    ): Flow<HistoryData?> {
        return historyDao.getDetails(
            seriesId = seriesId,
        )
    }

    /**
     * Spreads the vararg array straight into the DAO's vararg insert, so several history rows can
     * be written in one call.
     */
    suspend fun addHistory(
        vararg data: HistoryData,
    ) {
        historyDao.insert(
            data = *data,
        )
    }

    /**
     * Unlike bookmark and history, downloads are looked up per chapter, so both ids are required.
     */
    fun getDownload(
        seriesId: String,
        chapterId: String,
    ): Flow<DownloadData?> {
        return downloadDao.getDetails(
            seriesId = seriesId,
            chapterId = chapterId,
        )
    }
}
