/*
 * Concrete RoomDBHelper that creates, validates and opens the SQLite file and hands out the two
 * DAOs. createOpenHelper wires a RoomOpenHelper delegate for schema version 1: on a fresh file it
 * creates both tables plus a master table storing the schema identity hash, and on later opens it
 * compares each live table against the expected columns. Each execSQL statement goes through the
 * instrumentation wrapper when the handle is a framework SQLiteDatabase and through plain execSQL
 * otherwise. DAOs are created lazily once per database instance and then shared.
 */
package com.lk.push.db;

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
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
@NBSInstrumented
public final class RoomDBHelper_Impl extends RoomDBHelper {
  // volatile so the unsynchronized null check in the getters sees a fully built DAO published by
  // another thread.
  private volatile CacheMessageDto _cacheMessageDto;

  private volatile WNHelloUserDto _wNHelloUserDto;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and matches version = 1 declared on RoomDBHelper.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements on a framework SQLiteDatabase are routed through the NBS instrumentation.
        if (((Object) _db instanceof SQLiteDatabase)) {
                  // message_date is NOT NULL because it maps a primitive long, while message_id
                  // TEXT allows NULL for the String field.
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `CacheMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `message_date` INTEGER NOT NULL)");
            } else{
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `message_date` INTEGER NOT NULL)");
            }
        if (((Object) _db instanceof SQLiteDatabase)) {
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `WNHelloUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT)");
            } else{
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WNHelloUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT)");
            }
        if (((Object) _db instanceof SQLiteDatabase)) {
                  // room_master_table stores the schema identity hash so a later open can detect a
                  // schema that differs from these entities.
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            } else{
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            }
        if (((Object) _db instanceof SQLiteDatabase)) {
                  // A fixed id with INSERT OR REPLACE keeps a single hash row, and this hash
                  // equals the first hash passed to RoomOpenHelper below.
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49205fe93e747046e372c2b2f229e869')");
            } else{
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49205fe93e747046e372c2b2f229e869')");
            }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (((Object) _db instanceof SQLiteDatabase)) {
                  // Drops only the two entity tables; room_master_table stays and is overwritten
                  // by the INSERT OR REPLACE if createAllTables runs again.
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `CacheMessage`");
            } else{
                _db.execSQL("DROP TABLE IF EXISTS `CacheMessage`");
            }
        if (((Object) _db instanceof SQLiteDatabase)) {
                  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `WNHelloUser`");
            } else{
                _db.execSQL("DROP TABLE IF EXISTS `WNHelloUser`");
            }
        // Registered callbacks are told the data was destroyed only after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the user onOpen callbacks run, so
        // both can use the open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with TableInfo.read from the
        // file; the first mismatch returns an invalid result naming both shapes.
        final HashMap<String, TableInfo.Column> _columnsCacheMessage = new HashMap<String, TableInfo.Column>(3);
        // Column arguments: name, SQL type, NOT NULL flag, primary-key position (1 for id, 0 for
        // non-key columns), default value, and origin.
        _columnsCacheMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheMessage.put("message_date", new TableInfo.Column("message_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheMessage = new TableInfo("CacheMessage", _columnsCacheMessage, _foreignKeysCacheMessage, _indicesCacheMessage);
        final TableInfo _existingCacheMessage = TableInfo.read(_db, "CacheMessage");
        // Any difference, e.g. message_date stored as nullable, makes the result invalid and the
        // open fails with this Expected/Found message.
        if (! _infoCacheMessage.equals(_existingCacheMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "CacheMessage(com.lk.push.db.CacheMessage).\n"
                  + " Expected:\n" + _infoCacheMessage + "\n"
                  + " Found:\n" + _existingCacheMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsWNHelloUser = new HashMap<String, TableInfo.Column>(2);
        _columnsWNHelloUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWNHelloUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWNHelloUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWNHelloUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWNHelloUser = new TableInfo("WNHelloUser", _columnsWNHelloUser, _foreignKeysWNHelloUser, _indicesWNHelloUser);
        final TableInfo _existingWNHelloUser = TableInfo.read(_db, "WNHelloUser");
        if (! _infoWNHelloUser.equals(_existingWNHelloUser)) {
          return new RoomOpenHelper.ValidationResult(false, "WNHelloUser(com.lk.push.db.WNHelloUser).\n"
                  + " Expected:\n" + _infoWNHelloUser + "\n"
                  + " Found:\n" + _existingWNHelloUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49205fe93e747046e372c2b2f229e869", "b8e55b89ab0886131f1b822447b4ee60");
    // The configuration carries the file name and the callback above; the factory from the Room
    // builder produces the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: only the two entity tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheMessage","WNHelloUser");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk I/O, so it is rejected on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `CacheMessage`"); else NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `CacheMessage`");
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `WNHelloUser`"); else NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `WNHelloUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; a full WAL checkpoint writes pending pages
      // back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this handle.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("VACUUM"); else NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converters it needs; both DAOs report empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacheMessageDto.class, CacheMessageDto_Impl.getRequiredConverters());
    _typeConvertersMap.put(WNHelloUserDto.class, WNHelloUserDto_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so empty collections are returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CacheMessageDto getCacheMessageDto() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the recheck
    // under the lock keeps two threads from building two instances.
    if (_cacheMessageDto != null) {
      return _cacheMessageDto;
    } else {
      synchronized(this) {
        if(_cacheMessageDto == null) {
          _cacheMessageDto = new CacheMessageDto_Impl(this);
        }
        return _cacheMessageDto;
      }
    }
  }

  @Override
  public WNHelloUserDto getWNHelloUserDto() {
    if (_wNHelloUserDto != null) {
      return _wNHelloUserDto;
    } else {
      synchronized(this) {
        if(_wNHelloUserDto == null) {
          _wNHelloUserDto = new WNHelloUserDto_Impl(this);
        }
        return _wNHelloUserDto;
      }
    }
  }
}
