/*
 * Implements the notification DAO on a RoomDatabase by preparing SQLite statements directly on a
 * connection. Writes run inside performSuspending as a write transaction. Entity fields are bound
 * through two adapters built once in init, one for insert-or-replace and one for update by id.
 * Reads are wrapped in createFlow over the notification and account tables, so each collector gets
 * a fresh result whenever a write through this database invalidates either table. Every statement
 * is closed in a finally block, whether stepping succeeds or throws.
 */
package id.selsaro.plus.data.local.notification

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class NotificationDao_Impl(
  __db: RoomDatabase,
) : NotificationDao {
  /**
   * Database whose connections every method borrows; all statement work happens inside the
   * connection lambdas it hands out.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by insert; its column list fixes the 14 placeholder positions that bind
   * fills.
   */
  private val __insertAdapterOfNotificationData: EntityInsertAdapter<NotificationData>

  /**
   * Built once and reused by update; binds 15 values, the 15th being the id for the WHERE clause.
   */
  private val __updateAdapterOfNotificationData: EntityDeleteOrUpdateAdapter<NotificationData>
  init {
    this.__db = __db
    this.__insertAdapterOfNotificationData = object : EntityInsertAdapter<NotificationData>() {
      // If a row hits a uniqueness constraint, SQLite deletes the clashing row and inserts the new
      // one, so re-inserting a notification with an existing id overwrites every column,
      // read_state included.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notification` (`id`,`content_id`,`member_code`,`title`,`message`,`icon`,`image`,`read_state`,`category_name`,`action_id`,`data`,`origin_created_at`,`created_at`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 14 follow the column list in createQuery; nullable properties bind SQL NULL
      // when null, and the three non-null ones (title, read_state, created_at) are bound directly
      // as text.
      protected override fun bind(statement: SQLiteStatement, entity: NotificationData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpContentId)
        }
        val _tmpMemberCode: String? = entity.memberCode
        if (_tmpMemberCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMemberCode)
        }
        statement.bindText(4, entity.title)
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMessage)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIcon)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage)
        }
        statement.bindText(8, entity.readState)
        val _tmpCategoryName: String? = entity.categoryName
        if (_tmpCategoryName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryName)
        }
        val _tmpActionId: String? = entity.actionId
        if (_tmpActionId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActionId)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpData)
        }
        val _tmpOriginCreatedAt: String? = entity.originCreatedAt
        if (_tmpOriginCreatedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOriginCreatedAt)
        }
        statement.bindText(13, entity.createdAt)
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAttributesJson)
        }
      }
    }
    this.__updateAdapterOfNotificationData = object :
        EntityDeleteOrUpdateAdapter<NotificationData>() {
      // OR ABORT stops this statement with an error on a constraint violation; the target row is
      // found by its id, so an entity whose id is null matches nothing, because id = NULL is never
      // true.
      protected override fun createQuery(): String = "UPDATE OR ABORT `notification` SET `id` = ?,`content_id` = ?,`member_code` = ?,`title` = ?,`message` = ?,`icon` = ?,`image` = ?,`read_state` = ?,`category_name` = ?,`action_id` = ?,`data` = ?,`origin_created_at` = ?,`created_at` = ?,`attributes_json` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpContentId)
        }
        val _tmpMemberCode: String? = entity.memberCode
        if (_tmpMemberCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMemberCode)
        }
        statement.bindText(4, entity.title)
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMessage)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIcon)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage)
        }
        statement.bindText(8, entity.readState)
        val _tmpCategoryName: String? = entity.categoryName
        if (_tmpCategoryName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryName)
        }
        val _tmpActionId: String? = entity.actionId
        if (_tmpActionId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActionId)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpData)
        }
        val _tmpOriginCreatedAt: String? = entity.originCreatedAt
        if (_tmpOriginCreatedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOriginCreatedAt)
        }
        statement.bindText(13, entity.createdAt)
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAttributesJson)
        }
        // The same id is bound again as the WHERE argument; since position 1 also sets id to this
        // value, the key itself never changes through this adapter.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpId_1.toLong())
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so a vararg batch is inserted all or nothing; each
   * element is bound and stepped in turn on the same insert statement.
   */
  public override suspend fun insert(vararg data: NotificationData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationData.insert(_connection, data)
  }

  /**
   * Changes at most the one row whose id matches data.id; the count of changed rows that the
   * adapter reports is discarded.
   */
  public override suspend fun update(data: NotificationData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfNotificationData.handle(_connection, data)
  }

  /**
   * Pages newest first: with limit 25 and offset 25 the query returns the 26th to 50th rows by
   * descending id among rows that are global (member_code null) or belong to the code of the first
   * account row.
   */
  public override fun getList(limit: Int, offset: Int): Flow<List<NotificationData>> {
    val _sql: String = "SELECT * FROM notification WHERE member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1) ORDER BY id DESC LIMIT ? OFFSET ?"
    // Watching account as well as notification re-runs the query when the account changes, since
    // the member filter reads it; false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("notification", "account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        // Column indexes are resolved once per run from the statement's result columns, and a
        // missing column throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
        val _columnIndexOfMemberCode: Int = getColumnIndexOrThrow(_stmt, "member_code")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfReadState: Int = getColumnIndexOrThrow(_stmt, "read_state")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "action_id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfOriginCreatedAt: Int = getColumnIndexOrThrow(_stmt, "origin_created_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: MutableList<NotificationData> = mutableListOf()
        // Each step advances one row; the loop ends when step returns false, so an empty result
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: NotificationData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Stored as a 64-bit integer and narrowed back to Int.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpContentId: String?
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
          }
          val _tmpMemberCode: String?
          if (_stmt.isNull(_columnIndexOfMemberCode)) {
            _tmpMemberCode = null
          } else {
            _tmpMemberCode = _stmt.getText(_columnIndexOfMemberCode)
          }
          val _tmpTitle: String
          // title, read_state and created_at are read without a null check, matching their
          // non-null properties.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpReadState: String
          _tmpReadState = _stmt.getText(_columnIndexOfReadState)
          val _tmpCategoryName: String?
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          }
          val _tmpActionId: String?
          if (_stmt.isNull(_columnIndexOfActionId)) {
            _tmpActionId = null
          } else {
            _tmpActionId = _stmt.getText(_columnIndexOfActionId)
          }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          val _tmpOriginCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfOriginCreatedAt)) {
            _tmpOriginCreatedAt = null
          } else {
            _tmpOriginCreatedAt = _stmt.getText(_columnIndexOfOriginCreatedAt)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          // Arguments are positional, so this order has to match the NotificationData constructor.
          _item =
              NotificationData(_tmpId,_tmpContentId,_tmpMemberCode,_tmpTitle,_tmpMessage,_tmpIcon,_tmpImage,_tmpReadState,_tmpCategoryName,_tmpActionId,_tmpData,_tmpOriginCreatedAt,_tmpCreatedAt,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override fun getUnreadAmount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM notification WHERE read_state='unread' AND (member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1))"
    return createFlow(__db, false, arrayOf("notification", "account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even for an empty table, giving 0; the else branch also gives 0
        // if no row comes back.
        if (_stmt.step()) {
          val _tmp: Int
          // The single COUNT column sits at index 0, read as a 64-bit value and narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks one row read by id without the member filter; an unknown id changes nothing and raises
   * no error.
   */
  public override suspend fun read(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notification SET read_state='read' WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only rows that are global or belong to the current account are marked read, the same scope
   * getUnreadAmount counts, so that count drops to 0 once this commits.
   */
  public override suspend fun readAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notification SET read_state='read' WHERE member_code IS NULL OR member_code = (SELECT code FROM account LIMIT 1)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun delete(ids: IntArray): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM notification WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder per id is appended because the IN list length is only known at call time:
    // ids [3, 7] give IN (?,?) with 3 bound at position 1 and 7 at position 2.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding follows the array order, matching placeholder positions 1 to ids.size.
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every notification for every member, unlike the filtered reads.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notification"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps the newest limit ids over the whole table regardless of member_code: with limit 50 and
   * ids 1 to 60, ids 1 to 10 are removed. Limit 0 empties the table, and a negative limit keeps
   * every row, since SQLite treats it as no limit.
   */
  public override suspend fun cleanShift(limit: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notification WHERE id NOT IN (SELECT id FROM notification ORDER BY id DESC LIMIT ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to Int or String, so the database needs no type
     * converters for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
