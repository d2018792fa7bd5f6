package id.selsaro.plus.data.local.collection

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectionDao {

    @Query("SELECT name, series_cover_image, COUNT(name) AS total_name, SUM(seek) AS total_seek FROM collection GROUP BY name ORDER BY id DESC")
    fun getListWithTotal(): Flow<List<CollectionTotal>>

    /**
     * Every collection with its size; checked is 1 for the collections that hold the series.
     */
    @Query("SELECT c.name AS name, COUNT(c.name) AS total_name, IFNULL(c2.checked, 0) AS checked FROM collection c LEFT JOIN  (SELECT name, 1 AS checked FROM collection WHERE series_id=:seriesId) AS c2 ON c2.name = c.name GROUP BY c.name ORDER BY c.name ASC")
    fun getListWithChecked(seriesId: String): Flow<List<CollectionCheck>>

    @Query("SELECT * FROM collection WHERE name =:name ORDER BY id ASC")
    fun getListByName(name: String): Flow<List<CollectionData>>

    @Query("SELECT * FROM collection ORDER BY update_ts, id DESC")
    fun getList(): Flow<List<CollectionData>>

    /**
     * A row that clashes on the name and series pair replaces the existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg data: CollectionData)

    @Update
    suspend fun update(data: CollectionData)

    @Delete
    suspend fun delete(vararg data: CollectionData)

    @Query("DELETE FROM collection")
    suspend fun clear()

    @Query("DELETE FROM collection WHERE name =:name")
    suspend fun clearByName(name: String)

    /**
     * Sets seek back to 0 on every row of the collection and returns how many rows matched.
     */
    @Query("UPDATE collection SET seek=0 WHERE name =:name")
    suspend fun resetSeek(name: String): Int

    /**
     * Renames every row of the collection at once, since a collection exists only as rows sharing
     * a name.
     */
    @Query("UPDATE collection SET name=:updatedName WHERE name =:name")
    suspend fun updateName(name: String, updatedName: String)

    @Query("DELETE FROM collection WHERE series_id=:seriesId")
    suspend fun clearBySeriesId(seriesId: String)

    /**
     * Removes the series from the collections listed in nameList; an empty list removes nothing.
     */
    @Query("DELETE FROM collection WHERE series_id=:seriesId AND name IN (:nameList)")
    suspend fun clearBySeriesIdAndNameList(seriesId: String, nameList: List<String>): Int

}
