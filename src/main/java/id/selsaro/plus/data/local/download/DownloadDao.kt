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
     * A row that clashes on the chapter id replaces the existing one; the returned list holds the
     * row id of each inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg data: DownloadData): List<Long>

    @Update
    suspend fun update(vararg data: DownloadData)

    /**
     * Not suspending, so it blocks the calling thread and must not run on the main thread.
     */
    @Update
    fun updateDirect(vararg data: DownloadData)

    @Delete
    suspend fun delete(vararg data: DownloadData)

    @Query("DELETE FROM download WHERE series_id=:seriesId")
    suspend fun deleteSeries(seriesId: String)

    @Query("DELETE FROM download")
    suspend fun clear()

    @Query("SELECT * FROM download WHERE id=:id LIMIT 1")
    fun getById(id: Int): DownloadData?

    @Query(
        "SELECT * FROM download WHERE series_id=:seriesId AND chapter_id=:chapterId LIMIT 1"
    )
    fun getDetails(
        seriesId: String,
        chapterId: String
    ): Flow<DownloadData?>

    @Query("SELECT * FROM download WHERE state=3 ORDER BY id DESC LIMIT 1")
    fun getInRun(): Flow<DownloadData?>

    /**
     * The state is one of the DownloadData.STATE_* values, given as text.
     */
    @Query(
        "SELECT * FROM download WHERE series_id=:seriesId AND state=:state ORDER BY id DESC"
    )
    fun getSeriesListByState(
        seriesId: String,
        state: String
    ): Flow<List<DownloadData>>

    @Query(
        "SELECT * FROM download WHERE series_id=:seriesId ORDER BY id DESC"
    )
    fun getSeriesList(
        seriesId: String
    ): Flow<List<DownloadData>>

    @Query("SELECT * FROM download ORDER BY id DESC")
    fun getList(): Flow<List<DownloadData>>

    /**
     * Each row is one series; the non-aggregated columns come from an arbitrary row of that
     * series, while the three sums count rows by state, so they add up to total_amount only when
     * every row is WAIT, RUN or FINISH.
     */
    @Query(
        "SELECT series_id, series_title, series_cover_image, series_type, series_genre, COUNT(series_id) AS total_amount, " +
                "SUM(CASE WHEN state = 4 THEN 1 ELSE 0 END) AS wait_amount, " +
                "SUM(CASE WHEN state = 3 THEN 1 ELSE 0 END) AS doing_amount, " +
                "SUM(CASE WHEN state = 0 THEN 1 ELSE 0 END) AS finish_amount " +
                "FROM download GROUP BY series_id"
    )
    fun getGroupBySeriesList(): Flow<List<DownloadGroupData>>

    /**
     * Finished and image-error rows keep their state; every other row becomes PAUSE, including
     * ones already paused.
     */
    @Query("UPDATE download SET state=1 WHERE state NOT IN (0, 6)")
    suspend fun pauseUnfinished()

}
