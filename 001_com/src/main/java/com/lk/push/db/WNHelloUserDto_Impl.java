/*
 * Implements the WNHelloUser data access methods on a Room database. The constructor builds one
 * insert adapter and one delete adapter, and each write method reuses them inside its own
 * transaction. Read methods take a pooled query, run it and copy the id and user_id columns by
 * hand into new WNHelloUser objects. A finally block closes the cursor and returns the query to
 * its pool. Each method first asserts it is not running inside a suspending transaction.
 */
package com.lk.push.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WNHelloUserDto_Impl implements WNHelloUserDto {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WNHelloUser> __insertionAdapterOfWNHelloUser;

  private final EntityDeletionOrUpdateAdapter<WNHelloUser> __deletionAdapterOfWNHelloUser;

  public WNHelloUserDto_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWNHelloUser = new EntityInsertionAdapter<WNHelloUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0. With OR REPLACE, a row whose id
        // matches an existing row overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `WNHelloUser` (`id`,`user_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNHelloUser value) {
        // Parameter indexes are 1-based and follow the column order in the INSERT statement.
        stmt.bindLong(1, value.id);
        // A null userId is bound as SQL NULL, because bindString does not take null.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
      }
    };
    this.__deletionAdapterOfWNHelloUser = new EntityDeletionOrUpdateAdapter<WNHelloUser>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so the other fields of the passed object do not affect
        // which row is deleted.
        return "DELETE FROM `WNHelloUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNHelloUser value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertUser(WNHelloUser... user) {
    __db.assertNotSuspendingTransaction();
    // All the varargs rows go into one transaction. If an insert throws, setTransactionSuccessful
    // is never reached and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWNHelloUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsers(WNHelloUser... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Objects whose id matches no row delete nothing. An empty array runs no statement.
      __deletionAdapterOfWNHelloUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WNHelloUser> allUsers() {
    final String _sql = "SELECT * FROM WNHelloUser";
    // The query is borrowed from a shared pool with zero arguments. It must be released in
    // finally, or the pooled entry is never given back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if the column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The list capacity is set to the row count, so an empty table yields an empty list, never
      // null.
      final List<WNHelloUser> _result = new ArrayList<WNHelloUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WNHelloUser _item;
        _item = new WNHelloUser();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WNHelloUser findUser(String userId) {
    // A null userId binds NULL, and since user_id = NULL never matches in SQL, the method then
    // returns null.
    final String _sql = "SELECT * FROM wnHelloUser WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final WNHelloUser _result;
      // Only the first matching row is read. If user_id repeats, the others are ignored, and no
      // match returns null.
      if (_cursor.moveToFirst()) {
        _result = new WNHelloUser();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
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

  /**
   * Returns an empty list because this class uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
