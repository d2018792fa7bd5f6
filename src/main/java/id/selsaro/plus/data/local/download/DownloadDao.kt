package id.selsaro.plus.data.local.download

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {

    /**
     * Rows that clash with an existing key are skipped, and their slot in the returned list holds
     * -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg data: DownloadData): MutableList<Long>

    @Update
    suspend fun update(vararg data: DownloadData)

    /**
     * Not suspending, so it blocks the calling thread and must not run on the main thread.
     */
    @Update
    fun updateDirect(vararg data: DownloadData)

    @Delete
    suspend fun delete(vararg data: DownloadData)

    @Query("DELETE FROM downloads WHERE seriesId = :seriesId")
    suspend fun deleteSeries(seriesId: String)

    @Query("DELETE FROM downloads")
    suspend fun clear()

    @Query("SELECT * FROM downloads WHERE id = :id")
    fun getById(id: Int): DownloadData

    @Query(
        "SELECT * FROM downloads WHERE seriesId = :seriesId AND chapterId = :chapterId"
    )
    fun getDetails(
        seriesId: String,
        chapterId: String
    ): Flow<DownloadData>

    @Query("SELECT * FROM downloads WHERE state = 'RUN'")
    fun getInRun(): Flow<DownloadData>

    /**
     * LIMIT 1 means the list holds at most one row, so callers can only test whether any chapter
     * of the series is in that state.
     */
    @Query(
        "SELECT * FROM downloads WHERE seriesId = :seriesId AND state = :state LIMIT 1"
    )
    fun getSeriesListByState(
        seriesId: String,
        state: String
    ): Flow<List<DownloadData>>

    @Query(
        "SELECT * FROM downloads WHERE seriesId = :seriesId ORDER BY chapterNo ASC"
    )
    fun getSeriesList(
        seriesId: String
    ): Flow<List<DownloadData>>

    @Query("SELECT * FROM downloads ORDER BY id DESC")
    fun getList(): Flow<List<DownloadData>>

    /**
     * Each row is one series; the non-aggregated columns come from an arbitrary row of that
     * series, while the three sums count rows by state, so they add up to total_amount only when
     * every row is WAIT, RUN or FINISH.
     */
    @Query(
        "SELECT *, COUNT(seriesId) AS total_amount, " +
                "SUM(CASE WHEN state = 'WAIT' THEN 1 ELSE 0 END) AS wait_amount, " +
                "SUM(CASE WHEN state = 'RUN' THEN 1 ELSE 0 END) AS doing_amount, " +
                "SUM(CASE WHEN state = 'FINISH' THEN 1 ELSE 0 END) AS finish_amount " +
                "FROM downloads GROUP BY seriesId"
    )
    fun getGroupBySeriesList(): Flow<MutableList<DownloadGroupData>>

    /**
     * Finished rows keep their state; every other row becomes PAUSE, including ones already
     * paused.
     */
    @Query("UPDATE downloads SET state = 'PAUSE' WHERE state != 'FINISH'")
    suspend fun pauseUnfinished()

}
