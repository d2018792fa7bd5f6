/*
 * Implements BookmarkDao on a RoomDatabase. The init block builds three statement adapters once:
 * insert-or-replace, delete by id, and update by id. Each adapter binds every BookmarkData field
 * to a numbered placeholder. Every write method goes through performSuspending with a writable
 * connection inside a transaction. Every read method goes through createFlow, which watches the
 * bookmark table and reruns its block to emit a fresh result whenever the table changes. Each read
 * prepares one statement, steps through the rows, and maps each column with an isNull check for
 * nullable fields. It closes the statement when done, even on error.
 */
package id.selsaro.plus.data.local.bookmark

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class BookmarkDao_Impl(
  __db: RoomDatabase,
) : BookmarkDao {
  /**
   * The single database that every adapter call and query in this class runs against. It is
   * assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * The entity adapters below are kept for the object's lifetime, so their SQL text is built once
   * and reused on every call.
   */
  private val __insertAdapterOfBookmarkData: EntityInsertAdapter<BookmarkData>

  private val __deleteAdapterOfBookmarkData: EntityDeleteOrUpdateAdapter<BookmarkData>

  private val __updateAdapterOfBookmarkData: EntityDeleteOrUpdateAdapter<BookmarkData>
  init {
    this.__db = __db
    // The ten placeholders follow the column list in order. The bind method must use the same
    // indices, so adding a column means changing both the SQL and the bind in step.
    this.__insertAdapterOfBookmarkData = object : EntityInsertAdapter<BookmarkData>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bookmark` (`id`,`created_at`,`series_cover_image`,`series_id`,`series_title`,`updated_at`,`use_notify`,`update_num`,`update_ts`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkData) {
        val _tmpId: Int? = entity.id
        // A null id is bound as SQL NULL rather than being skipped, so all ten placeholders are
        // always filled.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCreatedAt)
        }
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSeriesCoverImage)
        }
        // seriesId is non-nullable in the entity, so it is bound directly without a null branch.
        // The read paths likewise read series_id without an isNull check.
        statement.bindText(4, entity.seriesId)
        val _tmpSeriesTitle: String? = entity.seriesTitle
        if (_tmpSeriesTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSeriesTitle)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUpdatedAt)
        }
        val _tmpUseNotify: Int? = entity.useNotify
        if (_tmpUseNotify == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUseNotify.toLong())
        }
        val _tmpUpdateNum: Int? = entity.updateNum
        if (_tmpUpdateNum == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUpdateNum.toLong())
        }
        // Int fields are widened to Long because the statement only offers bindLong for integers.
        // Reads narrow them back with toInt.
        val _tmpUpdateTs: Int? = entity.updateTs
        if (_tmpUpdateTs == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpUpdateTs.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAttributesJson)
        }
      }
    }
    // Matches by id only. If an entity has a null id, the WHERE clause becomes id = NULL, which in
    // SQL matches no row, so nothing is deleted for it.
    this.__deleteAdapterOfBookmarkData = object : EntityDeleteOrUpdateAdapter<BookmarkData>() {
      protected override fun createQuery(): String = "DELETE FROM `bookmark` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // OR ABORT stops this statement on a constraint violation, and the error surfaces to the
    // caller. There are eleven placeholders: the ten SET values, then the id again for the WHERE
    // clause.
    this.__updateAdapterOfBookmarkData = object : EntityDeleteOrUpdateAdapter<BookmarkData>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `bookmark` SET `id` = ?,`created_at` = ?,`series_cover_image` = ?,`series_id` = ?,`series_title` = ?,`updated_at` = ?,`use_notify` = ?,`update_num` = ?,`update_ts` = ?,`attributes_json` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCreatedAt)
        }
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSeriesCoverImage)
        }
        statement.bindText(4, entity.seriesId)
        val _tmpSeriesTitle: String? = entity.seriesTitle
        if (_tmpSeriesTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSeriesTitle)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUpdatedAt)
        }
        val _tmpUseNotify: Int? = entity.useNotify
        if (_tmpUseNotify == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUseNotify.toLong())
        }
        val _tmpUpdateNum: Int? = entity.updateNum
        if (_tmpUpdateNum == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUpdateNum.toLong())
        }
        val _tmpUpdateTs: Int? = entity.updateTs
        if (_tmpUpdateTs == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpUpdateTs.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAttributesJson)
        }
        // Placeholder 11 feeds WHERE id = ?. It is read from the same entity.id as placeholder 1,
        // so the matched row keeps its id. A null id matches no row, so no row is updated.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpId_1.toLong())
        }
      }
    }
  }

  /**
   * The false/true arguments request a writable connection inside a transaction. All entities
   * passed in one call therefore commit together or not at all.
   */
  public override suspend fun insert(vararg `data`: BookmarkData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookmarkData.insert(_connection, data)
  }

  /**
   * Deletes each given entity by its id within one transaction. Entities whose id matches no row
   * are passed over without error.
   */
  public override suspend fun delete(vararg `data`: BookmarkData): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBookmarkData.handleMultiple(_connection, data)
  }

  /**
   * Applies one entity's values to the row with the same id, rewriting all ten columns, nulls
   * included.
   */
  public override suspend fun update(`data`: BookmarkData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBookmarkData.handle(_connection, data)
  }

  /**
   * Paging example: limit 15 with offset 30 skips the first 30 rows of the update_ts DESC, id ASC
   * order and returns rows 31 to 45. It returns fewer rows when the table runs out.
   */
  public override fun getList(limit: Int, offset: Int): Flow<List<BookmarkData>> {
    val _sql: String = "SELECT * FROM bookmark ORDER BY update_ts DESC, id ASC LIMIT ? OFFSET ?"
    // Passing "bookmark" as the observed table makes the flow rerun this block and emit a new list
    // after every write to that table, including writes made through this DAO.
    return createFlow(__db, false, arrayOf("bookmark")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // limit goes to placeholder 1 and offset to placeholder 2, matching the order of ? in the
        // SQL.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        // SELECT * leaves column positions unspecified, so each column is looked up by name once
        // before the row loop. getColumnIndexOrThrow throws if a column is absent.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfUseNotify: Int = getColumnIndexOrThrow(_stmt, "use_notify")
        val _columnIndexOfUpdateNum: Int = getColumnIndexOrThrow(_stmt, "update_num")
        val _columnIndexOfUpdateTs: Int = getColumnIndexOrThrow(_stmt, "update_ts")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: MutableList<BookmarkData> = mutableListOf()
        // Each step advances to the next row until there are none left. An empty table or an
        // out-of-range offset yields an empty list, not null.
        while (_stmt.step()) {
          val _item: BookmarkData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          // series_id is read with no null check, matching the non-nullable seriesId field.
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String?
          if (_stmt.isNull(_columnIndexOfSeriesTitle)) {
            _tmpSeriesTitle = null
          } else {
            _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpUseNotify: Int?
          if (_stmt.isNull(_columnIndexOfUseNotify)) {
            _tmpUseNotify = null
          } else {
            _tmpUseNotify = _stmt.getLong(_columnIndexOfUseNotify).toInt()
          }
          val _tmpUpdateNum: Int?
          if (_stmt.isNull(_columnIndexOfUpdateNum)) {
            _tmpUpdateNum = null
          } else {
            _tmpUpdateNum = _stmt.getLong(_columnIndexOfUpdateNum).toInt()
          }
          val _tmpUpdateTs: Int?
          if (_stmt.isNull(_columnIndexOfUpdateTs)) {
            _tmpUpdateTs = null
          } else {
            // toInt keeps only the low 32 bits of the stored value. For example, a stored
            // 4294967301 (2^32 + 5) comes back as 5.
            _tmpUpdateTs = _stmt.getLong(_columnIndexOfUpdateTs).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          // Constructor arguments are positional and follow the table's column order, so they must
          // be kept aligned with the BookmarkData parameter order.
          _item = BookmarkData(_tmpId,_tmpCreatedAt,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpUpdatedAt,_tmpUseNotify,_tmpUpdateNum,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        // The list becomes the block's result, which the flow emits as its next value.
        _result
      } finally {
        // Closing in finally releases the statement even if a column lookup or row mapping throws
        // partway through.
        _stmt.close()
      }
    }
  }

  /**
   * The SELECT names each column with an alias in a fixed order. Rows are therefore read by
   * position 0 to 9 with no name lookup. There is no LIMIT, so every bookmark row is loaded in
   * each emission.
   */
  public override fun getAll(): Flow<List<BookmarkData>> {
    val _sql: String = "SELECT `bookmark`.`id` AS `id`, `bookmark`.`created_at` AS `created_at`, `bookmark`.`series_cover_image` AS `series_cover_image`, `bookmark`.`series_id` AS `series_id`, `bookmark`.`series_title` AS `series_title`, `bookmark`.`updated_at` AS `updated_at`, `bookmark`.`use_notify` AS `use_notify`, `bookmark`.`update_num` AS `update_num`, `bookmark`.`update_ts` AS `update_ts`, `bookmark`.`attributes_json` AS `attributes_json` FROM bookmark ORDER BY update_ts DESC, id ASC"
    return createFlow(__db, false, arrayOf("bookmark")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<BookmarkData> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkData
          val _tmpId: Int?
          if (_stmt.isNull(0)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(0).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(1)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(1)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(2)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(2)
          }
          val _tmpSeriesId: String
          // Position 3 is series_id. It is read without isNull, like the other read paths.
          _tmpSeriesId = _stmt.getText(3)
          val _tmpSeriesTitle: String?
          if (_stmt.isNull(4)) {
            _tmpSeriesTitle = null
          } else {
            _tmpSeriesTitle = _stmt.getText(4)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(5)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(5)
          }
          val _tmpUseNotify: Int?
          if (_stmt.isNull(6)) {
            _tmpUseNotify = null
          } else {
            _tmpUseNotify = _stmt.getLong(6).toInt()
          }
          val _tmpUpdateNum: Int?
          if (_stmt.isNull(7)) {
            _tmpUpdateNum = null
          } else {
            _tmpUpdateNum = _stmt.getLong(7).toInt()
          }
          val _tmpUpdateTs: Int?
          if (_stmt.isNull(8)) {
            _tmpUpdateTs = null
          } else {
            _tmpUpdateTs = _stmt.getLong(8).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(9)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(9)
          }
          // Argument order matches both the alias order and the BookmarkData constructor.
          _item = BookmarkData(_tmpId,_tmpCreatedAt,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpUpdatedAt,_tmpUseNotify,_tmpUpdateNum,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each emission holds either the first row for seriesId or null. A later insert of that series
   * triggers a new emission with the row.
   */
  public override fun getDetails(seriesId: String): Flow<BookmarkData?> {
    val _sql: String = "SELECT * FROM bookmark WHERE series_id=? LIMIT 1"
    return createFlow(__db, false, arrayOf("bookmark")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The seriesId is bound as text to the only placeholder.
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfUseNotify: Int = getColumnIndexOrThrow(_stmt, "use_notify")
        val _columnIndexOfUpdateNum: Int = getColumnIndexOrThrow(_stmt, "update_num")
        val _columnIndexOfUpdateTs: Int = getColumnIndexOrThrow(_stmt, "update_ts")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: BookmarkData?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String?
          if (_stmt.isNull(_columnIndexOfSeriesTitle)) {
            _tmpSeriesTitle = null
          } else {
            _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpUseNotify: Int?
          if (_stmt.isNull(_columnIndexOfUseNotify)) {
            _tmpUseNotify = null
          } else {
            _tmpUseNotify = _stmt.getLong(_columnIndexOfUseNotify).toInt()
          }
          val _tmpUpdateNum: Int?
          if (_stmt.isNull(_columnIndexOfUpdateNum)) {
            _tmpUpdateNum = null
          } else {
            _tmpUpdateNum = _stmt.getLong(_columnIndexOfUpdateNum).toInt()
          }
          val _tmpUpdateTs: Int?
          if (_stmt.isNull(_columnIndexOfUpdateTs)) {
            _tmpUpdateTs = null
          } else {
            _tmpUpdateTs = _stmt.getLong(_columnIndexOfUpdateTs).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          _result = BookmarkData(_tmpId,_tmpCreatedAt,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpUpdatedAt,_tmpUseNotify,_tmpUpdateNum,_tmpUpdateTs,_tmpAttributesJson)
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
   * Removes every row with this series_id, not only one. If none match, the statement simply
   * affects no rows.
   */
  public override suspend fun delete(seriesId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bookmark WHERE series_id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      // A single step runs the DELETE. Since it returns no rows, the step result is ignored, and
      // use closes the statement afterwards.
      _stmt.step()
    }
  }

  /**
   * Empties the table in one statement inside a transaction. Active flows from getList, getAll and
   * getDetails rerun and emit an empty list or null.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bookmark"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to Int or String, so no type
     * converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
