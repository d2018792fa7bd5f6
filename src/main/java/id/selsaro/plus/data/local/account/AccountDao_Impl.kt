/*
 * Maps rows of the account table to and from SQLite statements for AccountDao. Inserts and updates
 * go through adapters built once in init, each pairing an SQL text with a bind step that fills the
 * placeholders in column order; all writes run on a writable connection inside a transaction.
 * getDetails and getDirectDetails run the same single-row select and build an AccountData field by
 * field: the first as a Flow that re-runs when the account table changes, the second as a one-shot
 * read-only call. clear deletes every row.
 */
package id.selsaro.plus.data.local.account

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of AccountDao: writes run in a transaction on a writable connection, and
 * getDetails is a Flow tied to the account table.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  /**
   * The database whose connections every method borrows; it is also the source of the table-change
   * notices the Flow relies on.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call.
   */
  private val __insertAdapterOfAccountData: EntityInsertAdapter<AccountData>

  /**
   * Built once in init and used by update to write a row matched by its code.
   */
  private val __updateAdapterOfAccountData: EntityDeleteOrUpdateAdapter<AccountData>
  /**
   * Assigns the fields in the constructor, so both adapters exist before any DAO method can run.
   */
  init {
    this.__db = __db
    // OR REPLACE carries out the REPLACE conflict rule declared on insert: a row with the same
    // code is deleted and the new one written.
    this.__insertAdapterOfAccountData = object : EntityInsertAdapter<AccountData>() {
      // The ten placeholders follow the table's column order, which bind must repeat position by
      // position.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `account` (`code`,`username`,`display_name`,`profile_role`,`profile_image`,`profile_bio`,`gender`,`date_of_birth`,`email`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholders 1 to 10. code, username and displayName are bound as text directly, and
      // each nullable field becomes SQL NULL when it is null; for example, a profile with no email
      // binds NULL at 9.
      protected override fun bind(statement: SQLiteStatement, entity: AccountData) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.username)
        statement.bindText(3, entity.displayName)
        val _tmpProfileRole: String? = entity.profileRole
        if (_tmpProfileRole == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProfileRole)
        }
        val _tmpProfileImage: String? = entity.profileImage
        if (_tmpProfileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpProfileImage)
        }
        val _tmpProfileBio: String? = entity.profileBio
        if (_tmpProfileBio == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProfileBio)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGender)
        }
        val _tmpDateOfBirth: String? = entity.dateOfBirth
        if (_tmpDateOfBirth == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDateOfBirth)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmail)
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAttributesJson)
        }
      }
    }
    // The row is matched by its code, which is bound again as placeholder 11.
    this.__updateAdapterOfAccountData = object : EntityDeleteOrUpdateAdapter<AccountData>() {
      // OR ABORT stops this statement on a constraint violation and keeps the transaction's
      // earlier changes; if no row has the given code, nothing is changed.
      protected override fun createQuery(): String = "UPDATE OR ABORT `account` SET `code` = ?,`username` = ?,`display_name` = ?,`profile_role` = ?,`profile_image` = ?,`profile_bio` = ?,`gender` = ?,`date_of_birth` = ?,`email` = ?,`attributes_json` = ? WHERE `code` = ?"

      // Binds the same ten values as the insert, in the same order, before the key.
      protected override fun bind(statement: SQLiteStatement, entity: AccountData) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.username)
        statement.bindText(3, entity.displayName)
        val _tmpProfileRole: String? = entity.profileRole
        if (_tmpProfileRole == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProfileRole)
        }
        val _tmpProfileImage: String? = entity.profileImage
        if (_tmpProfileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpProfileImage)
        }
        val _tmpProfileBio: String? = entity.profileBio
        if (_tmpProfileBio == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProfileBio)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGender)
        }
        val _tmpDateOfBirth: String? = entity.dateOfBirth
        if (_tmpDateOfBirth == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDateOfBirth)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmail)
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAttributesJson)
        }
        // Placeholder 11 is the WHERE key. Because SET also rewrites code with this same value,
        // update never changes a row's code.
        statement.bindText(11, entity.code)
      }
    }
  }

  /**
   * Runs on a writable connection (read-only false) inside a transaction (true), so all rows of
   * one vararg call are written together or not at all; an empty call writes nothing.
   */
  public override suspend fun insert(vararg `data`: AccountData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountData.insert(_connection, data)
  }

  /**
   * The same writable, transactional call; the adapter's count of changed rows is not returned to
   * the caller.
   */
  public override suspend fun update(`data`: AccountData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAccountData.handle(_connection, data)
  }

  /**
   * Emits the stored account, or null while the table is empty, and again after every write to
   * the account table.
   */
  public override fun getDetails(): Flow<AccountData?> {
    // The same select as getDirectDetails; LIMIT 1 returns the first row the table gives, which is
    // the only one while the table holds one account.
    val _sql: String = "SELECT * FROM account LIMIT 1"
    // createFlow watches the account table (inTransaction false) and runs the block again after
    // each change, emitting the fresh result; for example, a clear makes it emit null.
    return createFlow(__db, false, arrayOf("account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name before stepping, so a missing column throws
        // instead of reading the wrong position.
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfProfileRole: Int = getColumnIndexOrThrow(_stmt, "profile_role")
        val _columnIndexOfProfileImage: Int = getColumnIndexOrThrow(_stmt, "profile_image")
        val _columnIndexOfProfileBio: Int = getColumnIndexOrThrow(_stmt, "profile_bio")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "date_of_birth")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        // With LIMIT 1, step returns true at most once; false means the table is empty.
        val _result: AccountData?
        if (_stmt.step()) {
          // code, username and display_name are read without a null check, matching the entity's
          // non-null fields.
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          // Each nullable column is tested with isNull first, so SQL NULL becomes a Kotlin null
          // rather than text.
          val _tmpProfileRole: String?
          if (_stmt.isNull(_columnIndexOfProfileRole)) {
            _tmpProfileRole = null
          } else {
            _tmpProfileRole = _stmt.getText(_columnIndexOfProfileRole)
          }
          val _tmpProfileImage: String?
          if (_stmt.isNull(_columnIndexOfProfileImage)) {
            _tmpProfileImage = null
          } else {
            _tmpProfileImage = _stmt.getText(_columnIndexOfProfileImage)
          }
          val _tmpProfileBio: String?
          if (_stmt.isNull(_columnIndexOfProfileBio)) {
            _tmpProfileBio = null
          } else {
            _tmpProfileBio = _stmt.getText(_columnIndexOfProfileBio)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDateOfBirth: String?
          if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null
          } else {
            _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          // The arguments follow the AccountData constructor order, which matches the column order
          // of the insert.
          _result = AccountData(_tmpCode,_tmpUsername,_tmpDisplayName,_tmpProfileRole,_tmpProfileImage,_tmpProfileBio,_tmpGender,_tmpDateOfBirth,_tmpEmail,_tmpAttributesJson)
        } else {
          // An empty table yields null, which the Flow emits as "no stored account".
          _result = null
        }
        _result
      } finally {
        // The statement is closed whether the reading succeeds or throws.
        _stmt.close()
      }
    }
  }

  /**
   * The same query and mapping as getDetails, but run once.
   */
  public override suspend fun getDirectDetails(): AccountData? {
    val _sql: String = "SELECT * FROM account LIMIT 1"
    // Runs read-only (true) and outside a transaction (false), so it returns the row as it is at
    // this moment and does not wait for later changes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfProfileRole: Int = getColumnIndexOrThrow(_stmt, "profile_role")
        val _columnIndexOfProfileImage: Int = getColumnIndexOrThrow(_stmt, "profile_image")
        val _columnIndexOfProfileBio: Int = getColumnIndexOrThrow(_stmt, "profile_bio")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "date_of_birth")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: AccountData?
        if (_stmt.step()) {
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpProfileRole: String?
          if (_stmt.isNull(_columnIndexOfProfileRole)) {
            _tmpProfileRole = null
          } else {
            _tmpProfileRole = _stmt.getText(_columnIndexOfProfileRole)
          }
          val _tmpProfileImage: String?
          if (_stmt.isNull(_columnIndexOfProfileImage)) {
            _tmpProfileImage = null
          } else {
            _tmpProfileImage = _stmt.getText(_columnIndexOfProfileImage)
          }
          val _tmpProfileBio: String?
          if (_stmt.isNull(_columnIndexOfProfileBio)) {
            _tmpProfileBio = null
          } else {
            _tmpProfileBio = _stmt.getText(_columnIndexOfProfileBio)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDateOfBirth: String?
          if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null
          } else {
            _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          _result = AccountData(_tmpCode,_tmpUsername,_tmpDisplayName,_tmpProfileRole,_tmpProfileImage,_tmpProfileBio,_tmpGender,_tmpDateOfBirth,_tmpEmail,_tmpAttributesJson)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs writable and transactional; a Flow from getDetails then sees the emptied table and emits
   * null.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM account"
    // Prepared on the connection this call was given, inside its transaction.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE returns no rows, so a single step runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column is text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
