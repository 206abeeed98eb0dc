/*
 * Stores and reads chat messages as `WNIMMessage` rows through a Room database. Writes save one
 * message with insert-or-replace, delete a list of messages by row id, or delete a whole chat.
 * Reads bind their arguments into a pooled `RoomSQLiteQuery`, run it through `DBUtil.query`, and
 * copy every column of each row into a new `WNIMMessage`. Each read closes its cursor and releases
 * its query in a `finally` block. The three write statements are built once in the constructor and
 * share the one `RoomDatabase`. Each interface method first asserts it is not inside a suspending
 * transaction, so these blocking calls fail fast if used from one.
 */
package com.quanera.im.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WNIMMessageDto_Impl implements WNIMMessageDto {
  // Database that runs every query and statement below; it also owns the transactions begun by the
  // write methods.
  private final RoomDatabase __db;

  // Builds and binds the insert used by `insertMessage`; its conflict rule is `REPLACE`, so a
  // clash on a key replaces the stored row instead of failing.
  private final EntityInsertionAdapter<WNIMMessage> __insertionAdapterOfWNIMMessage;

  // Deletes one row per entity, matched only on `id`, so the other fields of the object passed in
  // play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<WNIMMessage> __deletionAdapterOfWNIMMessage;

  // Reusable compiled statement that removes all rows of one chat; callers must pair `acquire`
  // with `release` so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByChatId;

  public WNIMMessageDto_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bind indices must stay in the same order: index 1 is `id` and index
    // 11 is `send_status`, so adding a column means shifting both together.
    this.__insertionAdapterOfWNIMMessage = new EntityInsertionAdapter<WNIMMessage>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into NULL, so an object whose id is still 0 is
        // written without a fixed id. A nonzero id is written as given and can replace the row
        // that already has that id.
        return "INSERT OR REPLACE INTO `WNIMMessage` (`id`,`timestamp`,`message_id`,`chat_id`,`content`,`from_operator_no`,`to_operator_no`,`category`,`chat_type`,`sequence`,`send_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNIMMessage value) {
        // `id` is bound as a plain long with no null branch, which is why the `nullif` in the
        // query is the only place an id of 0 is handled.
        stmt.bindLong(1, value.id);
        // Each boxed field is checked before binding because `bindLong` and `bindString` take a
        // value. A null goes in as SQL NULL, where unboxing a null `Long` would throw
        // `NullPointerException`.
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
        if (value.fromOperatorNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fromOperatorNo);
        }
        if (value.toOperatorNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.toOperatorNo);
        }
        // `category` and `chatType` are bound directly with no null branch, so this insert never
        // stores them as NULL.
        stmt.bindLong(8, value.category);
        stmt.bindLong(9, value.chatType);
        if (value.sequence == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.sequence);
        }
        // `sendStatus` is likewise always stored as a number; `findMessageWithMinSeq` filters on
        // this column being exactly 1.
        stmt.bindLong(11, value.sendStatus);
      }
    };
    // Delete adapter used by `deleteMessage`; its one placeholder is filled from each entity's
    // `id`.
    this.__deletionAdapterOfWNIMMessage = new EntityDeletionOrUpdateAdapter<WNIMMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WNIMMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNIMMessage value) {
        // Only the id is bound, so an object whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.id);
      }
    };
    // Shared statement for `deleteMessageByChatId`; the query string is compiled once and the
    // statement reused between `acquire` and `release`.
    this.__preparedStmtOfDeleteMessageByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WNIMMessage WHERE chat_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(final WNIMMessage message) {
    // The insert runs in its own transaction. `setTransactionSuccessful` is reached only if the
    // insert returns, so a thrown error makes `endTransaction` roll back instead of commit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With `INSERT OR REPLACE`, saving an object that clashes with a stored row on a key
      // overwrites that row instead of adding a second one.
      __insertionAdapterOfWNIMMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final List<WNIMMessage> message) {
    // The whole list is deleted in one transaction, so if any delete throws, none of the earlier
    // deletes in the list are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handleMultiple` binds and runs the delete once per element. The count of removed rows it
      // returns is not used, and an empty list commits an empty transaction.
      __deletionAdapterOfWNIMMessage.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessageByChatId(final long chatId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; `chatId` fills the single
    // placeholder at index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByChatId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chatId);
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` runs the `DELETE` inside the open transaction; its affected-row
      // count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // `endTransaction` runs first and `release` after it, both in `finally`. The shared
      // statement is therefore handed back even when the delete throws, and the next caller can
      // acquire it.
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByChatId.release(_stmt);
    }
  }

  @Override
  public List<WNIMMessage> findMessageByChatId(final long chatId, final int pageSize) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE chat_id = ? ORDER BY sequence DESC LIMIT ?";
    // Takes a pooled query sized for two arguments; it must be released, which the `finally` below
    // always does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal. The cursor is read directly
    // on this thread and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; `getColumnIndexOrThrow` throws if the
      // table lacks a named column, so a missing column fails loudly instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      // The list is sized from the cursor's row count, so one page of at most `pageSize` rows
      // fills it without growing.
      final List<WNIMMessage> _result = new ArrayList<WNIMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WNIMMessage _item;
        _item = new WNIMMessage();
        // `id` is read with `getInt`, so only an id that fits in an int comes back unchanged.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable columns are tested with `isNull` first, so a stored NULL stays null in the
        // object instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chatId = null;
        } else {
          _item.chatId = _cursor.getLong(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _item.fromOperatorNo = null;
        } else {
          _item.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _item.toOperatorNo = null;
        } else {
          _item.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        // `category`, `chatType` and `sendStatus` have no null test; they are read straight into
        // the object as ints.
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item.sequence = null;
        } else {
          _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _item.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WNIMMessage> findMessageByChatIdBefore(final long chatId, final long sequence,
      final int pageSize) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE chat_id = ? AND sequence < ? ORDER BY sequence DESC LIMIT ?";
    // Three placeholders, bound in query order: `chat_id`, the sequence bound, then the `LIMIT`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequence);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the unbounded page query; the only difference is the extra sequence
    // filter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      // One `WNIMMessage` is built per row and the list keeps the query's descending `sequence`
      // order.
      final List<WNIMMessage> _result = new ArrayList<WNIMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WNIMMessage _item;
        _item = new WNIMMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chatId = null;
        } else {
          _item.chatId = _cursor.getLong(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _item.fromOperatorNo = null;
        } else {
          _item.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _item.toOperatorNo = null;
        } else {
          _item.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item.sequence = null;
        } else {
          _item.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _item.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both freed whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WNIMMessage> findLatestMessageByChatIds(final List<Long> chatIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The `IN` list is built at run time because its length depends on the input list; the rest of
    // the query is fixed text.
    _stringBuilder.append("SELECT * FROM WNIMMessage w1 WHERE w1.chat_id IN (");
    final int _inputSize = chatIds.size();
    // `appendPlaceholders` writes one `?` per id, comma-separated; two ids give `IN (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The correlated subquery is evaluated per outer row against the same chat. If two rows in a
    // chat share the top `message_id`, both are returned.
    _stringBuilder.append(" AND w1.message_id = (SELECT MAX(w2.message_id) FROM WNIMMessage w2 WHERE w2.chat_id = w1.chat_id)");
    final String _sql = _stringBuilder.toString();
    // No placeholders come before the list, so the argument count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the list's iteration order starting at index 1. A null element is bound as
    // NULL, which matches no `chat_id` through `IN`.
    for (Long _item : chatIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Reading follows the same pattern as the other list queries; only the row filter differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      // The capacity is at most the number of rows returned, which can be smaller than the number
      // of ids.
      final List<WNIMMessage> _result = new ArrayList<WNIMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WNIMMessage _item_1;
        _item_1 = new WNIMMessage();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item_1.timestamp = null;
        } else {
          _item_1.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item_1.messageId = null;
        } else {
          _item_1.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item_1.chatId = null;
        } else {
          _item_1.chatId = _cursor.getLong(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_1.content = null;
        } else {
          _item_1.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _item_1.fromOperatorNo = null;
        } else {
          _item_1.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _item_1.toOperatorNo = null;
        } else {
          _item_1.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _item_1.category = _cursor.getInt(_cursorIndexOfCategory);
        _item_1.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item_1.sequence = null;
        } else {
          _item_1.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _item_1.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released here after its variable-length argument list was bound.
      _statement.release();
    }
  }

  @Override
  public WNIMMessage findMessageById(final long chatId, final long messageId) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE message_id = ? AND chat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    // No `LIMIT` is set, so all matching rows are fetched but only the first is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final WNIMMessage _result;
      // `moveToFirst` returns false on an empty result, and the method then returns null instead
      // of an empty object.
      if (_cursor.moveToFirst()) {
        _result = new WNIMMessage();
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
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _result.fromOperatorNo = null;
        } else {
          _result.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _result.toOperatorNo = null;
        } else {
          _result.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _result.sequence = null;
        } else {
          _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _result.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
      } else {
        // Callers must handle null when no row has this message id in this chat.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WNIMMessage findMessageWithMaxSeq(final long chatId) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE chat_id = ? ORDER BY sequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    // `LIMIT 1` makes the database return at most one row, so reading only the first row loses
    // nothing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final WNIMMessage _result;
      // An empty chat gives an empty cursor, so `moveToFirst` is false and the result is null.
      if (_cursor.moveToFirst()) {
        _result = new WNIMMessage();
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
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _result.fromOperatorNo = null;
        } else {
          _result.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _result.toOperatorNo = null;
        } else {
          _result.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _result.sequence = null;
        } else {
          _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _result.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is handed back even on the path that returns null.
      _statement.release();
    }
  }

  @Override
  public WNIMMessage findMessageWithMinSeq(final long chatId) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE chat_id = ? AND send_status = 1 ORDER BY sequence ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    // If no row of the chat has status 1, the cursor is empty and the method returns null even
    // when the chat has other messages.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final WNIMMessage _result;
      // Only the first row after the ascending sort is materialized.
      if (_cursor.moveToFirst()) {
        _result = new WNIMMessage();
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
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _result.fromOperatorNo = null;
        } else {
          _result.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _result.toOperatorNo = null;
        } else {
          _result.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _result.sequence = null;
        } else {
          _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _result.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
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
  public WNIMMessage findMessageMaxIdByContent(final long chatId, final String content) {
    final String _sql = "SELECT * FROM WNIMMessage WHERE chat_id = ? AND content LIKE '%' || ? || '%' ORDER BY message_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // A null `content` is bound as NULL. The concatenated pattern is then NULL, `LIKE` yields no
    // match, and the method returns null.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    // Rows with NULL `content` never match the `LIKE` and are skipped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFromOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "from_operator_no");
      final int _cursorIndexOfToOperatorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_operator_no");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final WNIMMessage _result;
      // Ordering by `message_id` descending with `LIMIT 1` leaves only the newest match by message
      // id, if any.
      if (_cursor.moveToFirst()) {
        _result = new WNIMMessage();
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
        if (_cursor.isNull(_cursorIndexOfFromOperatorNo)) {
          _result.fromOperatorNo = null;
        } else {
          _result.fromOperatorNo = _cursor.getString(_cursorIndexOfFromOperatorNo);
        }
        if (_cursor.isNull(_cursorIndexOfToOperatorNo)) {
          _result.toOperatorNo = null;
        } else {
          _result.toOperatorNo = _cursor.getString(_cursorIndexOfToOperatorNo);
        }
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _result.sequence = null;
        } else {
          _result.sequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        _result.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are freed whether a row was found or not.
      _statement.release();
    }
  }

  // Tells Room this store needs no extra type converters; every field maps to a plain long, int or
  // text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
