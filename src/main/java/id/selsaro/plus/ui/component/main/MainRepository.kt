/*
 * Gives the main screen one injected access point for its data. The local account, unread
 * notification count, recent history and running download come straight from their DAOs as Flows.
 * Main config, sign-out, content index and bookmarks are fetched through ApiService as ApiResult
 * values. Writes to the account and notification stores run on Dispatchers.IO.
 */
package id.selsaro.plus.ui.component.main

import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.api.config.main.MainResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.local.notification.NotificationDao
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class MainRepository @Inject constructor(
    private val apiService: ApiService,
    private val accountDao: AccountDao,
    private val notificationDao: NotificationDao,
    private val historyDao: HistoryDao,
    private val bookmarkDao: BookmarkDao,
    private val downloadDao: DownloadDao
){
    /**
     * A property rather than a function, so it is built once when the repository is constructed
     * and every collector shares that same Flow; its element type allows null.
     */
    val getAccount: Flow<AccountData?> = accountDao.getDetails()
    fun getUnreadAmount(): Flow<Int> {
        return notificationDao.getUnreadAmount()
    }
    fun getHistories(limit: Int): Flow<List<HistoryData>> {
        return historyDao.getList(limit)
    }
    fun getInRun(): Flow<DownloadData?> {
        return downloadDao.getInRun()
    }

    /**
     * Each network call returns the ApiService result unchanged, with no dispatcher switch or
     * caching here.
     */
    suspend fun getMain(): ApiResult<MainResponse> {
        return apiService.getMain()
    }
    suspend fun signOut(): ApiResult<SignOutResponse> {
        return apiService.signOut()
    }
    suspend fun getContentIndex(): ApiResult<ContentIndexResponse> {
        return apiService.getContentIndex()
    }
    suspend fun getBookmarks(): ApiResult<BookmarkListResponse> {
        return apiService.getBookmarks()
    }

    suspend fun updateAccount(data: AccountData) {
        // The caller suspends until the DAO call finishes on the IO pool, and the block's result
        // is Unit.
        return withContext(Dispatchers.IO){
            accountDao.update(data)
        }
    }
    suspend fun clearAccount() {
        return withContext(Dispatchers.IO){
            accountDao.clear()
        }
    }
    /**
     * Runs on the IO pool like the account writes above.
     */
    suspend fun cleanShift() {
        return withContext(Dispatchers.IO){
            notificationDao.cleanShift()
        }
    }


}
