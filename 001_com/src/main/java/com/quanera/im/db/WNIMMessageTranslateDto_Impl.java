/*
 * Stores and looks up translated text for a chat message, keyed by message id, chat id and
 * language, on top of Room's RoomDatabase. Inserts go through an insertion adapter that binds each
 * entity field to an INSERT OR REPLACE statement. Pruning uses one shared prepared statement that
 * is acquired, bound, run and released per call. Lookups build a pooled query and map the first
 * cursor row back into an entity, or return null. Both writes run inside a database transaction
 * that commits only after the statement succeeds.
 */
package com.quanera.im.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WNIMMessageTranslateDto_Impl implements WNIMMessageTranslateDto {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WNIMMessageTranslate> __insertionAdapterOfWNIMMessageTranslate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldMessages;

  public WNIMMessageTranslateDto_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWNIMMessageTranslate = new EntityInsertionAdapter<WNIMMessageTranslate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key; a nonzero id that
        // matches an existing row replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `WNIMMessageTranslate` (`id`,`timestamp`,`message_id`,`chat_id`,`content`,`language`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNIMMessageTranslate value) {
        // Bind indexes follow the INSERT column order (id, timestamp, message_id, chat_id,
        // content, language); each boxed or string field that is null is bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.timestamp);
        }
        if (value.messageId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.messageId);
        }
        if (value.chatId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.chatId);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
      }
    };
    this.__preparedStmtOfDeleteOldMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The 100 newest rows by timestamp are always kept regardless of age; only older rows
        // below the cutoff are removed. Example: 150 rows with 30 of the 50 oldest before the
        // cutoff deletes 30. A NULL timestamp makes the comparison NULL, so such rows are never
        // deleted here.
        final String _query = " DELETE FROM WNIMMessageTranslate WHERE id NOT IN (SELECT id FROM WNIMMessageTranslate ORDER BY timestamp DESC LIMIT 100) AND timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(final WNIMMessageTranslate wnimMessageTranslate) {
    // Room throws here if called from inside a coroutine-suspending transaction, since this
    // blocking call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWNIMMessageTranslate.insert(wnimMessageTranslate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldMessages(final long oneDayAgo) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so it is released in the outer finally even
    // when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldMessages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, oneDayAgo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldMessages.release(_stmt);
    }
  }

  @Override
  public WNIMMessageTranslate findMessageById(final long chatId, final long messageId,
      final String language) {
    // The SQL order is message_id then chat_id, so messageId is bound first even though chatId
    // comes first in the parameters.
    final String _sql = "SELECT * FROM WNIMMessageTranslate WHERE message_id = ? AND chat_id = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 3;
    // A null language binds NULL, and "language = NULL" matches no row in SQL, so the lookup then
    // returns null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final WNIMMessageTranslate _result;
      // Only the first row is mapped; if several rows share the same message, chat and language,
      // the query sets no order for which one comes back.
      if (_cursor.moveToFirst()) {
        _result = new WNIMMessageTranslate();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _result.timestamp = null;
        } else {
          _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chatId = null;
        } else {
          _result.chatId = _cursor.getLong(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(_cursorIndexOfLanguage);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even if column lookup throws on a missing
      // column.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity uses only SQLite-native column types, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
