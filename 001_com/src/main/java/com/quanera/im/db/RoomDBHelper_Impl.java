/*
 * Builds Room's open helper for a schema-version-5 SQLite database with three tables: WNIMMessage,
 * WNChat and WNIMMessageTranslate. The RoomOpenHelper delegate creates the tables on a fresh file
 * and drops them on destructive migration. It also checks the on-disk schema against expected
 * column maps, and on open it stores the handle in mDatabase before starting invalidation
 * tracking. DAO objects are built lazily, once per instance, in volatile fields behind
 * double-checked locking, and all share this database. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums. Each raw statement goes through
 * NBSSQLiteInstrumentation.execSQL when the handle is a platform SQLiteDatabase, and through the
 * handle's own execSQL otherwise.
 */
package com.quanera.im.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDBHelper that supplies the schema, invalidation tracker, table clearing and DAO
 * accessors that Room calls on the abstract database.
 */
@NBSInstrumented
public final class RoomDBHelper_Impl extends RoomDBHelper {
  /**
   * Cached DAO, null until the first getWNIMMessageDto call; volatile so a thread reading it
   * outside the lock sees a fully built object.
   */
  private volatile WNIMMessageDto _wNIMMessageDto;

  /**
   * Cached chat DAO, filled on the first getWNChatDto call under the same locking scheme.
   */
  private volatile WNIMChatDto _wNIMChatDto;

  /**
   * Cached translation DAO, filled on the first getWNIMMessageTranslateDto call.
   */
  private volatile WNIMMessageTranslateDto _wNIMMessageTranslateDto;

  /**
   * Wraps the schema delegate in a RoomOpenHelper along with the identity hash and legacy hash,
   * then has the configured factory build a helper for the file named in the configuration. The
   * first hash string is the same value createAllTables writes into room_master_table, so the two
   * must change together.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 given to Delegate is the schema version; a file stored at another version goes through
    // migration or dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the database file is new. IF NOT EXISTS keeps a repeat run harmless. Every
      // column type and NOT NULL flag here must match onValidateSchema, or the next open fails
      // validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object is needed because SQLiteDatabase is a final class that does not
        // implement SupportSQLiteDatabase, so a direct instanceof would not compile.
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `WNIMMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `message_id` INTEGER, `chat_id` INTEGER, `content` TEXT, `from_operator_no` TEXT, `to_operator_no` TEXT, `category` INTEGER NOT NULL, `chat_type` INTEGER NOT NULL, `sequence` INTEGER, `send_status` INTEGER NOT NULL)");
        }
        else{_db.execSQL("CREATE TABLE IF NOT EXISTS `WNIMMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `message_id` INTEGER, `chat_id` INTEGER, `content` TEXT, `from_operator_no` TEXT, `to_operator_no` TEXT, `category` INTEGER NOT NULL, `chat_type` INTEGER NOT NULL, `sequence` INTEGER, `send_status` INTEGER NOT NULL)");
      }

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `WNChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `peerId` TEXT, `chat_id` TEXT, `nickname` TEXT, `avatar` TEXT, `del_message_id` TEXT, `unReadCount` INTEGER NOT NULL, `last_message_id` INTEGER, `first_message_id` INTEGER, `lastUnReadMessageId` INTEGER, `userInfo` TEXT, `userInfoUpdateTime` INTEGER, `userAppId` TEXT, `userMobile` TEXT, `last_message_sequence` INTEGER)");
        }
        else{_db.execSQL("CREATE TABLE IF NOT EXISTS `WNChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `peerId` TEXT, `chat_id` TEXT, `nickname` TEXT, `avatar` TEXT, `del_message_id` TEXT, `unReadCount` INTEGER NOT NULL, `last_message_id` INTEGER, `first_message_id` INTEGER, `lastUnReadMessageId` INTEGER, `userInfo` TEXT, `userInfoUpdateTime` INTEGER, `userAppId` TEXT, `userMobile` TEXT, `last_message_sequence` INTEGER)");
      }

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `WNIMMessageTranslate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `message_id` INTEGER, `chat_id` INTEGER, `content` TEXT, `language` TEXT)");
        }
        else{_db.execSQL("CREATE TABLE IF NOT EXISTS `WNIMMessageTranslate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `message_id` INTEGER, `chat_id` INTEGER, `content` TEXT, `language` TEXT)");
      }

        // Room's bookkeeping table, which holds the schema identity hash it compares on later
        // opens.
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        else{_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      }

        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, however often this
        // runs.
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88c18c9bfb226693e7a64aa34d56de43')");
        }
        else{_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88c18c9bfb226693e7a64aa34d56de43')");
      }
      }

      // Used for destructive migration. It drops only the three entity tables, so
      // room_master_table stays and is rewritten when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `WNIMMessage`");
        }
        else{_db.execSQL("DROP TABLE IF EXISTS `WNIMMessage`");}
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `WNChat`");
        }
        else{_db.execSQL("DROP TABLE IF EXISTS `WNChat`");}
        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `WNIMMessageTranslate`");
        }
        else{_db.execSQL("DROP TABLE IF EXISTS `WNIMMessageTranslate`");}
        // mCallbacks may be null when no callbacks were registered; the indexed loop notifies each
        // one in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file, so registered callbacks see the tables already
      // present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker started before user callbacks run, so a
      // query made inside a callback already has a live handle and change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's FTS sync triggers before migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS tables or views to restore after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with TableInfo.read
      // of the live table. It returns at the first mismatch with an expected and found dump, which
      // Room reports when opening fails. A true result means all three tables matched.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default and origin. For
        // example, "id", true, 1 means NOT NULL and first key column, while false, 0 means
        // nullable and not part of the key. The capacity 11 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsWNIMMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsWNIMMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("from_operator_no", new TableInfo.Column("from_operator_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("to_operator_no", new TableInfo.Column("to_operator_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessage.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets: an index added to the file outside this schema would
        // make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWNIMMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWNIMMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWNIMMessage = new TableInfo("WNIMMessage", _columnsWNIMMessage, _foreignKeysWNIMMessage, _indicesWNIMMessage);
        // Reads columns, keys and indices from the opened file itself, so a renamed or retyped
        // column shows up here.
        final TableInfo _existingWNIMMessage = TableInfo.read(_db, "WNIMMessage");
        if (! _infoWNIMMessage.equals(_existingWNIMMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "WNIMMessage(com.quanera.im.db.WNIMMessage).\n"
                  + " Expected:\n" + _infoWNIMMessage + "\n"
                  + " Found:\n" + _existingWNIMMessage);
        }
        // Mirrors the WNChat entity. Its int fields id, type and unReadCount become NOT NULL, and
        // its Long and String fields stay nullable; the capacity 16 equals the field count.
        final HashMap<String, TableInfo.Column> _columnsWNChat = new HashMap<String, TableInfo.Column>(16);
        _columnsWNChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("peerId", new TableInfo.Column("peerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("del_message_id", new TableInfo.Column("del_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("last_message_id", new TableInfo.Column("last_message_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("first_message_id", new TableInfo.Column("first_message_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("lastUnReadMessageId", new TableInfo.Column("lastUnReadMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("userInfoUpdateTime", new TableInfo.Column("userInfoUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("userAppId", new TableInfo.Column("userAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("userMobile", new TableInfo.Column("userMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNChat.put("last_message_sequence", new TableInfo.Column("last_message_sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWNChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWNChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWNChat = new TableInfo("WNChat", _columnsWNChat, _foreignKeysWNChat, _indicesWNChat);
        final TableInfo _existingWNChat = TableInfo.read(_db, "WNChat");
        if (! _infoWNChat.equals(_existingWNChat)) {
          return new RoomOpenHelper.ValidationResult(false, "WNChat(com.quanera.im.db.WNChat).\n"
                  + " Expected:\n" + _infoWNChat + "\n"
                  + " Found:\n" + _existingWNChat);
        }
        // Six columns, none NOT NULL except the id key.
        final HashMap<String, TableInfo.Column> _columnsWNIMMessageTranslate = new HashMap<String, TableInfo.Column>(6);
        _columnsWNIMMessageTranslate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessageTranslate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessageTranslate.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessageTranslate.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessageTranslate.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNIMMessageTranslate.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWNIMMessageTranslate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWNIMMessageTranslate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWNIMMessageTranslate = new TableInfo("WNIMMessageTranslate", _columnsWNIMMessageTranslate, _foreignKeysWNIMMessageTranslate, _indicesWNIMMessageTranslate);
        final TableInfo _existingWNIMMessageTranslate = TableInfo.read(_db, "WNIMMessageTranslate");
        if (! _infoWNIMMessageTranslate.equals(_existingWNIMMessageTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "WNIMMessageTranslate(com.quanera.im.db.WNIMMessageTranslate).\n"
                  + " Expected:\n" + _infoWNIMMessageTranslate + "\n"
                  + " Found:\n" + _existingWNIMMessageTranslate);
        }
        // Reached only when all three tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88c18c9bfb226693e7a64aa34d56de43", "a02bd26b059b178d9643ce2dbc3eacad");
    // The helper keeps the context, the database name and the callback that runs the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory only builds the helper; Room opens the file later, which is when the delegate
    // methods run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables or views. The three table names are the ones observers can watch, so writes
   * to any of them invalidate their queries.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WNIMMessage","WNChat","WNIMMessageTranslate");
  }

  /**
   * assertNotMainThread rejects calls from the main thread. The three DELETEs share one
   * transaction, so either every table is emptied or, on failure, none is.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `WNIMMessage`");
        }
        else{_db.execSQL("DELETE FROM `WNIMMessage`");}

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `WNChat`");
        }
        else{_db.execSQL("DELETE FROM `WNChat`");}

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `WNIMMessageTranslate`");
        }
        else{_db.execSQL("DELETE FROM `WNIMMessageTranslate`");}

      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file before VACUUM shrinks it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller already had one open, the
      // beginTransaction above only nested in it, so the vacuum is skipped.
      if (!_db.inTransaction()) {

        if ((Object) _db instanceof SQLiteDatabase) {
          com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
        else{_db.execSQL("VACUUM");}
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that they were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WNIMMessageDto.class, WNIMMessageDto_Impl.getRequiredConverters());
    _typeConvertersMap.put(WNIMChatDto.class, WNIMChatDto_Impl.getRequiredConverters());
    _typeConvertersMap.put(WNIMMessageTranslateDto.class, WNIMMessageTranslateDto_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs, so the returned set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations; returns an empty list whatever the spec map holds.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * The first null check skips the lock once the DAO exists. The second check inside the lock
   * stops two threads that both saw null from building two instances.
   */
  @Override
  public WNIMMessageDto getWNIMMessageDto() {
    if (_wNIMMessageDto != null) {
      return _wNIMMessageDto;
    } else {
      synchronized(this) {
        if(_wNIMMessageDto == null) {
          _wNIMMessageDto = new WNIMMessageDto_Impl(this);
        }
        return _wNIMMessageDto;
      }
    }
  }

  /**
   * Returns the WNIMChatDto implementation, built once and cached in _wNIMChatDto.
   */
  @Override
  public WNIMChatDto getWNChatDto() {
    if (_wNIMChatDto != null) {
      return _wNIMChatDto;
    } else {
      synchronized(this) {
        if(_wNIMChatDto == null) {
          _wNIMChatDto = new WNIMChatDto_Impl(this);
        }
        return _wNIMChatDto;
      }
    }
  }

  /**
   * Same lazy pattern for the translation DAO, bound to this database.
   */
  @Override
  public WNIMMessageTranslateDto getWNIMMessageTranslateDto() {
    if (_wNIMMessageTranslateDto != null) {
      return _wNIMMessageTranslateDto;
    } else {
      synchronized(this) {
        if(_wNIMMessageTranslateDto == null) {
          _wNIMMessageTranslateDto = new WNIMMessageTranslateDto_Impl(this);
        }
        return _wNIMMessageTranslateDto;
      }
    }
  }
}
