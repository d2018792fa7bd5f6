package id.selsaro.plus.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountDao_Impl
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkDao_Impl
import id.selsaro.plus.data.local.collection.CollectionDao
import id.selsaro.plus.data.local.collection.CollectionDao_Impl
import id.selsaro.plus.data.local.download.DownloadDao
import id.selsaro.plus.data.local.download.DownloadDao_Impl
import id.selsaro.plus.data.local.history.HistoryDao
import id.selsaro.plus.data.local.history.HistoryDao_Impl
import id.selsaro.plus.data.local.notification.NotificationDao
import id.selsaro.plus.data.local.notification.NotificationDao_Impl

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AppDatabase_Impl : AppDatabase() {
  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }

  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _collectionDao: Lazy<CollectionDao> = lazy {
    CollectionDao_Impl(this)
  }

  private val _downloadDao: Lazy<DownloadDao> = lazy {
    DownloadDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "7e15cacf10530d0e52992ef66a626dbf", "e8fe22870e78619829e563b8e3e6c157") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account` (`code` TEXT NOT NULL, `username` TEXT NOT NULL, `display_name` TEXT NOT NULL, `profile_role` TEXT, `profile_image` TEXT, `profile_bio` TEXT, `gender` TEXT, `date_of_birth` TEXT, `email` TEXT, `attributes_json` TEXT, PRIMARY KEY(`code`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_code` ON `account` (`code`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `created_at` TEXT, `series_cover_image` TEXT, `series_id` TEXT NOT NULL, `series_title` TEXT, `updated_at` TEXT, `use_notify` INTEGER, `update_num` INTEGER, `update_ts` INTEGER, `attributes_json` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_series_id` ON `bookmark` (`series_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `series_id` TEXT NOT NULL, `series_title` TEXT NOT NULL, `series_cover_image` TEXT, `series_type` TEXT, `series_genre` TEXT, `seek` INTEGER, `update_ts` INTEGER, `attributes_json` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_collection_name_series_id` ON `collection` (`name`, `series_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `images_json` TEXT, `max` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `series_cover_image` TEXT, `series_id` TEXT NOT NULL, `series_title` TEXT NOT NULL, `series_type` TEXT, `series_genre` TEXT, `state` INTEGER, `attributes_json` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_chapter_id` ON `download` (`chapter_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chapter_marker_data_json` TEXT, `series_cover_image` TEXT, `series_id` TEXT NOT NULL, `series_title` TEXT NOT NULL, `series_type` TEXT, `series_genre` TEXT, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `page_total` INTEGER, `page_last_view` INTEGER, `update_ts` INTEGER, `attributes_json` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_series_id` ON `history` (`series_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content_id` TEXT, `member_code` TEXT, `title` TEXT NOT NULL, `message` TEXT, `icon` TEXT, `image` TEXT, `read_state` TEXT NOT NULL, `category_name` TEXT, `action_id` TEXT, `data` TEXT, `origin_created_at` TEXT, `created_at` TEXT NOT NULL, `attributes_json` TEXT)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_content_id` ON `notification` (`content_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e15cacf10530d0e52992ef66a626dbf')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `account`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `collection`")
        connection.execSQL("DROP TABLE IF EXISTS `download`")
        connection.execSQL("DROP TABLE IF EXISTS `history`")
        connection.execSQL("DROP TABLE IF EXISTS `notification`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAccount: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("code", TableInfo.Column("code", "TEXT", true, 1, null, 1)),
            Pair("username", TableInfo.Column("username", "TEXT", true, 0, null, 1)),
            Pair("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, 1)),
            Pair("profile_role", TableInfo.Column("profile_role", "TEXT", false, 0, null, 1)),
            Pair("profile_image", TableInfo.Column("profile_image", "TEXT", false, 0, null, 1)),
            Pair("profile_bio", TableInfo.Column("profile_bio", "TEXT", false, 0, null, 1)),
            Pair("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1)),
            Pair("date_of_birth", TableInfo.Column("date_of_birth", "TEXT", false, 0, null, 1)),
            Pair("email", TableInfo.Column("email", "TEXT", false, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccount: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_account_code", true, listOf("code"), listOf("ASC")))
        val _infoAccount: TableInfo = TableInfo("account", _columnsAccount, _foreignKeysAccount,
            _indicesAccount)
        val _existingAccount: TableInfo = read(connection, "account")
        if (!_infoAccount.equals(_existingAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |account(id.selsaro.plus.data.local.account.AccountData).
              | Expected:
              |${_infoAccount}
              | Found:
              |${_existingAccount}
              """.trimMargin())
        }
        val _columnsBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1)),
            Pair("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1)),
            Pair("series_cover_image", TableInfo.Column("series_cover_image", "TEXT", false, 0, null, 1)),
            Pair("series_id", TableInfo.Column("series_id", "TEXT", true, 0, null, 1)),
            Pair("series_title", TableInfo.Column("series_title", "TEXT", false, 0, null, 1)),
            Pair("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1)),
            Pair("use_notify", TableInfo.Column("use_notify", "INTEGER", false, 0, null, 1)),
            Pair("update_num", TableInfo.Column("update_num", "INTEGER", false, 0, null, 1)),
            Pair("update_ts", TableInfo.Column("update_ts", "INTEGER", false, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmark: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_bookmark_series_id", true, listOf("series_id"), listOf("ASC")))
        val _infoBookmark: TableInfo = TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark,
            _indicesBookmark)
        val _existingBookmark: TableInfo = read(connection, "bookmark")
        if (!_infoBookmark.equals(_existingBookmark)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookmark(id.selsaro.plus.data.local.bookmark.BookmarkData).
              | Expected:
              |${_infoBookmark}
              | Found:
              |${_existingBookmark}
              """.trimMargin())
        }
        val _columnsCollection: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1)),
            Pair("name", TableInfo.Column("name", "TEXT", true, 0, null, 1)),
            Pair("series_id", TableInfo.Column("series_id", "TEXT", true, 0, null, 1)),
            Pair("series_title", TableInfo.Column("series_title", "TEXT", true, 0, null, 1)),
            Pair("series_cover_image", TableInfo.Column("series_cover_image", "TEXT", false, 0, null, 1)),
            Pair("series_type", TableInfo.Column("series_type", "TEXT", false, 0, null, 1)),
            Pair("series_genre", TableInfo.Column("series_genre", "TEXT", false, 0, null, 1)),
            Pair("seek", TableInfo.Column("seek", "INTEGER", false, 0, null, 1)),
            Pair("update_ts", TableInfo.Column("update_ts", "INTEGER", false, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysCollection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollection: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_collection_name_series_id", true, listOf("name",
            "series_id"), listOf("ASC", "ASC")))
        val _infoCollection: TableInfo = TableInfo("collection", _columnsCollection,
            _foreignKeysCollection, _indicesCollection)
        val _existingCollection: TableInfo = read(connection, "collection")
        if (!_infoCollection.equals(_existingCollection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |collection(id.selsaro.plus.data.local.collection.CollectionData).
              | Expected:
              |${_infoCollection}
              | Found:
              |${_existingCollection}
              """.trimMargin())
        }
        val _columnsDownload: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1)),
            Pair("chapter_id", TableInfo.Column("chapter_id", "TEXT", true, 0, null, 1)),
            Pair("chapter_name", TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1)),
            Pair("images_json", TableInfo.Column("images_json", "TEXT", false, 0, null, 1)),
            Pair("max", TableInfo.Column("max", "INTEGER", true, 0, null, 1)),
            Pair("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1)),
            Pair("series_cover_image", TableInfo.Column("series_cover_image", "TEXT", false, 0, null, 1)),
            Pair("series_id", TableInfo.Column("series_id", "TEXT", true, 0, null, 1)),
            Pair("series_title", TableInfo.Column("series_title", "TEXT", true, 0, null, 1)),
            Pair("series_type", TableInfo.Column("series_type", "TEXT", false, 0, null, 1)),
            Pair("series_genre", TableInfo.Column("series_genre", "TEXT", false, 0, null, 1)),
            Pair("state", TableInfo.Column("state", "INTEGER", false, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysDownload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownload: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_download_chapter_id", true, listOf("chapter_id"),
            listOf("ASC")))
        val _infoDownload: TableInfo = TableInfo("download", _columnsDownload, _foreignKeysDownload,
            _indicesDownload)
        val _existingDownload: TableInfo = read(connection, "download")
        if (!_infoDownload.equals(_existingDownload)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |download(id.selsaro.plus.data.local.download.DownloadData).
              | Expected:
              |${_infoDownload}
              | Found:
              |${_existingDownload}
              """.trimMargin())
        }
        val _columnsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1)),
            Pair("chapter_marker_data_json", TableInfo.Column("chapter_marker_data_json", "TEXT", false, 0, null, 1)),
            Pair("series_cover_image", TableInfo.Column("series_cover_image", "TEXT", false, 0, null, 1)),
            Pair("series_id", TableInfo.Column("series_id", "TEXT", true, 0, null, 1)),
            Pair("series_title", TableInfo.Column("series_title", "TEXT", true, 0, null, 1)),
            Pair("series_type", TableInfo.Column("series_type", "TEXT", false, 0, null, 1)),
            Pair("series_genre", TableInfo.Column("series_genre", "TEXT", false, 0, null, 1)),
            Pair("chapter_id", TableInfo.Column("chapter_id", "TEXT", true, 0, null, 1)),
            Pair("chapter_name", TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1)),
            Pair("page_total", TableInfo.Column("page_total", "INTEGER", false, 0, null, 1)),
            Pair("page_last_view", TableInfo.Column("page_last_view", "INTEGER", false, 0, null, 1)),
            Pair("update_ts", TableInfo.Column("update_ts", "INTEGER", false, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistory: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_history_series_id", true, listOf("series_id"),
            listOf("ASC")))
        val _infoHistory: TableInfo = TableInfo("history", _columnsHistory, _foreignKeysHistory,
            _indicesHistory)
        val _existingHistory: TableInfo = read(connection, "history")
        if (!_infoHistory.equals(_existingHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |history(id.selsaro.plus.data.local.history.HistoryData).
              | Expected:
              |${_infoHistory}
              | Found:
              |${_existingHistory}
              """.trimMargin())
        }
        val _columnsNotification: MutableMap<String, TableInfo.Column> = mutableMapOf(
            Pair("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1)),
            Pair("content_id", TableInfo.Column("content_id", "TEXT", false, 0, null, 1)),
            Pair("member_code", TableInfo.Column("member_code", "TEXT", false, 0, null, 1)),
            Pair("title", TableInfo.Column("title", "TEXT", true, 0, null, 1)),
            Pair("message", TableInfo.Column("message", "TEXT", false, 0, null, 1)),
            Pair("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1)),
            Pair("image", TableInfo.Column("image", "TEXT", false, 0, null, 1)),
            Pair("read_state", TableInfo.Column("read_state", "TEXT", true, 0, null, 1)),
            Pair("category_name", TableInfo.Column("category_name", "TEXT", false, 0, null, 1)),
            Pair("action_id", TableInfo.Column("action_id", "TEXT", false, 0, null, 1)),
            Pair("data", TableInfo.Column("data", "TEXT", false, 0, null, 1)),
            Pair("origin_created_at", TableInfo.Column("origin_created_at", "TEXT", false, 0, null, 1)),
            Pair("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, 1)),
            Pair("attributes_json", TableInfo.Column("attributes_json", "TEXT", false, 0, null, 1))
        )
        val _foreignKeysNotification: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotification: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_notification_content_id", true, listOf("content_id"),
            listOf("ASC")))
        val _infoNotification: TableInfo = TableInfo("notification", _columnsNotification,
            _foreignKeysNotification, _indicesNotification)
        val _existingNotification: TableInfo = read(connection, "notification")
        if (!_infoNotification.equals(_existingNotification)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |notification(id.selsaro.plus.data.local.notification.NotificationData).
              | Expected:
              |${_infoNotification}
              | Found:
              |${_existingNotification}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "account", "bookmark", "collection",
        "download", "history", "notification")
  }

  public override fun clearAllTables() {
    super.performClear(false, "account", "bookmark", "collection", "download", "history",
        "notification")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookmarkDao::class, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CollectionDao::class, CollectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadDao::class, DownloadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun accountDao(): AccountDao = _accountDao.value

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  public override fun collectionDao(): CollectionDao = _collectionDao.value

  public override fun downloadDao(): DownloadDao = _downloadDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value
}
