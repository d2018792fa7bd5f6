/*
 * Gathers the library's data sources behind one class: two remote calls on ApiService and four
 * local DAOs for history, bookmarks, collections and downloads. The suspend functions run one-off
 * API reads and local writes. The plain functions return DAO Flows that callers collect to follow
 * the stored lists. Each method forwards its arguments unchanged to a single DAO or API call.
 */
package id.selsaro.plus.ui.component.main.library

import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.collection.CollectionTotal
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadGroupData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LibraryRepository @Inject constructor(
    private val apiService: ApiService,
    private val historyDao: HistoryDao,
    private val bookmarkDao: BookmarkDao,
    private val collectionDao: CollectionDao,
    private val downloadDao: DownloadDao,
) {

    suspend fun getBookmarks(): ApiResult<BookmarkListResponse> {
        return apiService.getBookmarks()
    }

    /**
     * Looks up bookmarks for the given code, with the outcome wrapped in ApiResult.
     */
    suspend fun getUserBookmarks(code: String): ApiResult<UserBookmarksResponse> {
        return apiService.getUserBookmarks(code)
    }

    suspend fun updateBookmark(data: BookmarkData) {
        bookmarkDao.update(data)
    }

    /**
     * Spreads the array into the DAO's vararg delete, so one call removes every given entry.
     */
    suspend fun deleteHistory(data: Array<HistoryData>) {
        historyDao.delete(*data)
    }

    /**
     * Renames the collection called name to updatedName.
     */
    suspend fun updateCollection(name: String, updatedName: String) {
        collectionDao.updateName(name, updatedName)
    }

    /**
     * Removes the collection entries stored under this name.
     */
    suspend fun deleteCollection(name: String) {
        collectionDao.clearByName(name)
    }

    /**
     * Deletes the stored downloads of one series, identified by seriesId.
     */
    suspend fun deleteDownload(seriesId: String) {
        downloadDao.deleteSeries(seriesId)
    }

    fun getLocalHistories(): Flow<List<HistoryData>> {
        return historyDao.getAll()
    }

    fun getLocalBookmarks(): Flow<List<BookmarkData>> {
        return bookmarkDao.getAll()
    }

    /**
     * Yields one row per collection with its total, not the items themselves; getCollectionItems
     * lists a single collection's items.
     */
    fun getLocalCollections(): Flow<List<CollectionTotal>> {
        return collectionDao.getListWithTotal()
    }

    /**
     * Yields downloads grouped per series, the same unit that deleteDownload removes by seriesId.
     */
    fun getLocalGroupDownloads(): Flow<List<DownloadGroupData>> {
        return downloadDao.getGroupBySeriesList()
    }

    fun getCollectionItems(name: String): Flow<List<CollectionData>> {
        return collectionDao.getListByName(name)
    }
}
