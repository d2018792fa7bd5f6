/*
 * Supplies the concrete Room schema for the abstract database class: one `sessions` parent table
 * and eighteen child tables, each tied to a session id by a foreign key that cascades on delete
 * and update. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates that schema. getAutoMigrations and getRequiredTypeConverters give Room the migration
 * steps and converter needs it checks when the database is built. Each open turns on foreign keys
 * and starts change tracking before any registered callback runs. The eleven DAO accessors each
 * build their implementation once, lazily, and clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package ru.welsatia.ackpine.impl.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.welsatia.ackpine.impl.database.dao.ConfirmationLaunchDao;
import ru.welsatia.ackpine.impl.database.dao.ConfirmationLaunchDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.InstallConstraintsDao;
import ru.welsatia.ackpine.impl.database.dao.InstallConstraintsDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.InstallPreapprovalDao;
import ru.welsatia.ackpine.impl.database.dao.InstallPreapprovalDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.InstallSessionDao;
import ru.welsatia.ackpine.impl.database.dao.InstallSessionDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.LastUpdateTimestampDaoImpl;
import ru.welsatia.ackpine.impl.database.dao.LastUpdateTimestampDaoImpl_Impl;
import ru.welsatia.ackpine.impl.database.dao.NativeSessionIdDao;
import ru.welsatia.ackpine.impl.database.dao.NativeSessionIdDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.NotificationIdDao;
import ru.welsatia.ackpine.impl.database.dao.NotificationIdDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.SessionDao;
import ru.welsatia.ackpine.impl.database.dao.SessionDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.SessionNameDao;
import ru.welsatia.ackpine.impl.database.dao.SessionNameDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.SessionProgressDao;
import ru.welsatia.ackpine.impl.database.dao.SessionProgressDao_Impl;
import ru.welsatia.ackpine.impl.database.dao.UninstallSessionDao;
import ru.welsatia.ackpine.impl.database.dao.UninstallSessionDao_Impl;

/**
 * Extends the abstract database with the schema, migration list and DAO factories. The DAO fields
 * are shared mutable state guarded by the lock on this object. Everything else is built on demand
 * from the DatabaseConfiguration that Room passes to createOpenHelper.
 */
@SuppressWarnings("unchecked")
public final class AckpineDatabase_Impl extends AckpineDatabase {

  /**
   * Cached DAO instance, null until sessionDao() first runs and then fixed for the life of this
   * database object. It is volatile so a thread that reads it without the lock sees a fully
   * constructed object, not one still being built by another thread.
   */
  private volatile SessionDao _sessionDao;

  /**
   * Cache for sessionProgressDao(), set once under the lock on this object and then read
   * lock-free.
   */
  private volatile SessionProgressDao _sessionProgressDao;

  /**
   * Cache for installSessionDao(), filled on first request and reused by every later caller.
   */
  private volatile InstallSessionDao _installSessionDao;

  /**
   * Cache for uninstallSessionDao(), following the same null-then-set-once rule as the fields
   * above.
   */
  private volatile UninstallSessionDao _uninstallSessionDao;

  /**
   * Cache for nativeSessionIdDao(); stays null until that accessor is first called.
   */
  private volatile NativeSessionIdDao _nativeSessionIdDao;

  /**
   * Cache for notificationIdDao(); written only inside the synchronized block of its accessor.
   */
  private volatile NotificationIdDao _notificationIdDao;

  /**
   * Cache for sessionNameDao(); once set it is never replaced or cleared.
   */
  private volatile SessionNameDao _sessionNameDao;

  /**
   * This field is typed as the class LastUpdateTimestampDaoImpl rather than an interface. Its
   * accessor is lastUpdateTimestampDao(), and it holds a LastUpdateTimestampDaoImpl_Impl built on
   * first use.
   */
  private volatile LastUpdateTimestampDaoImpl _lastUpdateTimestampDaoImpl;

  /**
   * Cache for installPreapprovalDao(), built lazily like the others.
   */
  private volatile InstallPreapprovalDao _installPreapprovalDao;

  /**
   * Cache for installConstraintsDao(), built lazily like the others.
   */
  private volatile InstallConstraintsDao _installConstraintsDao;

  /**
   * Cache for confirmationLaunchDao(), the last of the eleven lazily built DAOs.
   */
  private volatile ConfirmationLaunchDao _confirmationLaunchDao;

  /**
   * Builds the SQLite open helper from Room's configuration. The callback wraps a delegate holding
   * every schema operation, so creation, migration checks and open-time setup all run inside that
   * helper when it first opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is constructed with schema version 15, which is where the last auto-migration
    // in getAutoMigrations ends (14 to 15). An older file is migrated up to this version before
    // validation. The first hash string passed after the delegate must equal the value
    // createAllTables writes into room_master_table, or Room rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      // Runs on a brand-new file and lays down every table, index and the master row. IF NOT
      // EXISTS keeps each statement harmless if part of the schema is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Parent table keyed by the TEXT id that every child table references. Booleans are stored
        // as INTEGER and the notification fields as BLOB. The three columns with DEFAULT clauses
        // can be omitted on insert: a row inserted without them gets require_user_action true and
        // both timestamps 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, `confirmation` TEXT NOT NULL, `notification_title` BLOB NOT NULL, `notification_text` BLOB NOT NULL, `notification_icon` BLOB NOT NULL, `require_user_action` INTEGER NOT NULL DEFAULT true, `last_launch_timestamp` INTEGER NOT NULL DEFAULT 0, `last_commit_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Four non-unique single-column indices on type, state and the two timestamps. Validation
        // later expects exactly these names and columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_type` ON `sessions` (`type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_state` ON `sessions` (`state`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_last_launch_timestamp` ON `sessions` (`last_launch_timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_last_commit_timestamp` ON `sessions` (`last_commit_timestamp`)");
        // First one-row-per-session child. session_id is both the primary key and the foreign key,
        // so a session has at most one installer type. Deleting session "a" removes its row, and
        // changing the id "a" to "b" rewrites the row's session_id to "b", provided foreign keys
        // are on (see onOpen).
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_installer_types` (`session_id` TEXT NOT NULL, `installer_type` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One stored failure per session. The BLOB holds the serialized failure, and the row is
        // dropped together with its session through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_failures` (`session_id` TEXT NOT NULL, `failure` BLOB NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same one-per-session shape as the install failures, kept in a separate table for
        // uninstall sessions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_uninstall_failures` (`session_id` TEXT NOT NULL, `failure` BLOB NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Many-per-session child. Its own AUTOINCREMENT id is the primary key, so one session can
        // own several URI rows: a session with three URIs has three rows here, and deleting the
        // session removes all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_uris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `uri` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign-key column so that lookups by session, and the cascade when a
        // session is deleted, need not scan the whole URI table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_install_uris_session_id` ON `sessions_install_uris` (`session_id`)");
        // Like the URI table, this holds any number of package names per session, each row with
        // its own generated id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_package_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on session_id for the package-name rows, playing the same role as the URI index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_package_names_session_id` ON `sessions_package_names` (`session_id`)");
        // One progress row per session. When inserted without values, the row reads progress 0 of
        // max 100.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_progress` (`session_id` TEXT NOT NULL, `progress` INTEGER NOT NULL DEFAULT 0, `max` INTEGER NOT NULL DEFAULT 100, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Maps a session to one INTEGER native session id; the primary key on session_id allows
        // only one per session.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_native_session_ids` (`session_id` TEXT NOT NULL, `native_session_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One INTEGER notification id per session, removed with the session by the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_notification_ids` (`session_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One TEXT name per session.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_names` (`session_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Install mode per session. dont_kill_app defaults to false when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_modes` (`session_id` TEXT NOT NULL, `install_mode` TEXT NOT NULL, `dont_kill_app` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The table name says install timestamps while its column is last_update_timestamp.
        // Validation checks both names exactly as written here, and the column has no default, so
        // every insert must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_last_install_timestamps` (`session_id` TEXT NOT NULL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Preapproval details, one row per session. is_preapproved has no default and must always
        // be given. fallback_to_on_demand_approval, is_activating and is_active start false when
        // omitted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_preapproval` (`session_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `label` TEXT NOT NULL, `locale` TEXT NOT NULL, `icon` TEXT NOT NULL, `fallback_to_on_demand_approval` INTEGER NOT NULL DEFAULT false, `is_preapproved` INTEGER NOT NULL, `is_activating` INTEGER NOT NULL DEFAULT false, `is_active` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Install constraints, one row per session, with no defaults: each flag, the timeout, the
        // BLOB timeout strategy and the commit attempt count must all be supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_constraints` (`session_id` TEXT NOT NULL, `is_app_not_foreground_required` INTEGER NOT NULL, `is_app_not_interacting_required` INTEGER NOT NULL, `is_app_not_top_visible_required` INTEGER NOT NULL, `is_device_idle_required` INTEGER NOT NULL, `is_not_in_call_required` INTEGER NOT NULL, `timeout_millis` INTEGER NOT NULL, `timeout_strategy` BLOB NOT NULL, `commit_attempts_count` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One INTEGER flag per session for the update-ownership request.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_update_ownership` (`session_id` TEXT NOT NULL, `request_update_ownership` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One INTEGER package source value per session.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_package_sources` (`session_id` TEXT NOT NULL, `package_source` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One INTEGER flag per session recording was_confirmation_launched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_confirmation_launches` (`session_id` TEXT NOT NULL, `was_confirmation_launched` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Many-per-session list of plugin class names with its own generated id, so a session can
        // carry several plugins.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_plugins` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `plugin_class_name` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on session_id for plugin rows, matched by the index entry that validation expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_plugins_session_id` ON `sessions_plugins` (`session_id`)");
        // One TEXT uninstaller type per session; this is the nineteenth and last schema table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_uninstaller_types` (`session_id` TEXT NOT NULL, `uninstaller_type` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Room's bookkeeping table. It is not part of the cascade graph and is left out of
        // dropAllTables, clearAllTables and the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation twice
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be56462e02cbfb72e8adf232c8d6f3c7')");
      }

      // Drops all nineteen schema tables, then tells each registered callback that a destructive
      // migration happened. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sessions`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_installer_types`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_install_failures`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_uninstall_failures`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_install_uris`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_package_names`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_progress`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_native_session_ids`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_notification_ids`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_names`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_install_modes`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_last_install_timestamps`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_install_preapproval`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_install_constraints`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_update_ownership`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_package_sources`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_confirmation_launches`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_plugins`");
        db.execSQL("DROP TABLE IF EXISTS `sessions_uninstaller_types`");
        // mCallbacks can be null when no callbacks were registered, so the loop is skipped. An
        // index loop over the cached size visits each callback once, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards creation to the registered callbacks. RoomOpenHelper runs createAllTables
      // first, so callbacks already see every table.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, new or existing file, after any creation or migration work.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle in the base class before the steps below, so callbacks that run
        // queries through this database find it set.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking triggers for the tables listed in createInvalidationTracker,
        // so that writes through DAOs notify observers.
        internalInitInvalidationTracker(db);
        // Callbacks run last, after foreign keys and tracking are active, so any writes they make
        // cascade and notify like normal DAO writes.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations start and removes any FTS sync triggers through the library helper,
      // so migration statements run without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the file against the schema this class expects, one table at a time in the order
      // the tables were created. It stops at the first mismatch and returns a failure naming that
      // table's entity class with both the expected and the found descriptions; later tables are
      // not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map's initial capacity equals the column count, 10 for `sessions`.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // and default text. Position 1 marks id as the only primary-key column; the 0 on every
        // other column means it is not part of the key.
        _columnsSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("confirmation", new TableInfo.Column("confirmation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("notification_title", new TableInfo.Column("notification_title", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("notification_text", new TableInfo.Column("notification_text", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("notification_icon", new TableInfo.Column("notification_icon", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is kept as the literal text "true", matching the DEFAULT clause in
        // createAllTables. Validation compares this description against what SQLite reports for
        // the live table.
        _columnsSessions.put("require_user_action", new TableInfo.Column("require_user_action", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("last_launch_timestamp", new TableInfo.Column("last_launch_timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("last_commit_timestamp", new TableInfo.Column("last_commit_timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set, because `sessions` is the parent that other tables point at
        // and references nothing itself.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(4);
        // The Index arguments are name, unique flag (false here), columns and sort orders; one ASC
        // entry per column mirrors the single-column CREATE INDEX statements.
        _indicesSessions.add(new TableInfo.Index("index_sessions_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesSessions.add(new TableInfo.Index("index_sessions_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        _indicesSessions.add(new TableInfo.Index("index_sessions_last_launch_timestamp", false, Arrays.asList("last_launch_timestamp"), Arrays.asList("ASC")));
        _indicesSessions.add(new TableInfo.Index("index_sessions_last_commit_timestamp", false, Arrays.asList("last_commit_timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        // Reads the live table's columns, foreign keys and indices from SQLite. If the table is
        // missing, the returned description has no columns and the comparison below fails.
        final TableInfo _existingSessions = TableInfo.read(db, "sessions");
        // equals compares the two descriptions. A difference in any column type, nullability, key
        // position, default, foreign key or index fails the check.
        if (!_infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions(ru.welsatia.ackpine.impl.database.model.SessionEntity).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // From here each block repeats the same four steps for one child table: expected columns,
        // expected foreign keys, expected indices, then a read and compare. The child tables keyed
        // only by session_id expect no indices.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallerTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsInstallerTypes.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallerTypes.put("installer_type", new TableInfo.Column("installer_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallerTypes = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Here session_id points to
        // sessions.id with CASCADE in both directions.
        _foreignKeysSessionsInstallerTypes.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallerTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsInstallerTypes = new TableInfo("sessions_installer_types", _columnsSessionsInstallerTypes, _foreignKeysSessionsInstallerTypes, _indicesSessionsInstallerTypes);
        final TableInfo _existingSessionsInstallerTypes = TableInfo.read(db, "sessions_installer_types");
        if (!_infoSessionsInstallerTypes.equals(_existingSessionsInstallerTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_installer_types(ru.welsatia.ackpine.impl.database.model.SessionInstallerTypeEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallerTypes + "\n"
                  + " Found:\n" + _existingSessionsInstallerTypes);
        }
        // Expects session_id as the primary key and a not-null BLOB failure column, with the same
        // cascading key to `sessions`.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallFailures = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsInstallFailures.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallFailures.put("failure", new TableInfo.Column("failure", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallFailures = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsInstallFailures.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallFailures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsInstallFailures = new TableInfo("sessions_install_failures", _columnsSessionsInstallFailures, _foreignKeysSessionsInstallFailures, _indicesSessionsInstallFailures);
        final TableInfo _existingSessionsInstallFailures = TableInfo.read(db, "sessions_install_failures");
        if (!_infoSessionsInstallFailures.equals(_existingSessionsInstallFailures)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_install_failures(ru.welsatia.ackpine.impl.database.model.InstallFailureEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallFailures + "\n"
                  + " Found:\n" + _existingSessionsInstallFailures);
        }
        // Mirrors the install-failure check against the uninstall-failure table and its own entity
        // class.
        final HashMap<String, TableInfo.Column> _columnsSessionsUninstallFailures = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsUninstallFailures.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsUninstallFailures.put("failure", new TableInfo.Column("failure", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsUninstallFailures = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsUninstallFailures.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsUninstallFailures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsUninstallFailures = new TableInfo("sessions_uninstall_failures", _columnsSessionsUninstallFailures, _foreignKeysSessionsUninstallFailures, _indicesSessionsUninstallFailures);
        final TableInfo _existingSessionsUninstallFailures = TableInfo.read(db, "sessions_uninstall_failures");
        if (!_infoSessionsUninstallFailures.equals(_existingSessionsUninstallFailures)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_uninstall_failures(ru.welsatia.ackpine.impl.database.model.UninstallFailureEntity).\n"
                  + " Expected:\n" + _infoSessionsUninstallFailures + "\n"
                  + " Found:\n" + _existingSessionsUninstallFailures);
        }
        // Expects the generated INTEGER id as the key, which is what lets several rows share one
        // session_id.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallUris = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionsInstallUris.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallUris.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallUris.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallUris = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsInstallUris.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallUris = new HashSet<TableInfo.Index>(1);
        // The expected index must carry the exact name used in createAllTables; an index with any
        // other name counts as a mismatch.
        _indicesSessionsInstallUris.add(new TableInfo.Index("index_sessions_install_uris_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoSessionsInstallUris = new TableInfo("sessions_install_uris", _columnsSessionsInstallUris, _foreignKeysSessionsInstallUris, _indicesSessionsInstallUris);
        final TableInfo _existingSessionsInstallUris = TableInfo.read(db, "sessions_install_uris");
        if (!_infoSessionsInstallUris.equals(_existingSessionsInstallUris)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_install_uris(ru.welsatia.ackpine.impl.database.model.InstallUriEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallUris + "\n"
                  + " Found:\n" + _existingSessionsInstallUris);
        }
        // Same three-column, indexed shape as the URI table, for package names.
        final HashMap<String, TableInfo.Column> _columnsSessionsPackageNames = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionsPackageNames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsPackageNames.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsPackageNames.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsPackageNames = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsPackageNames.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsPackageNames = new HashSet<TableInfo.Index>(1);
        _indicesSessionsPackageNames.add(new TableInfo.Index("index_sessions_package_names_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoSessionsPackageNames = new TableInfo("sessions_package_names", _columnsSessionsPackageNames, _foreignKeysSessionsPackageNames, _indicesSessionsPackageNames);
        final TableInfo _existingSessionsPackageNames = TableInfo.read(db, "sessions_package_names");
        if (!_infoSessionsPackageNames.equals(_existingSessionsPackageNames)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_package_names(ru.welsatia.ackpine.impl.database.model.PackageNameEntity).\n"
                  + " Expected:\n" + _infoSessionsPackageNames + "\n"
                  + " Found:\n" + _existingSessionsPackageNames);
        }
        // The expected defaults "0" and "100" are the text of the DEFAULT clauses, so a table
        // created with other defaults fails here.
        final HashMap<String, TableInfo.Column> _columnsSessionsProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionsProgress.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsProgress.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsProgress.put("max", new TableInfo.Column("max", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsProgress.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsProgress = new TableInfo("sessions_progress", _columnsSessionsProgress, _foreignKeysSessionsProgress, _indicesSessionsProgress);
        final TableInfo _existingSessionsProgress = TableInfo.read(db, "sessions_progress");
        if (!_infoSessionsProgress.equals(_existingSessionsProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_progress(ru.welsatia.ackpine.impl.database.model.SessionProgressEntity).\n"
                  + " Expected:\n" + _infoSessionsProgress + "\n"
                  + " Found:\n" + _existingSessionsProgress);
        }
        // Expects an INTEGER native_session_id with no default next to the session_id key.
        final HashMap<String, TableInfo.Column> _columnsSessionsNativeSessionIds = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsNativeSessionIds.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsNativeSessionIds.put("native_session_id", new TableInfo.Column("native_session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsNativeSessionIds = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsNativeSessionIds.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsNativeSessionIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsNativeSessionIds = new TableInfo("sessions_native_session_ids", _columnsSessionsNativeSessionIds, _foreignKeysSessionsNativeSessionIds, _indicesSessionsNativeSessionIds);
        final TableInfo _existingSessionsNativeSessionIds = TableInfo.read(db, "sessions_native_session_ids");
        if (!_infoSessionsNativeSessionIds.equals(_existingSessionsNativeSessionIds)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_native_session_ids(ru.welsatia.ackpine.impl.database.model.NativeSessionIdEntity).\n"
                  + " Expected:\n" + _infoSessionsNativeSessionIds + "\n"
                  + " Found:\n" + _existingSessionsNativeSessionIds);
        }
        // Expects an INTEGER notification_id with no default next to the session_id key.
        final HashMap<String, TableInfo.Column> _columnsSessionsNotificationIds = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsNotificationIds.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsNotificationIds.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsNotificationIds = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsNotificationIds.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsNotificationIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsNotificationIds = new TableInfo("sessions_notification_ids", _columnsSessionsNotificationIds, _foreignKeysSessionsNotificationIds, _indicesSessionsNotificationIds);
        final TableInfo _existingSessionsNotificationIds = TableInfo.read(db, "sessions_notification_ids");
        if (!_infoSessionsNotificationIds.equals(_existingSessionsNotificationIds)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_notification_ids(ru.welsatia.ackpine.impl.database.model.NotificationIdEntity).\n"
                  + " Expected:\n" + _infoSessionsNotificationIds + "\n"
                  + " Found:\n" + _existingSessionsNotificationIds);
        }
        // Expects a not-null TEXT name keyed by session_id.
        final HashMap<String, TableInfo.Column> _columnsSessionsNames = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsNames.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsNames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsNames = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsNames.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsNames = new TableInfo("sessions_names", _columnsSessionsNames, _foreignKeysSessionsNames, _indicesSessionsNames);
        final TableInfo _existingSessionsNames = TableInfo.read(db, "sessions_names");
        if (!_infoSessionsNames.equals(_existingSessionsNames)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_names(ru.welsatia.ackpine.impl.database.model.SessionNameEntity).\n"
                  + " Expected:\n" + _infoSessionsNames + "\n"
                  + " Found:\n" + _existingSessionsNames);
        }
        // dont_kill_app must report the default text "false" to match.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallModes = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionsInstallModes.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallModes.put("install_mode", new TableInfo.Column("install_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallModes.put("dont_kill_app", new TableInfo.Column("dont_kill_app", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallModes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsInstallModes.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallModes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsInstallModes = new TableInfo("sessions_install_modes", _columnsSessionsInstallModes, _foreignKeysSessionsInstallModes, _indicesSessionsInstallModes);
        final TableInfo _existingSessionsInstallModes = TableInfo.read(db, "sessions_install_modes");
        if (!_infoSessionsInstallModes.equals(_existingSessionsInstallModes)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_install_modes(ru.welsatia.ackpine.impl.database.model.InstallModeEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallModes + "\n"
                  + " Found:\n" + _existingSessionsInstallModes);
        }
        // Validates under the table name sessions_last_install_timestamps with the column
        // last_update_timestamp, both exactly as created.
        final HashMap<String, TableInfo.Column> _columnsSessionsLastInstallTimestamps = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsLastInstallTimestamps.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsLastInstallTimestamps.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsLastInstallTimestamps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsLastInstallTimestamps.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsLastInstallTimestamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsLastInstallTimestamps = new TableInfo("sessions_last_install_timestamps", _columnsSessionsLastInstallTimestamps, _foreignKeysSessionsLastInstallTimestamps, _indicesSessionsLastInstallTimestamps);
        final TableInfo _existingSessionsLastInstallTimestamps = TableInfo.read(db, "sessions_last_install_timestamps");
        if (!_infoSessionsLastInstallTimestamps.equals(_existingSessionsLastInstallTimestamps)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_last_install_timestamps(ru.welsatia.ackpine.impl.database.model.LastUpdateTimestampEntity).\n"
                  + " Expected:\n" + _infoSessionsLastInstallTimestamps + "\n"
                  + " Found:\n" + _existingSessionsLastInstallTimestamps);
        }
        // Nine expected columns: the key, four not-null TEXT fields and four INTEGER flags. Three
        // of the flags default to "false" and is_preapproved has none.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallPreapproval = new HashMap<String, TableInfo.Column>(9);
        _columnsSessionsInstallPreapproval.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("fallback_to_on_demand_approval", new TableInfo.Column("fallback_to_on_demand_approval", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("is_preapproved", new TableInfo.Column("is_preapproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("is_activating", new TableInfo.Column("is_activating", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallPreapproval.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallPreapproval = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsInstallPreapproval.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallPreapproval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsInstallPreapproval = new TableInfo("sessions_install_preapproval", _columnsSessionsInstallPreapproval, _foreignKeysSessionsInstallPreapproval, _indicesSessionsInstallPreapproval);
        final TableInfo _existingSessionsInstallPreapproval = TableInfo.read(db, "sessions_install_preapproval");
        if (!_infoSessionsInstallPreapproval.equals(_existingSessionsInstallPreapproval)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_install_preapproval(ru.welsatia.ackpine.impl.database.model.InstallPreapprovalEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallPreapproval + "\n"
                  + " Found:\n" + _existingSessionsInstallPreapproval);
        }
        // Nine expected columns, all not null and none with a default, including the BLOB
        // timeout_strategy.
        final HashMap<String, TableInfo.Column> _columnsSessionsInstallConstraints = new HashMap<String, TableInfo.Column>(9);
        _columnsSessionsInstallConstraints.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("is_app_not_foreground_required", new TableInfo.Column("is_app_not_foreground_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("is_app_not_interacting_required", new TableInfo.Column("is_app_not_interacting_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("is_app_not_top_visible_required", new TableInfo.Column("is_app_not_top_visible_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("is_device_idle_required", new TableInfo.Column("is_device_idle_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("is_not_in_call_required", new TableInfo.Column("is_not_in_call_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("timeout_millis", new TableInfo.Column("timeout_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("timeout_strategy", new TableInfo.Column("timeout_strategy", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsInstallConstraints.put("commit_attempts_count", new TableInfo.Column("commit_attempts_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsInstallConstraints = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsInstallConstraints.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsInstallConstraints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsInstallConstraints = new TableInfo("sessions_install_constraints", _columnsSessionsInstallConstraints, _foreignKeysSessionsInstallConstraints, _indicesSessionsInstallConstraints);
        final TableInfo _existingSessionsInstallConstraints = TableInfo.read(db, "sessions_install_constraints");
        if (!_infoSessionsInstallConstraints.equals(_existingSessionsInstallConstraints)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_install_constraints(ru.welsatia.ackpine.impl.database.model.InstallConstraintsEntity).\n"
                  + " Expected:\n" + _infoSessionsInstallConstraints + "\n"
                  + " Found:\n" + _existingSessionsInstallConstraints);
        }
        // Expects one not-null INTEGER flag next to the key.
        final HashMap<String, TableInfo.Column> _columnsSessionsUpdateOwnership = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsUpdateOwnership.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsUpdateOwnership.put("request_update_ownership", new TableInfo.Column("request_update_ownership", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsUpdateOwnership = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsUpdateOwnership.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsUpdateOwnership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsUpdateOwnership = new TableInfo("sessions_update_ownership", _columnsSessionsUpdateOwnership, _foreignKeysSessionsUpdateOwnership, _indicesSessionsUpdateOwnership);
        final TableInfo _existingSessionsUpdateOwnership = TableInfo.read(db, "sessions_update_ownership");
        if (!_infoSessionsUpdateOwnership.equals(_existingSessionsUpdateOwnership)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_update_ownership(ru.welsatia.ackpine.impl.database.model.UpdateOwnershipEntity).\n"
                  + " Expected:\n" + _infoSessionsUpdateOwnership + "\n"
                  + " Found:\n" + _existingSessionsUpdateOwnership);
        }
        // Expects one not-null INTEGER package_source next to the key.
        final HashMap<String, TableInfo.Column> _columnsSessionsPackageSources = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsPackageSources.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsPackageSources.put("package_source", new TableInfo.Column("package_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsPackageSources = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsPackageSources.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsPackageSources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsPackageSources = new TableInfo("sessions_package_sources", _columnsSessionsPackageSources, _foreignKeysSessionsPackageSources, _indicesSessionsPackageSources);
        final TableInfo _existingSessionsPackageSources = TableInfo.read(db, "sessions_package_sources");
        if (!_infoSessionsPackageSources.equals(_existingSessionsPackageSources)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_package_sources(ru.welsatia.ackpine.impl.database.model.PackageSourceEntity).\n"
                  + " Expected:\n" + _infoSessionsPackageSources + "\n"
                  + " Found:\n" + _existingSessionsPackageSources);
        }
        // Expects one not-null INTEGER was_confirmation_launched next to the key.
        final HashMap<String, TableInfo.Column> _columnsSessionsConfirmationLaunches = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsConfirmationLaunches.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsConfirmationLaunches.put("was_confirmation_launched", new TableInfo.Column("was_confirmation_launched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsConfirmationLaunches = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsConfirmationLaunches.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsConfirmationLaunches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsConfirmationLaunches = new TableInfo("sessions_confirmation_launches", _columnsSessionsConfirmationLaunches, _foreignKeysSessionsConfirmationLaunches, _indicesSessionsConfirmationLaunches);
        final TableInfo _existingSessionsConfirmationLaunches = TableInfo.read(db, "sessions_confirmation_launches");
        if (!_infoSessionsConfirmationLaunches.equals(_existingSessionsConfirmationLaunches)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_confirmation_launches(ru.welsatia.ackpine.impl.database.model.ConfirmationLaunchEntity).\n"
                  + " Expected:\n" + _infoSessionsConfirmationLaunches + "\n"
                  + " Found:\n" + _existingSessionsConfirmationLaunches);
        }
        // Like the URI and package-name tables, this expects a generated id key plus an index on
        // session_id.
        final HashMap<String, TableInfo.Column> _columnsSessionsPlugins = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionsPlugins.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsPlugins.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsPlugins.put("plugin_class_name", new TableInfo.Column("plugin_class_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsPlugins = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsPlugins.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsPlugins = new HashSet<TableInfo.Index>(1);
        _indicesSessionsPlugins.add(new TableInfo.Index("index_sessions_plugins_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoSessionsPlugins = new TableInfo("sessions_plugins", _columnsSessionsPlugins, _foreignKeysSessionsPlugins, _indicesSessionsPlugins);
        final TableInfo _existingSessionsPlugins = TableInfo.read(db, "sessions_plugins");
        if (!_infoSessionsPlugins.equals(_existingSessionsPlugins)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_plugins(ru.welsatia.ackpine.impl.database.model.PluginEntity).\n"
                  + " Expected:\n" + _infoSessionsPlugins + "\n"
                  + " Found:\n" + _existingSessionsPlugins);
        }
        // Checks the last of the nineteen tables before success is reported.
        final HashMap<String, TableInfo.Column> _columnsSessionsUninstallerTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionsUninstallerTypes.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionsUninstallerTypes.put("uninstaller_type", new TableInfo.Column("uninstaller_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsUninstallerTypes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionsUninstallerTypes.add(new TableInfo.ForeignKey("sessions", "CASCADE", "CASCADE", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionsUninstallerTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsUninstallerTypes = new TableInfo("sessions_uninstaller_types", _columnsSessionsUninstallerTypes, _foreignKeysSessionsUninstallerTypes, _indicesSessionsUninstallerTypes);
        final TableInfo _existingSessionsUninstallerTypes = TableInfo.read(db, "sessions_uninstaller_types");
        if (!_infoSessionsUninstallerTypes.equals(_existingSessionsUninstallerTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions_uninstaller_types(ru.welsatia.ackpine.impl.database.model.SessionUninstallerTypeEntity).\n"
                  + " Expected:\n" + _infoSessionsUninstallerTypes + "\n"
                  + " Found:\n" + _existingSessionsUninstallerTypes);
        }
        // Reached only when all nineteen tables matched, so opening continues without error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be56462e02cbfb72e8adf232c8d6f3c7", "ee666fcb4e3b57445bb8469f32d034fc");
    // Passes the context, file name and the callback above to the open-helper configuration. A
    // null name gives an in-memory database in the SupportSQLite API.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from Room's configuration decides the concrete helper. The delegate's methods
    // run when that helper opens the database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables to watch for changes. There are no FTS shadow tables or views, so both
   * maps are empty. All nineteen schema tables are listed, and any table left out would not notify
   * observers when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions","sessions_installer_types","sessions_install_failures","sessions_uninstall_failures","sessions_install_uris","sessions_package_names","sessions_progress","sessions_native_session_ids","sessions_notification_ids","sessions_names","sessions_install_modes","sessions_last_install_timestamps","sessions_install_preapproval","sessions_install_constraints","sessions_update_ownership","sessions_package_sources","sessions_confirmation_launches","sessions_plugins","sessions_uninstaller_types");
  }

  /**
   * Deletes every row from all nineteen tables in one transaction, then checkpoints the
   * write-ahead log and, when possible, compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless Room was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Takes the writable handle up front because the cleanup steps in finally use it directly.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block ends the transaction even if a DELETE throws, so the connection is never
    // left inside an open transaction.
    try {
      super.beginTransaction();
      // Postpones foreign-key checks until the transaction commits, so deleting parents and
      // children in any order cannot fail partway. SQLite clears this setting when the transaction
      // ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // `sessions` goes first. With foreign keys on, its cascade already removes the child rows,
      // so the later DELETEs mostly find empty tables; they still clear any rows the cascade
      // missed.
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `sessions_installer_types`");
      _db.execSQL("DELETE FROM `sessions_install_failures`");
      _db.execSQL("DELETE FROM `sessions_uninstall_failures`");
      _db.execSQL("DELETE FROM `sessions_install_uris`");
      _db.execSQL("DELETE FROM `sessions_package_names`");
      _db.execSQL("DELETE FROM `sessions_progress`");
      _db.execSQL("DELETE FROM `sessions_native_session_ids`");
      _db.execSQL("DELETE FROM `sessions_notification_ids`");
      _db.execSQL("DELETE FROM `sessions_names`");
      _db.execSQL("DELETE FROM `sessions_install_modes`");
      _db.execSQL("DELETE FROM `sessions_last_install_timestamps`");
      _db.execSQL("DELETE FROM `sessions_install_preapproval`");
      _db.execSQL("DELETE FROM `sessions_install_constraints`");
      _db.execSQL("DELETE FROM `sessions_update_ownership`");
      _db.execSQL("DELETE FROM `sessions_package_sources`");
      _db.execSQL("DELETE FROM `sessions_confirmation_launches`");
      _db.execSQL("DELETE FROM `sessions_plugins`");
      _db.execSQL("DELETE FROM `sessions_uninstaller_types`");
      // Marks the transaction for commit. If any DELETE throws, this line is skipped and
      // endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. When the caller already had a
      // transaction open, this only ends the nested level.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller held an outer transaction, the
      // connection is still in one after endTransaction and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the eleven DAO types to the converter classes its implementation reports needing,
   * so Room can check when the database is built that those converters were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionProgressDao.class, SessionProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallSessionDao.class, InstallSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UninstallSessionDao.class, UninstallSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NativeSessionIdDao.class, NativeSessionIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationIdDao.class, NotificationIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionNameDao.class, SessionNameDao_Impl.getRequiredConverters());
    // Keyed by the class LastUpdateTimestampDaoImpl, matching the field and accessor type, with
    // converters taken from LastUpdateTimestampDaoImpl_Impl.
    _typeConvertersMap.put(LastUpdateTimestampDaoImpl.class, LastUpdateTimestampDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallPreapprovalDao.class, InstallPreapprovalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallConstraintsDao.class, InstallConstraintsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfirmationLaunchDao.class, ConfirmationLaunchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * An empty set: none of the listed auto-migrations needs a spec object.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the step-by-step migrations Room chains to bring an older file to version 15. The spec
   * map is not read because no step needs one.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Each entry moves the schema up by exactly one version. For example, a file at version 13
    // runs 13→14 and then 14→15. Steps 4→5, 7→8 and 12→13 do not appear here; Room also uses any
    // migrations handed to its builder when it looks for a path.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AckpineDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new AckpineDatabase_AutoMigration_14_15_Impl());
    return _autoMigrations;
  }

  /**
   * Returns the one SessionDao for this database object. The first check reads the volatile field
   * without locking, so calls after the first never block. On a miss, the field is checked again
   * inside the lock: if two threads both see null, the first one in creates the instance and the
   * second finds it set and returns the same object.
   */
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          // The DAO receives this database, so its queries run through the same open helper,
          // transactions and invalidation tracker.
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Uses the same lock-free read, then locked recheck, over _sessionProgressDao, so every caller
   * gets one shared instance.
   */
  @Override
  public SessionProgressDao sessionProgressDao() {
    if (_sessionProgressDao != null) {
      return _sessionProgressDao;
    } else {
      synchronized(this) {
        if(_sessionProgressDao == null) {
          _sessionProgressDao = new SessionProgressDao_Impl(this);
        }
        return _sessionProgressDao;
      }
    }
  }

  /**
   * Builds InstallSessionDao_Impl at most once. All accessors lock on this object, so two threads
   * building different DAOs at the same moment wait for each other briefly.
   */
  @Override
  public InstallSessionDao installSessionDao() {
    if (_installSessionDao != null) {
      return _installSessionDao;
    } else {
      synchronized(this) {
        if(_installSessionDao == null) {
          _installSessionDao = new InstallSessionDao_Impl(this);
        }
        return _installSessionDao;
      }
    }
  }

  /**
   * Returns the shared UninstallSessionDao, creating it on first use under the lock.
   */
  @Override
  public UninstallSessionDao uninstallSessionDao() {
    if (_uninstallSessionDao != null) {
      return _uninstallSessionDao;
    } else {
      synchronized(this) {
        if(_uninstallSessionDao == null) {
          _uninstallSessionDao = new UninstallSessionDao_Impl(this);
        }
        return _uninstallSessionDao;
      }
    }
  }

  /**
   * Returns the shared NativeSessionIdDao; after the first call the fast path returns the cached
   * field without locking.
   */
  @Override
  public NativeSessionIdDao nativeSessionIdDao() {
    if (_nativeSessionIdDao != null) {
      return _nativeSessionIdDao;
    } else {
      synchronized(this) {
        if(_nativeSessionIdDao == null) {
          _nativeSessionIdDao = new NativeSessionIdDao_Impl(this);
        }
        return _nativeSessionIdDao;
      }
    }
  }

  /**
   * Returns the shared NotificationIdDao, created once under the lock on this object.
   */
  @Override
  public NotificationIdDao notificationIdDao() {
    if (_notificationIdDao != null) {
      return _notificationIdDao;
    } else {
      synchronized(this) {
        if(_notificationIdDao == null) {
          _notificationIdDao = new NotificationIdDao_Impl(this);
        }
        return _notificationIdDao;
      }
    }
  }

  /**
   * Returns the shared SessionNameDao, created once under the lock on this object.
   */
  @Override
  public SessionNameDao sessionNameDao() {
    if (_sessionNameDao != null) {
      return _sessionNameDao;
    } else {
      synchronized(this) {
        if(_sessionNameDao == null) {
          _sessionNameDao = new SessionNameDao_Impl(this);
        }
        return _sessionNameDao;
      }
    }
  }

  /**
   * The return type is the class LastUpdateTimestampDaoImpl, not an interface. The object built
   * and cached is LastUpdateTimestampDaoImpl_Impl, constructed with this database.
   */
  @Override
  public LastUpdateTimestampDaoImpl lastUpdateTimestampDao() {
    if (_lastUpdateTimestampDaoImpl != null) {
      return _lastUpdateTimestampDaoImpl;
    } else {
      synchronized(this) {
        if(_lastUpdateTimestampDaoImpl == null) {
          _lastUpdateTimestampDaoImpl = new LastUpdateTimestampDaoImpl_Impl(this);
        }
        return _lastUpdateTimestampDaoImpl;
      }
    }
  }

  /**
   * Returns the shared InstallPreapprovalDao, created once under the lock on this object.
   */
  @Override
  public InstallPreapprovalDao installPreapprovalDao() {
    if (_installPreapprovalDao != null) {
      return _installPreapprovalDao;
    } else {
      synchronized(this) {
        if(_installPreapprovalDao == null) {
          _installPreapprovalDao = new InstallPreapprovalDao_Impl(this);
        }
        return _installPreapprovalDao;
      }
    }
  }

  /**
   * Returns the shared InstallConstraintsDao, created once under the lock on this object.
   */
  @Override
  public InstallConstraintsDao installConstraintsDao() {
    if (_installConstraintsDao != null) {
      return _installConstraintsDao;
    } else {
      synchronized(this) {
        if(_installConstraintsDao == null) {
          _installConstraintsDao = new InstallConstraintsDao_Impl(this);
        }
        return _installConstraintsDao;
      }
    }
  }

  /**
   * Returns the shared ConfirmationLaunchDao, the last lazily built DAO. Like the others, it is
   * never reset, even after clearAllTables empties the tables.
   */
  @Override
  public ConfirmationLaunchDao confirmationLaunchDao() {
    if (_confirmationLaunchDao != null) {
      return _confirmationLaunchDao;
    } else {
      synchronized(this) {
        if(_confirmationLaunchDao == null) {
          _confirmationLaunchDao = new ConfirmationLaunchDao_Impl(this);
        }
        return _confirmationLaunchDao;
      }
    }
  }
}
