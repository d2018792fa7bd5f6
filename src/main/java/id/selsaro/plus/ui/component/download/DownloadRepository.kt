/*
 * Sits over the local download and history tables for a series. Reads are passed through as Flows
 * from the two DAOs, and writes are suspend calls that spread any number of DownloadData items
 * into a single DAO call.
 */
package id.selsaro.plus.ui.component.download

import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.remote.ApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@Suppress("unused")
class DownloadRepository @Inject constructor(
    private val apiService: ApiService,
    private val downloadDao: DownloadDao,
    private val historyDao: HistoryDao,
) {

    /**
     * Returns the DAO's Flow as is, with no filtering or sorting here.
     */
    fun getDownloads(seriesId: String): Flow<List<DownloadData>> = downloadDao.getSeriesList(seriesId)

    /**
     * The history value is nullable, so collectors must handle a series with no stored history.
     */
    fun getHistory(seriesId: String): Flow<HistoryData?> = historyDao.getDetails(seriesId)

    /**
     * Returns whatever list of Longs the DAO's insert gives back for the items passed in.
     */
    suspend fun addDownloads(vararg data: DownloadData): List<Long> = downloadDao.insert(*data)

    suspend fun update(vararg data: DownloadData) {
        downloadDao.update(*data)
    }

    suspend fun delete(vararg data: DownloadData) {
        downloadDao.delete(*data)
    }
}
