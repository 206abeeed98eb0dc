/*
 * Implements CacheMessageDto with SQL against the RoomDatabase. Writes use two adapters built once
 * in the constructor and run inside a transaction that commits only if the adapter returns
 * normally. Reads acquire a pooled query, bind arguments, map each cursor row into a new
 * CacheMessage by column name, and close the cursor and release the query in finally. The three
 * readers repeat the same row mapping, so a column change must be made in each.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheMessageDto_Impl implements CacheMessageDto {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheMessage> __insertionAdapterOfCacheMessage;

  private final EntityDeletionOrUpdateAdapter<CacheMessage> __deletionAdapterOfCacheMessage;

  public CacheMessageDto_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheMessage = new EntityInsertionAdapter<CacheMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns the key: a new CacheMessage with id
        // 0 gets the next autoincrement id, while one with id 5 replaces row 5 under OR REPLACE.
        return "INSERT OR REPLACE INTO `CacheMessage` (`id`,`message_id`,`message_date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheMessage value) {
        // Placeholders are 1-based and follow the query's column order: id, message_id,
        // message_date.
        stmt.bindLong(1, value.id);
        if (value.msgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.msgId);
        }
        stmt.bindLong(3, value.msgDate);
      }
    };
    this.__deletionAdapterOfCacheMessage = new EntityDeletionOrUpdateAdapter<CacheMessage>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on id alone; the entity's other fields are ignored.
        return "DELETE FROM `CacheMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheMessage value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertCacheMessage(CacheMessage... cacheMessage) {
    // Rejects use of this blocking call inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row.
      __insertionAdapterOfCacheMessage.insert(cacheMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessages(CacheMessage... cacheMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; an empty array executes no statement but
      // still opens and commits a transaction.
      __deletionAdapterOfCacheMessage.handleMultiple(cacheMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CacheMessage findByMsgId(String msgId) {
    final String _sql = "SELECT * FROM cacheMessage WHERE message_id = ?";
    // Acquires a pooled query with one argument slot; release() in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds SQL NULL, and message_id = NULL is never true in SQL, so null input
    // returns null.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query and throw if a column is absent from the
      // result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
      final CacheMessage _result;
      // Only the first row is read; with several rows sharing msgId the query fixes no order, and
      // no row yields null.
      if(_cursor.moveToFirst()) {
        _result = new CacheMessage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _result.msgId = null;
        } else {
          _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.msgDate = _cursor.getLong(_cursorIndexOfMsgDate);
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
  public List<CacheMessage> findBeforeDateMessages(long currentTime) {
    final String _sql = "SELECT * FROM cacheMessage WHERE message_date < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cutoff is compared to message_date as a raw long, so it must use the same unit the rows
    // were stored in.
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
      // Presized to the row count; no matches give an empty list, not null.
      final List<CacheMessage> _result = new ArrayList<CacheMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheMessage _item;
        _item = new CacheMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.msgDate = _cursor.getLong(_cursorIndexOfMsgDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CacheMessage> allMessages() {
    final String _sql = "SELECT * FROM cacheMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
      final List<CacheMessage> _result = new ArrayList<CacheMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheMessage _item;
        _item = new CacheMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.msgDate = _cursor.getLong(_cursorIndexOfMsgDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters since every field maps to a native SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
