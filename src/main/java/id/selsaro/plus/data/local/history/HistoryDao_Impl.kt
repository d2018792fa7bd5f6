/*
 * Implements HistoryDao on a Room database by running fixed SQL against the history table. Writes
 * go through three adapters built once in init. Insert binds all thirteen columns, delete binds
 * only id, and update binds all thirteen columns and then id again for its WHERE clause. Each
 * write runs as a suspending call on a writable connection inside a transaction. Each read returns
 * a Flow that re-runs its query whenever the history table is invalidated, and rebuilds each row
 * into a HistoryData from the same thirteen columns, in the order its constructor takes them.
 */
package id.selsaro.plus.data.local.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
)
/**
 * Takes the database that every statement runs on; the constructor parameter shadows the field of
 * the same name, and init copies it into that field.
 */
public class HistoryDao_Impl(
    __db: RoomDatabase,
) : HistoryDao {
  /**
   * Database handle shared by all reads and writes; it is passed to every performSuspending and
   * createFlow call below.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insert call; it holds the INSERT OR REPLACE text and the
   * binding of all thirteen columns.
   */
  private val __insertAdapterOfHistoryData: EntityInsertAdapter<HistoryData>

  /**
   * Deletes by id alone, so the other twelve fields of a passed entity play no part in which row
   * is removed.
   */
  private val __deleteAdapterOfHistoryData: EntityDeleteOrUpdateAdapter<HistoryData>

  /**
   * Updates by id; its statement takes fourteen parameters, and the last one is the id again, for
   * the WHERE clause.
   */
  private val __updateAdapterOfHistoryData: EntityDeleteOrUpdateAdapter<HistoryData>
  /**
   * Builds the three write adapters once. Each holds its SQL and a bind routine, so the write
   * methods only hand them a connection and the entities.
   */
  init {
    this.__db = __db
    // With OR REPLACE, when a new row would break a uniqueness constraint, SQLite deletes the
    // existing conflicting row and inserts the new one instead of failing. Inserting an entity
    // whose key already exists therefore overwrites that row.
    this.__insertAdapterOfHistoryData = object : EntityInsertAdapter<HistoryData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `history` (`id`,`chapter_marker_data_json`,`series_cover_image`,`series_id`,`series_title`,`series_type`,`series_genre`,`chapter_id`,`chapter_name`,`page_total`,`page_last_view`,`update_ts`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 13 must match the column list in createQuery; reordering either
      // side writes values into the wrong columns. Nullable fields get bindNull when absent.
      // seriesId, seriesTitle and chapterId are non-null in Kotlin and are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: HistoryData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpChapterMarkerDataJson: String? = entity.chapterMarkerDataJson
        if (_tmpChapterMarkerDataJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpChapterMarkerDataJson)
        }
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSeriesCoverImage)
        }
        statement.bindText(4, entity.seriesId)
        statement.bindText(5, entity.seriesTitle)
        val _tmpSeriesType: String? = entity.seriesType
        if (_tmpSeriesType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSeriesType)
        }
        val _tmpSeriesGenre: String? = entity.seriesGenre
        if (_tmpSeriesGenre == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSeriesGenre)
        }
        statement.bindText(8, entity.chapterId)
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpChapterName)
        }
        val _tmpPageTotal: Int? = entity.pageTotal
        if (_tmpPageTotal == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPageTotal.toLong())
        }
        val _tmpPageLastView: Int? = entity.pageLastView
        if (_tmpPageLastView == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPageLastView.toLong())
        }
        // updateTs is an Int widened to a long for binding; the readers below narrow it back with
        // toInt.
        val _tmpUpdateTs: Int? = entity.updateTs
        if (_tmpUpdateTs == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUpdateTs.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAttributesJson)
        }
      }
    }
    this.__deleteAdapterOfHistoryData = object : EntityDeleteOrUpdateAdapter<HistoryData>() {
      // A null id binds NULL. Since id = NULL is never true in SQL, deleting such an entity
      // removes no row rather than raising an error.
      protected override fun createQuery(): String = "DELETE FROM `history` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__updateAdapterOfHistoryData = object : EntityDeleteOrUpdateAdapter<HistoryData>() {
      // With OR ABORT, a constraint violation aborts this statement, undoes its changes and raises
      // an error, instead of replacing or ignoring the conflicting row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `history` SET `id` = ?,`chapter_marker_data_json` = ?,`series_cover_image` = ?,`series_id` = ?,`series_title` = ?,`series_type` = ?,`series_genre` = ?,`chapter_id` = ?,`chapter_name` = ?,`page_total` = ?,`page_last_view` = ?,`update_ts` = ?,`attributes_json` = ? WHERE `id` = ?"

      // The SET clause writes every column from the entity, including id itself. For an entity
      // with id 7, positions 1 and 14 both get 7, so the row with id 7 is rewritten and keeps id
      // 7.
      protected override fun bind(statement: SQLiteStatement, entity: HistoryData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpChapterMarkerDataJson: String? = entity.chapterMarkerDataJson
        if (_tmpChapterMarkerDataJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpChapterMarkerDataJson)
        }
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSeriesCoverImage)
        }
        statement.bindText(4, entity.seriesId)
        statement.bindText(5, entity.seriesTitle)
        val _tmpSeriesType: String? = entity.seriesType
        if (_tmpSeriesType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSeriesType)
        }
        val _tmpSeriesGenre: String? = entity.seriesGenre
        if (_tmpSeriesGenre == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSeriesGenre)
        }
        statement.bindText(8, entity.chapterId)
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpChapterName)
        }
        val _tmpPageTotal: Int? = entity.pageTotal
        if (_tmpPageTotal == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPageTotal.toLong())
        }
        val _tmpPageLastView: Int? = entity.pageLastView
        if (_tmpPageLastView == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPageLastView.toLong())
        }
        val _tmpUpdateTs: Int? = entity.updateTs
        if (_tmpUpdateTs == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUpdateTs.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAttributesJson)
        }
        // Binds the WHERE id from the same entity as position 1, so update cannot move a row to a
        // new id. Changing id on the entity only makes the WHERE look for the new id, and a null
        // id matches no row.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpId_1.toLong())
        }
      }
    }
  }

  /**
   * performSuspending with false and then true runs the block on a writable connection inside a
   * transaction. A vararg insert of several entities therefore stores all of them, or none if one
   * fails.
   */
  public override suspend fun insert(vararg data: HistoryData): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfHistoryData.insert(_connection, data)
  }

  /**
   * handleMultiple runs the id-only DELETE once per entity within the one transaction; an entity
   * with no matching row affects zero rows and raises no error.
   */
  public override suspend fun delete(vararg data: HistoryData): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfHistoryData.handleMultiple(_connection, data)
  }

  /**
   * If no row has the entity's id, the statement affects zero rows, the table stays unchanged and
   * no error is raised.
   */
  public override suspend fun update(data: HistoryData): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfHistoryData.handle(_connection, data)
  }

  /**
   * Callers of the interface get its default arguments, so this override always receives concrete
   * limit and offset values.
   */
  public override fun getList(limit: Int, offset: Int): Flow<List<HistoryData>> {
    val _sql: String = "SELECT * FROM history ORDER BY update_ts DESC, id DESC LIMIT ? OFFSET ?"
    // createFlow runs the block once on collection, then again each time a write touches the
    // history table, and emits a fresh list each time; the false argument runs the query outside a
    // transaction.
    return createFlow(__db, false, arrayOf("history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both values are bound as 64-bit integers. In SQLite a negative LIMIT removes the limit.
        // With 20 rows and the default limit, offset 15 returns five rows and offset 30 returns an
        // empty list.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        // SELECT * gives no fixed column order, so each index is looked up by name. A missing
        // column throws here, before any row is read, and the finally block still closes the
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterMarkerDataJson: Int = getColumnIndexOrThrow(_stmt,
            "chapter_marker_data_json")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfPageTotal: Int = getColumnIndexOrThrow(_stmt, "page_total")
        val _columnIndexOfPageLastView: Int = getColumnIndexOrThrow(_stmt, "page_last_view")
        val _columnIndexOfUpdateTs: Int = getColumnIndexOrThrow(_stmt, "update_ts")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        // Starts empty, so an empty table emits an empty list, never null.
        val _result: MutableList<HistoryData> = mutableListOf()
        // Each step moves to the next row in ORDER BY order and returns false after the last one,
        // so the list keeps the query's ordering.
        while (_stmt.step()) {
          val _item: HistoryData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Integer columns are read as longs and narrowed to Int to fit the entity's fields.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterMarkerDataJson: String?
          if (_stmt.isNull(_columnIndexOfChapterMarkerDataJson)) {
            _tmpChapterMarkerDataJson = null
          } else {
            _tmpChapterMarkerDataJson = _stmt.getText(_columnIndexOfChapterMarkerDataJson)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          // seriesId, seriesTitle and chapterId are read without a null check, matching their
          // non-null Kotlin types. Every nullable column is checked with isNull first, because
          // getText and getLong cannot return null.
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpSeriesType: String?
          if (_stmt.isNull(_columnIndexOfSeriesType)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(_columnIndexOfSeriesType)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(_columnIndexOfSeriesGenre)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(_columnIndexOfSeriesGenre)
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpPageTotal: Int?
          if (_stmt.isNull(_columnIndexOfPageTotal)) {
            _tmpPageTotal = null
          } else {
            _tmpPageTotal = _stmt.getLong(_columnIndexOfPageTotal).toInt()
          }
          val _tmpPageLastView: Int?
          if (_stmt.isNull(_columnIndexOfPageLastView)) {
            _tmpPageLastView = null
          } else {
            _tmpPageLastView = _stmt.getLong(_columnIndexOfPageLastView).toInt()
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
          // Arguments follow the constructor's positional order, which is also the table's column
          // order. Swapping two adjacent String arguments here would still compile but would put
          // values into the wrong fields.
          _item = HistoryData(_tmpId,_tmpChapterMarkerDataJson,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpChapterId,_tmpChapterName,_tmpPageTotal,_tmpPageLastView,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        // This list is the block's last expression, so it is what the Flow emits for this run.
        _result
      } finally {
        // Closing in finally releases the prepared statement whether the mapping finished or
        // threw; each re-run of the block prepares a new one.
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getList, this sorts ascending on update_ts, oldest first, and uses id descending only
   * among equal timestamps. Rows with ids 1 and 2 at update_ts 100 and id 3 at update_ts 50 come
   * out as 3, 2, 1. SQLite places null update_ts values first in ascending order, and there is no
   * limit, so every row is emitted each time.
   */
  public override fun getAll(): Flow<List<HistoryData>> {
    // Each column is aliased to its own name in a fixed order, which is why the indices below can
    // be constants instead of lookups.
    val _sql: String =
        "SELECT `history`.`id` AS `id`, `history`.`chapter_marker_data_json` AS `chapter_marker_data_json`, `history`.`series_cover_image` AS `series_cover_image`, `history`.`series_id` AS `series_id`, `history`.`series_title` AS `series_title`, `history`.`series_type` AS `series_type`, `history`.`series_genre` AS `series_genre`, `history`.`chapter_id` AS `chapter_id`, `history`.`chapter_name` AS `chapter_name`, `history`.`page_total` AS `page_total`, `history`.`page_last_view` AS `page_last_view`, `history`.`update_ts` AS `update_ts`, `history`.`attributes_json` AS `attributes_json` FROM history ORDER BY update_ts, id DESC"
    return createFlow(__db, false, arrayOf("history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These constants are positions in the select list above, 0 to 12; adding or reordering a
        // column there means shifting them to match.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfChapterMarkerDataJson: Int = 1
        val _columnIndexOfSeriesCoverImage: Int = 2
        val _columnIndexOfSeriesId: Int = 3
        val _columnIndexOfSeriesTitle: Int = 4
        val _columnIndexOfSeriesType: Int = 5
        val _columnIndexOfSeriesGenre: Int = 6
        val _columnIndexOfChapterId: Int = 7
        val _columnIndexOfChapterName: Int = 8
        val _columnIndexOfPageTotal: Int = 9
        val _columnIndexOfPageLastView: Int = 10
        val _columnIndexOfUpdateTs: Int = 11
        val _columnIndexOfAttributesJson: Int = 12
        val _result: MutableList<HistoryData> = mutableListOf()
        while (_stmt.step()) {
          val _item: HistoryData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterMarkerDataJson: String?
          if (_stmt.isNull(_columnIndexOfChapterMarkerDataJson)) {
            _tmpChapterMarkerDataJson = null
          } else {
            _tmpChapterMarkerDataJson = _stmt.getText(_columnIndexOfChapterMarkerDataJson)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpSeriesType: String?
          if (_stmt.isNull(_columnIndexOfSeriesType)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(_columnIndexOfSeriesType)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(_columnIndexOfSeriesGenre)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(_columnIndexOfSeriesGenre)
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpPageTotal: Int?
          if (_stmt.isNull(_columnIndexOfPageTotal)) {
            _tmpPageTotal = null
          } else {
            _tmpPageTotal = _stmt.getLong(_columnIndexOfPageTotal).toInt()
          }
          val _tmpPageLastView: Int?
          if (_stmt.isNull(_columnIndexOfPageLastView)) {
            _tmpPageLastView = null
          } else {
            _tmpPageLastView = _stmt.getLong(_columnIndexOfPageLastView).toInt()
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
          _item = HistoryData(_tmpId,_tmpChapterMarkerDataJson,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpChapterId,_tmpChapterName,_tmpPageTotal,_tmpPageLastView,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits at most one row for the series, or null when it has none. The query has no ORDER BY, so
   * if several rows share the series_id, which one SQLite returns is not defined.
   */
  public override fun getDetails(seriesId: String): Flow<HistoryData?> {
    val _sql: String = "SELECT * FROM history WHERE series_id=? LIMIT 1"
    return createFlow(__db, false, arrayOf("history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only parameter. It is bound as text, so seriesId never needs quoting or escaping
        // inside the SQL.
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterMarkerDataJson: Int = getColumnIndexOrThrow(_stmt,
            "chapter_marker_data_json")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfPageTotal: Int = getColumnIndexOrThrow(_stmt, "page_total")
        val _columnIndexOfPageLastView: Int = getColumnIndexOrThrow(_stmt, "page_last_view")
        val _columnIndexOfUpdateTs: Int = getColumnIndexOrThrow(_stmt, "update_ts")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        // A single step instead of a loop is enough, because LIMIT 1 allows at most one row.
        val _result: HistoryData?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterMarkerDataJson: String?
          if (_stmt.isNull(_columnIndexOfChapterMarkerDataJson)) {
            _tmpChapterMarkerDataJson = null
          } else {
            _tmpChapterMarkerDataJson = _stmt.getText(_columnIndexOfChapterMarkerDataJson)
          }
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpSeriesType: String?
          if (_stmt.isNull(_columnIndexOfSeriesType)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(_columnIndexOfSeriesType)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(_columnIndexOfSeriesGenre)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(_columnIndexOfSeriesGenre)
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpPageTotal: Int?
          if (_stmt.isNull(_columnIndexOfPageTotal)) {
            _tmpPageTotal = null
          } else {
            _tmpPageTotal = _stmt.getLong(_columnIndexOfPageTotal).toInt()
          }
          val _tmpPageLastView: Int?
          if (_stmt.isNull(_columnIndexOfPageLastView)) {
            _tmpPageLastView = null
          } else {
            _tmpPageLastView = _stmt.getLong(_columnIndexOfPageLastView).toInt()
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
          _result = HistoryData(_tmpId,_tmpChapterMarkerDataJson,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpChapterId,_tmpChapterName,_tmpPageTotal,_tmpPageLastView,_tmpUpdateTs,_tmpAttributesJson)
        } else {
          // With no row for the series, the Flow emits null, and it emits a HistoryData later if a
          // write adds a matching row.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, like the other writes, and deletes every
   * row. Each open Flow from this DAO then re-emits: getList and getAll with empty lists,
   * getDetails with null.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM history"
    // use closes the statement after its single step, even if the step throws; one step is enough
    // because a DELETE returns no rows.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field maps directly to a text or integer column, so this
     * DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
