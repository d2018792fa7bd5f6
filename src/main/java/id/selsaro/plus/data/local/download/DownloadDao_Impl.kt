/*
 * Maps DownloadData objects to and from rows of the SQLite table download through Room, and also
 * builds DownloadGroupData summaries per series. Writes go through three adapters that init
 * creates once and reuses: one inserts or replaces, one deletes by id, and one rewrites every
 * column by id. Reads take three forms: Flows from createFlow that rerun their query whenever Room
 * reports a write to download, one blocking read-only lookup by id, and suspend or blocking writes
 * that run inside a write transaction. Each method prepares its own statement and closes it in a
 * finally block, so no statement outlives the call. Rows are read by fixed position where the
 * SELECT lists its columns explicitly, and by looked-up name where it uses SELECT *.
 */
package id.selsaro.plus.data.local.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * DAO bound to a single RoomDatabase. The SQL texts, the bind positions and the fixed-index
 * readers all follow the thirteen-column order of download, so any change to the column set must
 * be carried through each of them.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DownloadDao_Impl(
  __db: RoomDatabase,
) : DownloadDao {
  /**
   * Database handed to performSuspending, performBlocking or createFlow in every method; those
   * helpers supply the connection, so this class holds no connection between calls.
   */
  private val __db: RoomDatabase

  /**
   * Its bind step fills thirteen placeholders in the same order as the column list in its INSERT
   * text.
   */
  private val __insertAdapterOfDownloadData: EntityInsertAdapter<DownloadData>

  /**
   * Matches rows by id only, so every other property of the passed DownloadData has no effect on
   * what is deleted.
   */
  private val __deleteAdapterOfDownloadData: EntityDeleteOrUpdateAdapter<DownloadData>

  /**
   * Rewrites all thirteen columns of the row whose id matches, including id itself, which is bound
   * to the same value the WHERE clause uses.
   */
  private val __updateAdapterOfDownloadData: EntityDeleteOrUpdateAdapter<DownloadData>

  init {
    // Set before the adapters are built; every public method below reads this handle.
    this.__db = __db
    // Each anonymous subclass supplies only the SQL text and the bind step, and the base adapter
    // prepares and runs the statement for each entity it is given.
    this.__insertAdapterOfDownloadData = object : EntityInsertAdapter<DownloadData>() {
      // With OR REPLACE, a row that collides on a unique or primary key constraint is removed and
      // this row is inserted in its place, so the insert does not fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `download` (`id`,`chapter_id`,`chapter_name`,`images_json`,`max`,`progress`,`series_cover_image`,`series_id`,`series_title`,`series_type`,`series_genre`,`state`,`attributes_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder n receives the nth column of the INSERT list. Nullable properties are bound
      // with bindNull when absent, while chapterId, seriesId, seriesTitle, max and progress are
      // non-null and are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadData) {
        val _tmpId: Int? = entity.id
        // An absent id reaches SQLite as NULL rather than as 0; a present id is widened to Long,
        // so id 7 is bound as 7L.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.chapterId)
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpChapterName)
        }
        val _tmpImagesJson: String? = entity.imagesJson
        if (_tmpImagesJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImagesJson)
        }
        // max and progress are Int properties widened to Long for bindLong, so every Int value
        // fits without loss.
        statement.bindLong(5, entity.max.toLong())
        statement.bindLong(6, entity.progress.toLong())
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSeriesCoverImage)
        }
        statement.bindText(8, entity.seriesId)
        statement.bindText(9, entity.seriesTitle)
        val _tmpSeriesType: String? = entity.seriesType
        if (_tmpSeriesType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSeriesType)
        }
        val _tmpSeriesGenre: String? = entity.seriesGenre
        if (_tmpSeriesGenre == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSeriesGenre)
        }
        // Unlike max and progress, state may be null; such a row stores NULL, which none of the
        // state comparisons in the queries below will ever match.
        val _tmpState: Int? = entity.state
        if (_tmpState == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpState.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAttributesJson)
        }
      }
    }
    this.__deleteAdapterOfDownloadData = object : EntityDeleteOrUpdateAdapter<DownloadData>() {
      // Compares with = against the bound id. An entity whose id is null binds NULL, and because
      // NULL = NULL is not true in SQL, that call deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `download` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // With OR ABORT, a constraint violation aborts this statement, undoes its changes and raises
    // an error, which then leaves the surrounding transaction block without committing.
    this.__updateAdapterOfDownloadData = object : EntityDeleteOrUpdateAdapter<DownloadData>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `download` SET `id` = ?,`chapter_id` = ?,`chapter_name` = ?,`images_json` = ?,`max` = ?,`progress` = ?,`series_cover_image` = ?,`series_id` = ?,`series_title` = ?,`series_type` = ?,`series_genre` = ?,`state` = ?,`attributes_json` = ? WHERE `id` = ?"

      // Placeholders 1 to 13 follow the SET list and placeholder 14 is the WHERE id. Both read
      // entity.id, so an entity with id 5 binds 5 at position 1 and again at 14.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.chapterId)
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpChapterName)
        }
        val _tmpImagesJson: String? = entity.imagesJson
        if (_tmpImagesJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImagesJson)
        }
        statement.bindLong(5, entity.max.toLong())
        statement.bindLong(6, entity.progress.toLong())
        val _tmpSeriesCoverImage: String? = entity.seriesCoverImage
        if (_tmpSeriesCoverImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSeriesCoverImage)
        }
        statement.bindText(8, entity.seriesId)
        statement.bindText(9, entity.seriesTitle)
        val _tmpSeriesType: String? = entity.seriesType
        if (_tmpSeriesType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSeriesType)
        }
        val _tmpSeriesGenre: String? = entity.seriesGenre
        if (_tmpSeriesGenre == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSeriesGenre)
        }
        val _tmpState: Int? = entity.state
        if (_tmpState == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpState.toLong())
        }
        val _tmpAttributesJson: String? = entity.attributesJson
        if (_tmpAttributesJson == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAttributesJson)
        }
        // Second read of id, for the WHERE clause. A null id binds NULL here, the WHERE then
        // matches no row, and the update changes nothing.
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
   * Runs in a read-write transaction: false means not read-only and true asks for a transaction,
   * so inserting several entities is all-or-nothing. Returns one row id per argument, in argument
   * order, and an empty call returns an empty list.
   */
  public override suspend fun insert(vararg `data`: DownloadData): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadData.insertAndReturnIdsList(_connection, data)
  }

  /**
   * Runs the DELETE once per entity inside one transaction. Entities are matched by id alone, and
   * one without a matching row is passed over without error.
   */
  public override suspend fun delete(vararg `data`: DownloadData): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDownloadData.handleMultiple(_connection, data)
  }

  /**
   * Suspending form of the update: every entity is updated in turn inside a single write
   * transaction, using the same adapter as updateDirect.
   */
  public override suspend fun update(vararg `data`: DownloadData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDownloadData.handleMultiple(_connection, data)
  }

  /**
   * Blocking counterpart of update. performBlocking runs the same transaction on the calling
   * thread and returns only after it finishes, for callers outside a coroutine.
   */
  public override fun updateDirect(vararg `data`: DownloadData): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDownloadData.handleMultiple(_connection, data)
  }

  /**
   * Emits all download rows, newest id first. It emits again with a fresh list after every write
   * Room sees on download, and an empty table yields an empty list rather than no emission.
   */
  public override fun getList(): Flow<List<DownloadData>> {
    // The explicit aliases fix the result columns at positions 0 to 12, so the reads below use
    // constant indexes instead of name lookups; reordering this list means renumbering every read
    // in this method.
    val _sql: String = "SELECT `download`.`id` AS `id`, `download`.`chapter_id` AS `chapter_id`, `download`.`chapter_name` AS `chapter_name`, `download`.`images_json` AS `images_json`, `download`.`max` AS `max`, `download`.`progress` AS `progress`, `download`.`series_cover_image` AS `series_cover_image`, `download`.`series_id` AS `series_id`, `download`.`series_title` AS `series_title`, `download`.`series_type` AS `series_type`, `download`.`series_genre` AS `series_genre`, `download`.`state` AS `state`, `download`.`attributes_json` AS `attributes_json` FROM download ORDER BY id DESC"
    // false keeps the query outside a transaction, and arrayOf("download") names the table whose
    // invalidation triggers a re-query.
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the statement even when mapping a row throws, for example on an unexpected
      // column type.
      try {
        val _result: MutableList<DownloadData> = mutableListOf()
        // step returns true while a row is available, so the loop visits each result row once and
        // ends after the last one.
        while (_stmt.step()) {
          val _item: DownloadData
          val _tmpId: Int?
          if (_stmt.isNull(0)) {
            _tmpId = null
          } else {
            // toInt keeps the low 32 bits of the stored Long, so a stored 4294967297 reads back as
            // 1.
            _tmpId = _stmt.getLong(0).toInt()
          }
          val _tmpChapterId: String
          // Read without an isNull check, to match the non-null String type of chapterId; the
          // mapping relies on this column holding text in every row.
          _tmpChapterId = _stmt.getText(1)
          val _tmpChapterName: String?
          if (_stmt.isNull(2)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(2)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(3)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(3)
          }
          val _tmpMax: Int
          // max and progress also skip the null check, since the adapters in this class always
          // bind them from non-null Ints.
          _tmpMax = _stmt.getLong(4).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(5).toInt()
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(6)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(6)
          }
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(7)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(8)
          val _tmpSeriesType: String?
          if (_stmt.isNull(9)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(9)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(10)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(10)
          }
          val _tmpState: Int?
          if (_stmt.isNull(11)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(11).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(12)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(12)
          }
          // The constructor arguments are positional, in the same order as the SELECT columns. A
          // change to the parameter order of DownloadData must be mirrored here and in every other
          // mapping block.
          _item = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
          _result.add(_item)
        }
        // As the last expression of the try block, the list becomes the lambda's result and
        // therefore the Flow's next emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has the same ordering and re-query behaviour as getList, but only for rows whose series_id
   * equals the argument; a series with no rows emits an empty list.
   */
  public override fun getSeriesList(seriesId: String): Flow<List<DownloadData>> {
    // SELECT * leaves the column order to the table definition, so the indexes below are resolved
    // by name rather than assumed.
    val _sql: String = "SELECT * FROM download WHERE series_id=? ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The binding is done inside the Flow block, so each re-query binds the same seriesId
        // captured when the method was called.
        _stmt.bindText(_argIndex, seriesId)
        // getColumnIndexOrThrow throws when the named column is absent from the result, so a
        // missing column fails before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfImagesJson: Int = getColumnIndexOrThrow(_stmt, "images_json")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: MutableList<DownloadData> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(_columnIndexOfImagesJson)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(_columnIndexOfImagesJson)
          }
          val _tmpMax: Int
          _tmpMax = _stmt.getLong(_columnIndexOfMax).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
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
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          // Same mapping as getList, except that it uses the looked-up indexes instead of fixed
          // positions.
          _item = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed here even when a name lookup above threw.
        _stmt.close()
      }
    }
  }

  /**
   * Filters by series and by state, newest id first, and re-queries on every change to download.
   */
  public override fun getSeriesListByState(seriesId: String, state: String): Flow<List<DownloadData>> {
    val _sql: String = "SELECT * FROM download WHERE series_id=? AND state=? ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is series_id and placeholder 2 is state, following their order in the
        // WHERE clause; state is bound as text.
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, state)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfImagesJson: Int = getColumnIndexOrThrow(_stmt, "images_json")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: MutableList<DownloadData> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(_columnIndexOfImagesJson)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(_columnIndexOfImagesJson)
          }
          val _tmpMax: Int
          _tmpMax = _stmt.getLong(_columnIndexOfMax).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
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
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          _item = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits one summary per distinct series_id, recomputed after every change to download; an empty
   * table emits an empty list.
   */
  public override fun getGroupBySeriesList(): Flow<List<DownloadGroupData>> {
    // COUNT counts the rows of the group with a non-null series_id, and each SUM of CASE adds 1
    // for each row whose state equals the given number. Example: a group with states 4, 3, 3, 0
    // and NULL gives total 5, wait 1, doing 2 and finish 1, because a NULL state matches no WHEN.
    // SQLite takes series_title and the other non-aggregated columns from one row of the group.
    val _sql: String = "SELECT series_id, series_title, series_cover_image, series_type, series_genre, COUNT(series_id) AS total_amount, SUM(CASE WHEN state = 4 THEN 1 ELSE 0 END) AS wait_amount, SUM(CASE WHEN state = 3 THEN 1 ELSE 0 END) AS doing_amount, SUM(CASE WHEN state = 0 THEN 1 ELSE 0 END) AS finish_amount FROM download GROUP BY series_id"
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<DownloadGroupData> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadGroupData
          val _tmpSeriesId: String
          // Reads by position 0 to 8 in SELECT order. series_id and series_title are read as
          // non-null Strings.
          _tmpSeriesId = _stmt.getText(0)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(1)
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(2)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(2)
          }
          val _tmpSeriesType: String?
          if (_stmt.isNull(3)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(3)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(4)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(4)
          }
          val _tmpTotalAmount: Int
          // The four counts arrive as Long and are narrowed to Int. Every group has at least one
          // row, so the SUMs are never NULL and need no null check.
          _tmpTotalAmount = _stmt.getLong(5).toInt()
          val _tmpWaitAmount: Int
          _tmpWaitAmount = _stmt.getLong(6).toInt()
          val _tmpDoingAmount: Int
          _tmpDoingAmount = _stmt.getLong(7).toInt()
          val _tmpFinishAmount: Int
          _tmpFinishAmount = _stmt.getLong(8).toInt()
          // DownloadGroupData receives the same nine values in SELECT order.
          _item = DownloadGroupData(_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesCoverImage,_tmpSeriesType,_tmpSeriesGenre,_tmpTotalAmount,_tmpWaitAmount,_tmpDoingAmount,_tmpFinishAmount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Synchronous lookup: performBlocking with true (read-only) and false (no transaction) returns
   * on the calling thread and does not track changes.
   */
  public override fun getById(id: Int): DownloadData? {
    // LIMIT 1 lets SQLite stop after the first match, and the code below steps only once in any
    // case.
    val _sql: String = "SELECT * FROM download WHERE id=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfImagesJson: Int = getColumnIndexOrThrow(_stmt, "images_json")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        val _result: DownloadData?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(_columnIndexOfImagesJson)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(_columnIndexOfImagesJson)
          }
          val _tmpMax: Int
          _tmpMax = _stmt.getLong(_columnIndexOfMax).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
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
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          _result = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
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
   * Emits the first row that matches both seriesId and chapterId, or null when none does. It emits
   * again after each change to download, so a row that gets deleted turns the next emission into
   * null.
   */
  public override fun getDetails(seriesId: String, chapterId: String): Flow<DownloadData?> {
    // There is no ORDER BY, so when several rows share the same series_id and chapter_id, SQLite
    // decides which one LIMIT 1 returns.
    val _sql: String = "SELECT * FROM download WHERE series_id=? AND chapter_id=? LIMIT 1"
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        // Placeholder 2 is chapter_id, the second condition in the WHERE clause.
        _stmt.bindText(_argIndex, chapterId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapter_name")
        val _columnIndexOfImagesJson: Int = getColumnIndexOrThrow(_stmt, "images_json")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfSeriesCoverImage: Int = getColumnIndexOrThrow(_stmt, "series_cover_image")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _columnIndexOfSeriesType: Int = getColumnIndexOrThrow(_stmt, "series_type")
        val _columnIndexOfSeriesGenre: Int = getColumnIndexOrThrow(_stmt, "series_genre")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttributesJson: Int = getColumnIndexOrThrow(_stmt, "attributes_json")
        // Set to either the mapped row or null, decided by a single step as in getById.
        val _result: DownloadData?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
          val _tmpChapterName: String?
          if (_stmt.isNull(_columnIndexOfChapterName)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(_columnIndexOfImagesJson)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(_columnIndexOfImagesJson)
          }
          val _tmpMax: Int
          _tmpMax = _stmt.getLong(_columnIndexOfMax).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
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
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(_columnIndexOfAttributesJson)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(_columnIndexOfAttributesJson)
          }
          _result = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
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
   * Emits the row with state 3 that has the highest id, or null when no row has that state. Its
   * positions are fixed by the explicit column list, as in getList.
   */
  public override fun getInRun(): Flow<DownloadData?> {
    val _sql: String = "SELECT `download`.`id` AS `id`, `download`.`chapter_id` AS `chapter_id`, `download`.`chapter_name` AS `chapter_name`, `download`.`images_json` AS `images_json`, `download`.`max` AS `max`, `download`.`progress` AS `progress`, `download`.`series_cover_image` AS `series_cover_image`, `download`.`series_id` AS `series_id`, `download`.`series_title` AS `series_title`, `download`.`series_type` AS `series_type`, `download`.`series_genre` AS `series_genre`, `download`.`state` AS `state`, `download`.`attributes_json` AS `attributes_json` FROM download WHERE state=3 ORDER BY id DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: DownloadData?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(0)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(0).toInt()
          }
          val _tmpChapterId: String
          _tmpChapterId = _stmt.getText(1)
          val _tmpChapterName: String?
          if (_stmt.isNull(2)) {
            _tmpChapterName = null
          } else {
            _tmpChapterName = _stmt.getText(2)
          }
          val _tmpImagesJson: String?
          if (_stmt.isNull(3)) {
            _tmpImagesJson = null
          } else {
            _tmpImagesJson = _stmt.getText(3)
          }
          val _tmpMax: Int
          _tmpMax = _stmt.getLong(4).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(5).toInt()
          val _tmpSeriesCoverImage: String?
          if (_stmt.isNull(6)) {
            _tmpSeriesCoverImage = null
          } else {
            _tmpSeriesCoverImage = _stmt.getText(6)
          }
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(7)
          val _tmpSeriesTitle: String
          _tmpSeriesTitle = _stmt.getText(8)
          val _tmpSeriesType: String?
          if (_stmt.isNull(9)) {
            _tmpSeriesType = null
          } else {
            _tmpSeriesType = _stmt.getText(9)
          }
          val _tmpSeriesGenre: String?
          if (_stmt.isNull(10)) {
            _tmpSeriesGenre = null
          } else {
            _tmpSeriesGenre = _stmt.getText(10)
          }
          val _tmpState: Int?
          if (_stmt.isNull(11)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(11).toInt()
          }
          val _tmpAttributesJson: String?
          if (_stmt.isNull(12)) {
            _tmpAttributesJson = null
          } else {
            _tmpAttributesJson = _stmt.getText(12)
          }
          _result = DownloadData(_tmpId,_tmpChapterId,_tmpChapterName,_tmpImagesJson,_tmpMax,_tmpProgress,_tmpSeriesCoverImage,_tmpSeriesId,_tmpSeriesTitle,_tmpSeriesType,_tmpSeriesGenre,_tmpState,_tmpAttributesJson)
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
   * Deletes every row of one series in a single write transaction; a seriesId that matches nothing
   * deletes nothing and raises no error.
   */
  public override suspend fun deleteSeries(seriesId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM download WHERE series_id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      // A DELETE returns no rows, so one step runs it to completion; the step result is not used.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets state to 1 on every row whose state is neither 0 nor 6. A row with a NULL state stays as
   * it is, because NULL NOT IN (0, 6) is NULL, not true. Example: rows with states 3, 4, 0, 6 and
   * 1 end as 1, 1, 0, 6 and 1.
   */
  public override suspend fun pauseUnfinished(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE download SET state=1 WHERE state NOT IN (0, 6)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the table in one transaction. Any live Flow from the methods above then re-queries and
   * emits an empty list or null.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM download"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every column here maps
   * directly to Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
