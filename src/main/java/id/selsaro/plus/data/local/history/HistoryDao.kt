package id.selsaro.plus.data.local.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    /**
     * A row whose primary key already exists is replaced as a whole rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg data: HistoryData)


    @Delete
    suspend fun delete(vararg data: HistoryData)

    @Update
    suspend fun update(data: HistoryData)

    /**
     * The sort is descending on update_ts, so the most recent updates come first, and id
     * breaks ties newest-first. With the defaults this returns rows 1 to 15;
     * offset 15 returns rows 16 to 30.
     */
    @Query("SELECT * FROM history ORDER BY update_ts DESC, id DESC LIMIT :limit OFFSET :offset")
    fun getList(limit: Int = 15, offset: Int = 0): Flow<List<HistoryData>>

    @Query("SELECT * FROM history ORDER BY update_ts, id DESC")
    fun getAll(): Flow<List<HistoryData>>

    /**
     * LIMIT 1 picks an arbitrary row when several share a series_id, because nothing here orders
     * them.
     */
    @Query("SELECT * FROM history WHERE series_id=:seriesId LIMIT 1")
    fun getDetails(seriesId: String): Flow<HistoryData?>

    @Query("DELETE FROM history")
    suspend fun clear()

}
