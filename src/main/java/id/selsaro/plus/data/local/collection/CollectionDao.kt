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

    @Query("SELECT ${TABLE_COLLECTION}.${CollectionData.COLLECTION_NAME}, COUNT(${CollectionData.COLLECTION_NAME}) as totalName FROM $TABLE_COLLECTION GROUP BY ${CollectionData.COLLECTION_NAME} ORDER BY ${CollectionData.COLLECTION_NAME} ASC")
    fun getListWithTotal(): Flow<List<CollectionTotal>>

    /**
     * Rows are limited to one series; checked counts rows whose CHECKED is 1, so checked never
     * exceeds totalName within a group.
     */
    @Query("SELECT ${TABLE_COLLECTION}.${CollectionData.COLLECTION_NAME}, COUNT(${CollectionData.COLLECTION_NAME}) as totalName, SUM(CASE WHEN ${CollectionData.CHECKED} = 1 THEN 1 ELSE 0 END) as checked FROM $TABLE_COLLECTION WHERE ${CollectionData.SERIES_ID} = :seriesId GROUP BY ${CollectionData.COLLECTION_NAME} ORDER BY ${CollectionData.COLLECTION_NAME} ASC")
    fun getListWithChecked(seriesId: String): Flow<List<CollectionCheck>>

    @Query("SELECT * FROM $TABLE_COLLECTION WHERE ${CollectionData.COLLECTION_NAME} = :name")
    fun getListByName(name: String): Flow<List<CollectionData>>

    @Query("SELECT * FROM $TABLE_COLLECTION ORDER BY ${CollectionData.COLLECTION_NAME} ASC")
    fun getList(): Flow<List<CollectionData>>

    /**
     * Conflicting rows are skipped silently rather than replacing existing data.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg data: CollectionData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(data: CollectionData)

    @Delete
    suspend fun delete(vararg data: CollectionData)

    @Query("DELETE FROM $TABLE_COLLECTION")
    suspend fun clear()

    @Query("DELETE FROM $TABLE_COLLECTION WHERE ${CollectionData.COLLECTION_NAME} = :name")
    suspend fun clearByName(name: String)

    /**
     * Only rows still at 0 are touched, so the returned count is how many rows changed, not the
     * collection size.
     */
    @Query("UPDATE $TABLE_COLLECTION SET ${CollectionData.CHECKED} = 1 WHERE ${CollectionData.COLLECTION_NAME} = :name AND ${CollectionData.CHECKED} = 0")
    suspend fun resetSeek(name: String): Int

    /**
     * Renames every row of the collection at once, since a collection exists only as rows sharing
     * a name.
     */
    @Query("UPDATE $TABLE_COLLECTION SET ${CollectionData.COLLECTION_NAME} = :updatedName WHERE ${CollectionData.COLLECTION_NAME} = :name")
    suspend fun updateName(name: String, updatedName: String)

    @Query("DELETE FROM $TABLE_COLLECTION WHERE ${CollectionData.SERIES_ID} = :seriesId")
    suspend fun clearBySeriesId(seriesId: String)

    /**
     * Keeps the series only in collections listed in nameList; an empty list makes NOT IN match
     * every name, deleting all rows for the series.
     */
    @Query("DELETE FROM $TABLE_COLLECTION WHERE ${CollectionData.SERIES_ID} = :seriesId AND ${CollectionData.COLLECTION_NAME} NOT IN (:nameList)")
    suspend fun clearBySeriesIdAndNameList(seriesId: String, nameList: List<String>): Int

}
