/*
 * Declares the notification table's queries. Listing, the unread count and mark-all-read only
 * touch rows whose member_code is null or equals the code of the first account row, while read,
 * delete, clear and cleanShift ignore member_code.
 */
package id.selsaro.plus.data.local.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg data: NotificationData)

    @Update
    suspend fun update(data: NotificationData)

    @Query("SELECT * FROM notification WHERE member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1) ORDER BY id DESC LIMIT :limit OFFSET :offset")
    fun getList(limit: Int = 25, offset: Int = 0): Flow<List<NotificationData>>

    @Query("SELECT COUNT(*) FROM notification WHERE read_state='unread' AND (member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1))")
    fun getUnreadAmount(): Flow<Int>

    @Query("UPDATE notification SET read_state='read' WHERE id=:id")
    suspend fun read(id: Int)

    @Query("UPDATE notification SET read_state='read' WHERE member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1)")
    suspend fun readAll()

    @Query("DELETE FROM notification WHERE id IN (:ids)")
    suspend fun delete(ids: IntArray)

    @Query("DELETE FROM notification")
    suspend fun clear()

    /**
     * Keeps the newest limit rows by id for all members combined; with the default of 50, a table
     * holding ids 1 to 60 loses ids 1 to 10.
     */
    @Query("DELETE FROM notification WHERE id NOT IN (SELECT id FROM notification ORDER BY id DESC LIMIT :limit)")
    suspend fun cleanShift(limit: Int = 50)
}
