/*
 * Declares the Room data-access contract for the bookmark table. Writes are suspend functions.
 * Reads return Flows that emit again when the table changes. Rows are ordered newest update_ts
 * first, with id breaking ties.
 */
package id.selsaro.plus.data.local.bookmark

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
   /**
    * REPLACE means a row that collides with an existing key is overwritten instead of failing the
    * insert.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun insert(vararg data: BookmarkData)
   @Delete
   suspend fun delete(vararg data: BookmarkData)
   @Update
   suspend fun update(data:BookmarkData)
   /**
    * Pages the sorted list. With the defaults it returns the first 15 rows.
    */
   @Query("SELECT * FROM bookmark ORDER BY update_ts DESC, id ASC LIMIT :limit OFFSET :offset")
   fun getList(limit:Int=15, offset:Int=0): Flow<List<BookmarkData>>
   @Query("SELECT * FROM bookmark ORDER BY update_ts DESC, id ASC")
   fun getAll(): Flow<List<BookmarkData>>

   /**
    * Emits null when no row has this seriesId.
    */
   @Query("SELECT * FROM bookmark WHERE series_id=:seriesId LIMIT 1")
   fun getDetails(seriesId:String): Flow<BookmarkData?>

   @Query("DELETE FROM bookmark WHERE series_id=:seriesId")
   suspend fun delete(seriesId: String)

   @Query("DELETE FROM bookmark")
   suspend fun clear()
}
