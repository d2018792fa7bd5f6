/*
 * Reads and writes uninstall-session records in a Room SQLite database for the abstract
 * UninstallSessionDao. Writes go to side tables keyed by session id (plugins, uninstaller types,
 * uninstall failures, package names), each in its own transaction. setFailure and
 * insertUninstallSession run the superclass logic inside one enclosing transaction, so the writes
 * it makes commit or roll back together. Reads select rows of the sessions table whose type is
 * 'UNINSTALL', collect their ids, load the four related tables with one IN query each, and join
 * the results in memory into SessionEntity.UninstallSession objects. Enums are stored as their
 * constant names; failures, notification strings and icons are stored as converter-produced byte
 * arrays.
 */
package ru.welsatia.ackpine.impl.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.welsatia.ackpine.impl.database.AckpineDatabase;
import ru.welsatia.ackpine.impl.database.converters.DrawableIdConverters;
import ru.welsatia.ackpine.impl.database.converters.ResolvableStringConverters;
import ru.welsatia.ackpine.impl.database.converters.UninstallFailureConverters;
import ru.welsatia.ackpine.impl.database.model.PluginEntity;
import ru.welsatia.ackpine.impl.database.model.SessionEntity;
import ru.welsatia.ackpine.resources.ResolvableString;
import ru.welsatia.ackpine.session.Failure;
import ru.welsatia.ackpine.session.parameters.Confirmation;
import ru.welsatia.ackpine.session.parameters.DrawableId;
import ru.welsatia.ackpine.uninstaller.UninstallFailure;
import ru.welsatia.ackpine.uninstaller.parameters.UninstallerType;

/**
 * Concrete DAO bound to one database. The statements prepared in the constructor are kept for the
 * object's lifetime and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UninstallSessionDao_Impl extends UninstallSessionDao {
	private final RoomDatabase __db;
	// Binds each PluginEntity into the INSERT OR IGNORE statement for sessions_plugins; only
	// insertPlugins uses it.
	private final EntityInsertionAdapter<PluginEntity> __insertionAdapterOfPluginEntity;
	// Shared statements: acquire hands out the prepared statement and release returns it for
	// reuse, so each use ends with release in a finally block.
	private final SharedSQLiteStatement __preparedStmtOfInsertUninstallerType;
	private final SharedSQLiteStatement __preparedStmtOfInsertUninstallFailure;
	private final SharedSQLiteStatement __preparedStmtOfInsertPackageName;

	// Satisfies the superclass's Failure-typed getter by delegating to getFailure_2. The result is
	// the stored UninstallFailure, or null when the session has none.
	@Override
	public Failure getFailure(final String id) {
		return getFailure_2(id);
	}

	public UninstallSessionDao_Impl(@NonNull final AckpineDatabase __db) {
		super(__db);
		this.__db = __db;
		this.__insertionAdapterOfPluginEntity = new EntityInsertionAdapter<PluginEntity>(__db) {
			@Override
			@NonNull
			protected String createQuery() {
				// nullif(?, 0) binds an entity id of 0 as NULL, so the database supplies the id
				// instead of storing 0; id 5 is stored as 5. OR IGNORE skips a row that breaks a
				// constraint instead of failing the batch.
				return "INSERT OR IGNORE INTO `sessions_plugins` (`id`,`session_id`,`plugin_class_name`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement,
								final PluginEntity entity) {
				// Positions follow the column list of the INSERT: 1 is id, 2 is session_id, 3 is
				// plugin_class_name.
				statement.bindLong(1, entity.id);
				statement.bindString(2, entity.sessionId);
				statement.bindString(3, entity.pluginClassName);
			}
		};
		this.__preparedStmtOfInsertUninstallerType = new SharedSQLiteStatement(__db) {
			@NonNull
			public String createQuery() {
				// OR IGNORE turns a row that violates a table constraint, such as a repeated
				// session, into a silent no-op instead of an exception.
				final String _query = "INSERT OR IGNORE INTO sessions_uninstaller_types(session_id, uninstaller_type) VALUES (?, ?)";
				return _query;
			}
		};
		this.__preparedStmtOfInsertUninstallFailure = new SharedSQLiteStatement(__db) {
			@NonNull
			public String createQuery() {
				// A repeated failure for a session that conflicts with a constraint is silently
				// skipped, so the earlier failure stays.
				final String _query = "INSERT OR IGNORE INTO sessions_uninstall_failures(session_id, failure) VALUES (?, ?)";
				return _query;
			}
		};
		this.__preparedStmtOfInsertPackageName = new SharedSQLiteStatement(__db) {
			@NonNull
			public String createQuery() {
				// Plain INSERT: unlike the other statements here, a constraint conflict throws
				// instead of being skipped.
				final String _query = "INSERT INTO sessions_package_names(session_id, package_name) VALUES (?, ?)";
				return _query;
			}
		};
	}

	@Override
	protected void insertPlugins(@NonNull final List<PluginEntity> plugins) {
		// Throws if the caller is inside a suspending (coroutine) transaction on this database,
		// where a blocking transaction must not be opened.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The adapter executes the statement once per list element. Running it inside this
			// transaction makes the batch all-or-nothing for errors other than the ignored
			// conflicts; an empty list inserts nothing.
			__insertionAdapterOfPluginEntity.insert(plugins);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void setFailure(@NonNull final String id, @NonNull final UninstallFailure failure) {
		// Any DAO writes made by the superclass body run while this transaction is open. Their own
		// begin/end pairs nest inside it, so an exception anywhere rolls back the whole group.
		__db.beginTransaction();
		try {
			super.setFailure(id, failure);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insertUninstallSession(@NonNull final SessionEntity.UninstallSession uninstallSession) {
		__db.beginTransaction();
		try {
			// The superclass logic runs in one transaction, so a session and its side-table rows
			// are stored together or not at all.
			super.insertUninstallSession(uninstallSession);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	protected void insertUninstallerType(@NonNull final String id,
										 @NonNull final UninstallerType uninstallerType) {
		__db.assertNotSuspendingTransaction();
		// The cached statement is bound before the transaction opens; its two parameters are the
		// session id and the enum name.
		final SupportSQLiteStatement _stmt = __preparedStmtOfInsertUninstallerType.acquire();
		int _argIndex = 1;
		_stmt.bindString(_argIndex, id);
		_argIndex = 2;
		// Stores the enum as its constant name, for example INTENT_BASED becomes "INTENT_BASED",
		// which stringToUninstallerType maps back on read.
		final String _tmp = uninstallerTypeToString(uninstallerType);
		_stmt.bindString(_argIndex, _tmp);
		try {
			__db.beginTransaction();
			try {
				_stmt.executeInsert();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			// Released even when the insert throws, so the shared statement stays usable for the
			// next call.
			__preparedStmtOfInsertUninstallerType.release(_stmt);
		}
	}

	@Override
	protected void insertUninstallFailure(@NonNull final String id,
										  @NonNull final UninstallFailure failure) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfInsertUninstallFailure.acquire();
		int _argIndex = 1;
		_stmt.bindString(_argIndex, id);
		_argIndex = 2;
		// The failure object is serialized by the converter and stored as a blob; getFailure_2
		// reverses this with fromByteArray.
		final byte[] _tmp = UninstallFailureConverters.INSTANCE.toByteArray$ackpine_core(failure);
		_stmt.bindBlob(_argIndex, _tmp);
		try {
			__db.beginTransaction();
			try {
				_stmt.executeInsert();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfInsertUninstallFailure.release(_stmt);
		}
	}

	@Override
	protected void insertPackageName(@NonNull final String id,
									 @NonNull final String packageName) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPackageName.acquire();
		int _argIndex = 1;
		_stmt.bindString(_argIndex, id);
		_argIndex = 2;
		_stmt.bindString(_argIndex, packageName);
		try {
			__db.beginTransaction();
			try {
				_stmt.executeInsert();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			__preparedStmtOfInsertPackageName.release(_stmt);
		}
	}

	@Override
	public UninstallFailure getFailure_2(@NonNull final String id) {
		// Only the first matching row is read. The result is null when the session has no row or
		// its failure column is NULL.
		final String _sql = "SELECT failure FROM sessions_uninstall_failures WHERE session_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, id);
		__db.assertNotSuspendingTransaction();
		// Reads without a transaction; the false argument tells DBUtil not to copy the cursor into
		// memory.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final UninstallFailure _result;
			if (_cursor.moveToFirst()) {
				final byte[] _tmp;
				if (_cursor.isNull(0)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getBlob(0);
				}
				if (_tmp == null) {
					_result = null;
				} else {
					_result = UninstallFailureConverters.INSTANCE.fromByteArray$ackpine_core(_tmp);
				}
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public SessionEntity.UninstallSession getUninstallSession(@NonNull final String id) {
		// The type filter keeps install sessions with the same id from being returned as uninstall
		// sessions.
		final String _sql = "SELECT * FROM sessions WHERE id = ? AND type = 'UNINSTALL'";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, id);
		__db.assertNotSuspendingTransaction();
		// The transaction keeps the main query and the four relation queries on one consistent
		// snapshot of the data.
		__db.beginTransaction();
		try {
			// Passing true lets DBUtil copy the cursor, since it is walked more than once while
			// the transaction is open.
			final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
			try {
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
				final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
				final int _cursorIndexOfConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation");
				final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
				final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_text");
				final int _cursorIndexOfNotificationIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon");
				final int _cursorIndexOfRequireUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "require_user_action");
				final int _cursorIndexOfLastLaunchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_launch_timestamp");
				final int _cursorIndexOfLastCommitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_commit_timestamp");
				// One map per related table, keyed by session id. The first three start with null
				// values as placeholders; the plugin map starts with empty lists, so a session
				// without plugins gets an empty list rather than null.
				final ArrayMap<String, String> _collectionPackageName = new ArrayMap<String, String>();
				final ArrayMap<String, UninstallerType> _collectionUninstallerType = new ArrayMap<String, UninstallerType>();
				final ArrayMap<String, Integer> _collectionNotificationId = new ArrayMap<String, Integer>();
				final ArrayMap<String, ArrayList<PluginEntity>> _collectionPlugin = new ArrayMap<String, ArrayList<PluginEntity>>();
				// First pass only collects the session ids that the relation queries will look up.
				while (_cursor.moveToNext()) {
					final String _tmpKey = _cursor.getString(_cursorIndexOfId);
					_collectionPackageName.put(_tmpKey, null);
					final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
					_collectionUninstallerType.put(_tmpKey_1, null);
					final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
					_collectionNotificationId.put(_tmpKey_2, null);
					final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
					if (!_collectionPlugin.containsKey(_tmpKey_3)) {
						_collectionPlugin.put(_tmpKey_3, new ArrayList<PluginEntity>());
					}
				}
				// Rewinds to before the first row so the cursor can be walked again for mapping.
				_cursor.moveToPosition(-1);
				// Each call runs one IN query over the collected ids and writes the found values
				// into its map.
				__fetchRelationshipsessionsPackageNamesAsjavaLangString(_collectionPackageName);
				__fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(_collectionUninstallerType);
				__fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(_collectionNotificationId);
				__fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(_collectionPlugin);
				final SessionEntity.UninstallSession _result;
				// Only the first row is mapped; with no matching session the method returns null.
				if (_cursor.moveToFirst()) {
					final String _tmpId;
					_tmpId = _cursor.getString(_cursorIndexOfId);
					final SessionEntity.Type _tmpType;
					final String _tmp;
					_tmp = _cursor.getString(_cursorIndexOfType);
					// Enum columns are stored as constant names; an unknown name throws
					// IllegalArgumentException and aborts the read.
					_tmpType = stringToType(_tmp);
					final SessionEntity.State _tmpState;
					final String _tmp_1;
					_tmp_1 = _cursor.getString(_cursorIndexOfState);
					_tmpState = stringToState(_tmp_1);
					final Confirmation _tmpConfirmation;
					final String _tmp_2;
					_tmp_2 = _cursor.getString(_cursorIndexOfConfirmation);
					_tmpConfirmation = stringToConfirmation(_tmp_2);
					final ResolvableString _tmpNotificationTitle;
					final byte[] _tmp_3;
					_tmp_3 = _cursor.getBlob(_cursorIndexOfNotificationTitle);
					// Blob columns are decoded by the same converters that encode them on write.
					_tmpNotificationTitle = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_3);
					final ResolvableString _tmpNotificationText;
					final byte[] _tmp_4;
					_tmp_4 = _cursor.getBlob(_cursorIndexOfNotificationText);
					_tmpNotificationText = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_4);
					final DrawableId _tmpNotificationIcon;
					final byte[] _tmp_5;
					_tmp_5 = _cursor.getBlob(_cursorIndexOfNotificationIcon);
					_tmpNotificationIcon = DrawableIdConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_5);
					final boolean _tmpRequireUserAction;
					final int _tmp_6;
					_tmp_6 = _cursor.getInt(_cursorIndexOfRequireUserAction);
					// SQLite has no boolean type: 0 reads as false and any other value as true,
					// for example 1 becomes true.
					_tmpRequireUserAction = _tmp_6 != 0;
					final long _tmpLastLaunchTimestamp;
					_tmpLastLaunchTimestamp = _cursor.getLong(_cursorIndexOfLastLaunchTimestamp);
					final long _tmpLastCommitTimestamp;
					_tmpLastCommitTimestamp = _cursor.getLong(_cursorIndexOfLastCommitTimestamp);
					final SessionEntity _tmpSessionEntity;
					_tmpSessionEntity = new SessionEntity(_tmpId, _tmpType, _tmpState, _tmpConfirmation, _tmpNotificationTitle, _tmpNotificationText, _tmpNotificationIcon, _tmpRequireUserAction, _tmpLastLaunchTimestamp, _tmpLastCommitTimestamp);
					final String _tmpPackageName;
					final String _tmpKey_4;
					_tmpKey_4 = _cursor.getString(_cursorIndexOfId);
					// Related values are looked up by the session id. An id with no row in the
					// side table keeps its null placeholder, for example a session without a
					// notification id yields null.
					_tmpPackageName = _collectionPackageName.get(_tmpKey_4);
					final UninstallerType _tmpUninstallerType;
					final String _tmpKey_5;
					_tmpKey_5 = _cursor.getString(_cursorIndexOfId);
					_tmpUninstallerType = _collectionUninstallerType.get(_tmpKey_5);
					final Integer _tmpNotificationId;
					final String _tmpKey_6;
					_tmpKey_6 = _cursor.getString(_cursorIndexOfId);
					_tmpNotificationId = _collectionNotificationId.get(_tmpKey_6);
					final ArrayList<PluginEntity> _tmpPlugins;
					final String _tmpKey_7;
					_tmpKey_7 = _cursor.getString(_cursorIndexOfId);
					// The list filled by the plugin fetch, possibly empty but never null for an id
					// collected above.
					_tmpPlugins = _collectionPlugin.get(_tmpKey_7);
					_result = new SessionEntity.UninstallSession(_tmpSessionEntity, _tmpPackageName, _tmpUninstallerType, _tmpNotificationId, _tmpPlugins);
				} else {
					_result = null;
				}
				// Marks success before returning; the outer finally then commits through
				// endTransaction.
				__db.setTransactionSuccessful();
				return _result;
			} finally {
				// Cursor and statement are released before the transaction ends, on success and on
				// failure.
				_cursor.close();
				_statement.release();
			}
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public List<SessionEntity.UninstallSession> getUninstallSessions() {
		// Same mapping as getUninstallSession, but for every uninstall session; the query has no
		// parameters.
		final String _sql = "SELECT * FROM sessions WHERE type = 'UNINSTALL'";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
			try {
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
				final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
				final int _cursorIndexOfConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation");
				final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
				final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_text");
				final int _cursorIndexOfNotificationIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon");
				final int _cursorIndexOfRequireUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "require_user_action");
				final int _cursorIndexOfLastLaunchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_launch_timestamp");
				final int _cursorIndexOfLastCommitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_commit_timestamp");
				final ArrayMap<String, String> _collectionPackageName = new ArrayMap<String, String>();
				final ArrayMap<String, UninstallerType> _collectionUninstallerType = new ArrayMap<String, UninstallerType>();
				final ArrayMap<String, Integer> _collectionNotificationId = new ArrayMap<String, Integer>();
				final ArrayMap<String, ArrayList<PluginEntity>> _collectionPlugin = new ArrayMap<String, ArrayList<PluginEntity>>();
				// First pass collects every session id so each relation table is queried in bulk
				// rather than once per session.
				while (_cursor.moveToNext()) {
					final String _tmpKey = _cursor.getString(_cursorIndexOfId);
					_collectionPackageName.put(_tmpKey, null);
					final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
					_collectionUninstallerType.put(_tmpKey_1, null);
					final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
					_collectionNotificationId.put(_tmpKey_2, null);
					final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
					if (!_collectionPlugin.containsKey(_tmpKey_3)) {
						_collectionPlugin.put(_tmpKey_3, new ArrayList<PluginEntity>());
					}
				}
				// Rewinds so the loop below starts again from the first row.
				_cursor.moveToPosition(-1);
				__fetchRelationshipsessionsPackageNamesAsjavaLangString(_collectionPackageName);
				__fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(_collectionUninstallerType);
				__fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(_collectionNotificationId);
				__fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(_collectionPlugin);
				// Sized to the row count so the list does not grow while it is filled; with no
				// rows the result is an empty list.
				final List<SessionEntity.UninstallSession> _result = new ArrayList<SessionEntity.UninstallSession>(_cursor.getCount());
				// Each row becomes one UninstallSession, built exactly as in getUninstallSession
				// and added in cursor order.
				while (_cursor.moveToNext()) {
					final SessionEntity.UninstallSession _item;
					final String _tmpId;
					_tmpId = _cursor.getString(_cursorIndexOfId);
					final SessionEntity.Type _tmpType;
					final String _tmp;
					_tmp = _cursor.getString(_cursorIndexOfType);
					_tmpType = stringToType(_tmp);
					final SessionEntity.State _tmpState;
					final String _tmp_1;
					_tmp_1 = _cursor.getString(_cursorIndexOfState);
					_tmpState = stringToState(_tmp_1);
					final Confirmation _tmpConfirmation;
					final String _tmp_2;
					_tmp_2 = _cursor.getString(_cursorIndexOfConfirmation);
					_tmpConfirmation = stringToConfirmation(_tmp_2);
					final ResolvableString _tmpNotificationTitle;
					final byte[] _tmp_3;
					_tmp_3 = _cursor.getBlob(_cursorIndexOfNotificationTitle);
					_tmpNotificationTitle = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_3);
					final ResolvableString _tmpNotificationText;
					final byte[] _tmp_4;
					_tmp_4 = _cursor.getBlob(_cursorIndexOfNotificationText);
					_tmpNotificationText = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_4);
					final DrawableId _tmpNotificationIcon;
					final byte[] _tmp_5;
					_tmp_5 = _cursor.getBlob(_cursorIndexOfNotificationIcon);
					_tmpNotificationIcon = DrawableIdConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_5);
					final boolean _tmpRequireUserAction;
					final int _tmp_6;
					_tmp_6 = _cursor.getInt(_cursorIndexOfRequireUserAction);
					_tmpRequireUserAction = _tmp_6 != 0;
					final long _tmpLastLaunchTimestamp;
					_tmpLastLaunchTimestamp = _cursor.getLong(_cursorIndexOfLastLaunchTimestamp);
					final long _tmpLastCommitTimestamp;
					_tmpLastCommitTimestamp = _cursor.getLong(_cursorIndexOfLastCommitTimestamp);
					final SessionEntity _tmpSessionEntity;
					_tmpSessionEntity = new SessionEntity(_tmpId, _tmpType, _tmpState, _tmpConfirmation, _tmpNotificationTitle, _tmpNotificationText, _tmpNotificationIcon, _tmpRequireUserAction, _tmpLastLaunchTimestamp, _tmpLastCommitTimestamp);
					final String _tmpPackageName;
					final String _tmpKey_4;
					_tmpKey_4 = _cursor.getString(_cursorIndexOfId);
					_tmpPackageName = _collectionPackageName.get(_tmpKey_4);
					final UninstallerType _tmpUninstallerType;
					final String _tmpKey_5;
					_tmpKey_5 = _cursor.getString(_cursorIndexOfId);
					_tmpUninstallerType = _collectionUninstallerType.get(_tmpKey_5);
					final Integer _tmpNotificationId;
					final String _tmpKey_6;
					_tmpKey_6 = _cursor.getString(_cursorIndexOfId);
					_tmpNotificationId = _collectionNotificationId.get(_tmpKey_6);
					final ArrayList<PluginEntity> _tmpPlugins;
					final String _tmpKey_7;
					_tmpKey_7 = _cursor.getString(_cursorIndexOfId);
					_tmpPlugins = _collectionPlugin.get(_tmpKey_7);
					_item = new SessionEntity.UninstallSession(_tmpSessionEntity, _tmpPackageName, _tmpUninstallerType, _tmpNotificationId, _tmpPlugins);
					_result.add(_item);
				}
				// Commits the read transaction; an exception in the mapping skips this, and
				// endTransaction then rolls back.
				__db.setTransactionSuccessful();
				return _result;
			} finally {
				_cursor.close();
				_statement.release();
			}
		} finally {
			__db.endTransaction();
		}
	}

	// No separate type-converter classes are needed; the converters used here are reached through
	// their INSTANCE objects.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	// Maps each UninstallerType to its constant name. Any other value throws
	// IllegalArgumentException.
	private String uninstallerTypeToString(@NonNull final UninstallerType _value) {
		switch (_value) {
			case PACKAGE_INSTALLER_BASED:
				return "PACKAGE_INSTALLER_BASED";
			case INTENT_BASED:
				return "INTENT_BASED";
			default:
				throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
		}
	}

	// Fills _map with the package name of each session id key. An empty map returns at once, so no
	// query with an empty IN list is built.
	private void __fetchRelationshipsessionsPackageNamesAsjavaLangString(
			@NonNull final ArrayMap<String, String> _map) {
		final Set<String> __mapKeys = _map.keySet();
		if (__mapKeys.isEmpty()) {
			return;
		}
		// Past the bind-parameter limit, RelationUtil splits the map into smaller chunks and calls
		// this method again for each one. The false argument tells it the values are single items,
		// not lists.
		if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
				__fetchRelationshipsessionsPackageNamesAsjavaLangString(map);
				return Unit.INSTANCE;
			});
			return;
		}
		// Builds SELECT ... IN (?, ?, ?) with one placeholder per key; for 3 ids the clause is "IN
		// (?,?,?)".
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT `package_name`,`session_id` FROM `sessions_package_names` WHERE `session_id` IN (");
		final int _inputSize = __mapKeys.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// Keys are bound in the set's iteration order, starting at parameter 1.
		for (String _item : __mapKeys) {
			_stmt.bindString(_argIndex, _item);
			_argIndex++;
		}
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			// If the cursor lacks a session_id column, the placeholders stay null and nothing is
			// filled.
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
			if (_itemKeyIndex == -1) {
				return;
			}
			// Column 0 is package_name because it comes first in the SELECT list.
			final int _cursorIndexOfPackageName = 0;
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				_tmpKey = _cursor.getString(_itemKeyIndex);
				// Only ids already in the map are filled; when several rows share one session id,
				// the value read last stays.
				if (_map.containsKey(_tmpKey)) {
					final String _item_1;
					final String _tmp;
					_tmp = _cursor.getString(_cursorIndexOfPackageName);
					_item_1 = _tmp;
					_map.put(_tmpKey, _item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	// Inverse of uninstallerTypeToString; any other text throws IllegalArgumentException.
	private UninstallerType stringToUninstallerType(@NonNull final String _value) {
		switch (_value) {
			case "PACKAGE_INSTALLER_BASED":
				return UninstallerType.PACKAGE_INSTALLER_BASED;
			case "INTENT_BASED":
				return UninstallerType.INTENT_BASED;
			default:
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	// Same chunking and IN-query scheme as the package-name fetch, filling each session id with
	// its UninstallerType.
	private void __fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(
			@NonNull final ArrayMap<String, UninstallerType> _map) {
		final Set<String> __mapKeys = _map.keySet();
		if (__mapKeys.isEmpty()) {
			return;
		}
		if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
				__fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(map);
				return Unit.INSTANCE;
			});
			return;
		}
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT `uninstaller_type`,`session_id` FROM `sessions_uninstaller_types` WHERE `session_id` IN (");
		final int _inputSize = __mapKeys.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : __mapKeys) {
			_stmt.bindString(_argIndex, _item);
			_argIndex++;
		}
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfUninstallerType = 0;
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				_tmpKey = _cursor.getString(_itemKeyIndex);
				if (_map.containsKey(_tmpKey)) {
					final UninstallerType _item_1;
					final String _tmp;
					_tmp = _cursor.getString(_cursorIndexOfUninstallerType);
					// Converts the stored name back to the enum; an unrecognized name throws and
					// ends the whole read.
					_item_1 = stringToUninstallerType(_tmp);
					_map.put(_tmpKey, _item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	// Same scheme for notification ids, filling each session id with an Integer.
	private void __fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(
			@NonNull final ArrayMap<String, Integer> _map) {
		final Set<String> __mapKeys = _map.keySet();
		if (__mapKeys.isEmpty()) {
			return;
		}
		if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
				__fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(map);
				return Unit.INSTANCE;
			});
			return;
		}
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT `notification_id`,`session_id` FROM `sessions_notification_ids` WHERE `session_id` IN (");
		final int _inputSize = __mapKeys.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : __mapKeys) {
			_stmt.bindString(_argIndex, _item);
			_argIndex++;
		}
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfNotificationId = 0;
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				_tmpKey = _cursor.getString(_itemKeyIndex);
				if (_map.containsKey(_tmpKey)) {
					final Integer _item_1;
					final Integer _tmp;
					// A NULL notification_id stays null instead of reading as 0; otherwise the int
					// is boxed.
					if (_cursor.isNull(_cursorIndexOfNotificationId)) {
						_tmp = null;
					} else {
						_tmp = _cursor.getInt(_cursorIndexOfNotificationId);
					}
					_item_1 = _tmp;
					_map.put(_tmpKey, _item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	// Appends the PluginEntity rows of each session to the list already stored for its id, so one
	// session can collect many plugins.
	private void __fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(
			@NonNull final ArrayMap<String, ArrayList<PluginEntity>> _map) {
		final Set<String> __mapKeys = _map.keySet();
		if (__mapKeys.isEmpty()) {
			return;
		}
		if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			// The true argument tells RelationUtil the values are lists, so chunk results are
			// merged as lists.
			RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
				__fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(map);
				return Unit.INSTANCE;
			});
			return;
		}
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT `id`,`session_id`,`plugin_class_name` FROM `sessions_plugins` WHERE `session_id` IN (");
		final int _inputSize = __mapKeys.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : __mapKeys) {
			_stmt.bindString(_argIndex, _item);
			_argIndex++;
		}
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
			if (_itemKeyIndex == -1) {
				return;
			}
			// Fixed indices follow the SELECT order: id, session_id, plugin_class_name.
			final int _cursorIndexOfId = 0;
			final int _cursorIndexOfSessionId = 1;
			final int _cursorIndexOfPluginClassName = 2;
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				_tmpKey = _cursor.getString(_itemKeyIndex);
				// A null list means the row's session id was not requested, so the row is skipped.
				final ArrayList<PluginEntity> _tmpRelation = _map.get(_tmpKey);
				if (_tmpRelation != null) {
					final PluginEntity _item_1;
					final int _tmpId;
					_tmpId = _cursor.getInt(_cursorIndexOfId);
					final String _tmpSessionId;
					_tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
					final String _tmpPluginClassName;
					_tmpPluginClassName = _cursor.getString(_cursorIndexOfPluginClassName);
					_item_1 = new PluginEntity(_tmpId, _tmpSessionId, _tmpPluginClassName);
					_tmpRelation.add(_item_1);
				}
			}
		} finally {
			_cursor.close();
		}
	}

	// Maps the stored session type name back to the enum; any other text throws
	// IllegalArgumentException.
	private SessionEntity.Type stringToType(@NonNull final String _value) {
		switch (_value) {
			case "UNINSTALL":
				return SessionEntity.Type.UNINSTALL;
			case "INSTALL":
				return SessionEntity.Type.INSTALL;
			default:
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	// Accepts the seven stored state names; any other text throws IllegalArgumentException and
	// aborts the enclosing read.
	private SessionEntity.State stringToState(@NonNull final String _value) {
		switch (_value) {
			case "AWAITING":
				return SessionEntity.State.AWAITING;
			case "ACTIVE":
				return SessionEntity.State.ACTIVE;
			case "PENDING":
				return SessionEntity.State.PENDING;
			case "SUCCEEDED":
				return SessionEntity.State.SUCCEEDED;
			case "FAILED":
				return SessionEntity.State.FAILED;
			case "CANCELLED":
				return SessionEntity.State.CANCELLED;
			case "COMMITTED":
				return SessionEntity.State.COMMITTED;
			default:
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}

	// Accepts only "IMMEDIATE" and "DEFERRED"; anything else throws IllegalArgumentException.
	private Confirmation stringToConfirmation(@NonNull final String _value) {
		switch (_value) {
			case "IMMEDIATE":
				return Confirmation.IMMEDIATE;
			case "DEFERRED":
				return Confirmation.DEFERRED;
			default:
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
		}
	}
}
