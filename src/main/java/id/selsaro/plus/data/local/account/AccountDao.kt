package id.selsaro.plus.data.local.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * The account table holds at most the one signed-in account; sign-in clears it before inserting.
 */
@Dao
interface AccountDao {
    /**
     * REPLACE matches on code only, so a row with another code is kept. The single-row rule
     * therefore depends on clear running first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg data: AccountData)

    @Update
    suspend fun update(data: AccountData)

    /**
     * There is no ORDER BY, so if more than one row exists, which row is returned is not defined.
     */
    @Query("SELECT * FROM account LIMIT 1")
    fun getDetails(): Flow<AccountData?>

    @Query("SELECT * FROM account LIMIT 1")
    suspend fun getDirectDetails(): AccountData?

    @Query("DELETE FROM account")
    suspend fun clear()
}
