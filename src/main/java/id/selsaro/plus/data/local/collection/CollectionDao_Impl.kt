/*
 * Implements the collection DAO against a Room database. It keeps the `collection` table's rows
 * and maps them to CollectionData, plus two summary shapes, CollectionTotal and CollectionCheck.
 * Three entity adapters are built once in init and reused: insert-or-replace, delete by id, and
 * update by id. Every write runs through performSuspending with the read-only flag false and the
 * transaction flag true. Each read returns a Flow from createFlow that watches the `collection`
 * table and re-runs its query when that table changes, so any write here causes live lists to emit
 * again.
 */
package id.selsaro.plus.data.local.collection

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every field is assigned once in init and never reassigned, so one instance can serve all calls
 * on the database it was given.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CollectionDao_Impl(
  __db: RoomDatabase,
) : CollectionDao {
  /**
   * Every method runs its statements on connections from this database, through performSuspending
   * for writes and createFlow for reads.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts on a key replaces the stored row instead of
   * failing the insert.
   */
  private val __insertAdapterOfCollectionData: EntityInsertAdapter<CollectionData>

  private val __deleteAdapterOfCollectionData: EntityDeleteOrUpdateAdapter<CollectionData>

  private val __updateAdapterOfCollectionData: EntityDeleteOrUpdateAdapter<CollectionData>

  /**
   * The database is stored first, and each adapter is then built as an anonymous object that knows
   * its SQL and how to bind one entity.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCollectionData = object : EntityInsertAdapter<CollectionData>() {
      // The ten placeholders follow the column list, so the bind indices 1 to 10 below must stay
      // in this exact order.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `collection` (`id`,`name`,`series_id`,`series_title`,`series_cover_image`,`series_type`,`series_genre`,`seek`,`update_ts`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // A nullable property is bound as SQL NULL. name, seriesId and seriesTitle are bound as text
      // without a check, because they are non-null on the entity.
      override fun bind(statement: SQLiteStatement, entity: CollectionData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          // The Int is widened to Long because SQLite binds integers as 64-bit values.
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.seriesId)
        statement.bindText(4, entity.seriesTitle)
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSeriesCoverImage)
        }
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
        val _tmpSeek: Int? = entity.seek
        if (_tmpSeek == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSeek.toLong())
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
      }
    }
    // Matches rows only by id. In SQL `id = NULL` is never true, so an entity whose id is null
    // deletes nothing.
    this.__deleteAdapterOfCollectionData = object : EntityDeleteOrUpdateAdapter<CollectionData>() {
      protected override fun createQuery(): String = "DELETE FROM `collection` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollectionData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // UPDATE OR ABORT stops the statement on a constraint violation and undoes that statement's
    // changes. It has eleven placeholders: ten SET values and then the id in the WHERE clause.
    this.__updateAdapterOfCollectionData = object :
        EntityDeleteOrUpdateAdapter<CollectionData>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `collection` SET `id` = ?,`name` = ?,`series_id` = ?,`series_title` = ?,`series_cover_image` = ?,`series_type` = ?,`series_genre` = ?,`seek` = ?,`update_ts` = ?,`attributes_json` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollectionData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.seriesId)
        statement.bindText(4, entity.seriesTitle)
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSeriesCoverImage)
        }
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
        val _tmpSeek: Int? = entity.seek
        if (_tmpSeek == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSeek.toLong())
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
        // The WHERE id is read from the same entity, so the row is found by the id it writes back.
        // For id 7 the statement becomes SET id=7, ... WHERE id=7.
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
   * All given entities are inserted inside one transaction, so an exception rolls back the whole
   * batch. An empty vararg inserts nothing.
   */
  public override suspend fun insert(vararg `data`: CollectionData): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCollectionData.insert(_connection, `data`)
  }

  /**
   * handleMultiple runs the by-id delete once for each entity in the array, all within the same
   * transaction.
   */
  public override suspend fun delete(vararg `data`: CollectionData): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCollectionData.handleMultiple(_connection, `data`)
  }

  /**
   * Updates the single row whose id equals data.id. The count of changed rows is not returned.
   */
  public override suspend fun update(`data`: CollectionData): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCollectionData.handle(_connection, `data`)
  }

  /**
   * Emits every row, sorted by update_ts ascending, with id descending only as a tie-break. For
   * example, (id 1, ts 5), (id 2, ts 3) and (id 3, ts 5) come out as 2, 3, 1. SQLite sorts NULL
   * update_ts values first.
   */
  public override fun getList(): Flow<List<CollectionData>> {
    val _sql: String =
        "SELECT `collection`.`id` AS `id`, `collection`.`name` AS `name`, `collection`.`series_id` AS `series_id`, `collection`.`series_title` AS `series_title`, `collection`.`series_cover_image` AS `series_cover_image`, `collection`.`series_type` AS `series_type`, `collection`.`series_genre` AS `series_genre`, `collection`.`seek` AS `seek`, `collection`.`update_ts` AS `update_ts`, `collection`.`attributes_json` AS `attributes_json` FROM collection ORDER BY update_ts, id DESC"
    return createFlow(__db, false, arrayOf("collection")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes are fixed at 0 to 9 because the SELECT names each column in this order.
        // Changing the select list means changing these numbers.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfSeriesId: Int = 2
        val _columnIndexOfSeriesTitle: Int = 3
        val _columnIndexOfSeriesCoverImage: Int = 4
        val _columnIndexOfSeriesType: Int = 5
        val _columnIndexOfSeriesGenre: Int = 6
        val _columnIndexOfSeek: Int = 7
        val _columnIndexOfUpdateTs: Int = 8
        val _columnIndexOfAttributesJson: Int = 9
        // A new list is built for each emission, so an empty table emits an empty list.
        val _result: MutableList<CollectionData> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollectionData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // toInt keeps only the low 32 bits of the stored 64-bit value.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          // The non-null text columns are read without an isNull check, matching the non-null
          // constructor parameters.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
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
          val _tmpSeek: Int?
          if (_stmt.isNull(_columnIndexOfSeek)) {
            _tmpSeek = null
          } else {
            _tmpSeek = _stmt.getLong(_columnIndexOfSeek).toInt()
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
          // The arguments are passed by position, so their order must match CollectionData's
          // constructor parameters.
          _item = CollectionData(_tmpId,_tmpName,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesCoverImage,_tmpSeriesType,_tmpSeriesGenre,_tmpSeek,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when step or row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows whose name matches exactly, ordered by id ascending. Because the query uses
   * SELECT *, column positions are looked up by name, and getColumnIndexOrThrow throws if a column
   * is absent.
   */
  public override fun getListByName(name: String): Flow<List<CollectionData>> {
    val _sql: String = "SELECT * FROM collection WHERE name =? ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("collection")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the name in the WHERE clause, at index 1.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfSeek: Int = getColumnIndexOrThrow(_stmt, "seek")
        val _columnIndexOfUpdateTs: Int = getColumnIndexOrThrow(_stmt, "update_ts")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: MutableList<CollectionData> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollectionData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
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
          val _tmpSeek: Int?
          if (_stmt.isNull(_columnIndexOfSeek)) {
            _tmpSeek = null
          } else {
            _tmpSeek = _stmt.getLong(_columnIndexOfSeek).toInt()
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
          _item = CollectionData(_tmpId,_tmpName,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesCoverImage,_tmpSeriesType,_tmpSeriesGenre,_tmpSeek,_tmpUpdateTs,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row per distinct name. total_name counts that name's rows and total_seek sums
   * their seek values. For rows named A with seek 3, 5 and NULL, the result is total_name 3 and
   * total_seek 8. series_cover_image is not aggregated, so SQLite takes it from one of the group's
   * rows.
   */
  public override fun getListWithTotal(): Flow<List<CollectionTotal>> {
    val _sql: String =
        "SELECT name, series_cover_image, COUNT(name) AS total_name, SUM(seek) AS total_seek FROM collection GROUP BY name ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("collection")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The positions follow the SELECT list: name, series_cover_image, total_name, total_seek.
        val _columnIndexOfName: Int = 0
        val _columnIndexOfSeriesCoverImage: Int = 1
        val _columnIndexOfTotalName: Int = 2
        val _columnIndexOfTotalSeek: Int = 3
        val _result: MutableList<CollectionTotal> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollectionTotal
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(_columnIndexOfSeriesCoverImage)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(_columnIndexOfSeriesCoverImage)
          }
          val _tmpTotalName: Int?
          if (_stmt.isNull(_columnIndexOfTotalName)) {
            _tmpTotalName = null
          } else {
            _tmpTotalName = _stmt.getLong(_columnIndexOfTotalName).toInt()
          }
          val _tmpTotalSeek: Int?
          if (_stmt.isNull(_columnIndexOfTotalSeek)) {
            // SUM gives NULL when every seek in the group is NULL, and that surfaces here as a
            // null total.
            _tmpTotalSeek = null
          } else {
            _tmpTotalSeek = _stmt.getLong(_columnIndexOfTotalSeek).toInt()
          }
          _item = CollectionTotal(_tmpName,_tmpSeriesCoverImage,_tmpTotalName,_tmpTotalSeek)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each distinct name with its row count and a checked flag. The flag is 1 when the
   * subquery finds that name among the rows with the given series_id, and otherwise 0 through
   * IFNULL. For example, take A with two rows, one of them in series s1, and B with one row. With
   * seriesId s1 the result is A (2, 1) and B (1, 0), ordered by name.
   */
  public override fun getListWithChecked(seriesId: String): Flow<List<CollectionCheck>> {
    val _sql: String =
        "SELECT c.name AS name, COUNT(c.name) AS total_name, IFNULL(c2.checked, 0) AS checked FROM collection c LEFT JOIN  (SELECT name, 1 AS checked FROM collection WHERE series_id=?) AS c2 ON c2.name = c.name GROUP BY c.name ORDER BY c.name ASC"
    return createFlow(__db, false, arrayOf("collection")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder sits inside the joined subquery's series_id filter.
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfName: Int = 0
        val _columnIndexOfTotalName: Int = 1
        val _columnIndexOfChecked: Int = 2
        val _result: MutableList<CollectionCheck> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollectionCheck
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTotalName: Int?
          if (_stmt.isNull(_columnIndexOfTotalName)) {
            _tmpTotalName = null
          } else {
            _tmpTotalName = _stmt.getLong(_columnIndexOfTotalName).toInt()
          }
          val _tmpChecked: Int?
          if (_stmt.isNull(_columnIndexOfChecked)) {
            _tmpChecked = null
          } else {
            _tmpChecked = _stmt.getLong(_columnIndexOfChecked).toInt()
          }
          _item = CollectionCheck(_tmpName,_tmpTotalName,_tmpChecked)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Renames every row whose name equals the old name. The new name binds to index 1 (SET) and the
   * old name to index 2 (WHERE), so swapping them would reverse the rename. When no row matches,
   * nothing changes and no error is raised.
   */
  public override suspend fun updateName(name: String, updatedName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE collection SET name=? WHERE name =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, updatedName)
      _argIndex = 2
      _stmt.bindText(_argIndex, name)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets seek to 0 on every row with the given name and returns how many rows the UPDATE changed,
   * which is 0 when none match.
   */
  public override suspend fun resetSeek(name: String): Int = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "UPDATE collection SET seek=0 WHERE name =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _stmt.step()
      // getTotalChangedRows reads the change count from this same connection right after the
      // UPDATE, before any other statement can run on it.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row in the table. Any Flow from this DAO then re-emits, with an empty list for
   * the row queries.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM collection"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes all rows carrying this exact name, whatever their series.
   */
  public override suspend fun clearByName(name: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM collection WHERE name =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row for the series, whatever the name.
   */
  public override suspend fun clearBySeriesId(seriesId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM collection WHERE series_id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built before the transaction because the number of placeholders depends on the list
   * size. Three names give `name IN (?,?,?)`.
   */
  public override suspend fun clearBySeriesIdAndNameList(seriesId: String, nameList: List<String>):
      Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM collection WHERE series_id=? AND name IN (")
    val _inputSize: Int = nameList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // seriesId takes index 1, and the names then fill indexes 2 to size+1 in list order. With
        // three names these are 2, 3 and 4.
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        for (_item: String in nameList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Returns the number of rows the DELETE removed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list of required converters is empty because every column maps straight to a String or
   * Int.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
