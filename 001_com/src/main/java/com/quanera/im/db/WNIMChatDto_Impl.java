/*
 * Implements WNIMChatDto on top of Room's runtime classes, storing and reading WNChat rows in the
 * WNChat table. The constructor builds two reusable statements. One is an insertion adapter that
 * writes every WNChat field with INSERT OR REPLACE. The other is a shared DELETE keyed by chat_id.
 * Each read method acquires a pooled query, binds its one argument, and maps the cursor column by
 * column into new WNChat objects. It then closes the cursor and releases the query in finally.
 * Writes run inside their own transaction, so each insert or delete commits or rolls back as one
 * unit.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WNIMChatDto_Impl implements WNIMChatDto {
  /**
   * Every statement, query and transaction in this class runs against this database. Each method
   * opens and closes its own transaction or cursor, so no state carries over between calls.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertChat call. It compiles its INSERT
   * the first time it is used rather than at construction.
   */
  private final EntityInsertionAdapter<WNChat> __insertionAdapterOfWNChat;

  /**
   * Holds one cached DELETE statement. Callers must pair acquire with release, as deleteChatById
   * does in its finally block, so the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatById;

  public WNIMChatDto_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWNChat = new EntityInsertionAdapter<WNChat>(__db) {
      @Override
      public String createQuery() {
        // The sixteen columns must stay in the same order as the bind indices 1 to 16 below.
        // nullif(?, 0) turns an id of 0 into NULL, so a WNChat that was never given an id is not
        // stored with the literal key 0. When a row already holds a conflicting key or unique
        // value, OR REPLACE removes that row before inserting this one.
        return "INSERT OR REPLACE INTO `WNChat` (`id`,`type`,`peerId`,`chat_id`,`nickname`,`avatar`,`del_message_id`,`unReadCount`,`last_message_id`,`first_message_id`,`lastUnReadMessageId`,`userInfo`,`userInfoUpdateTime`,`userAppId`,`userMobile`,`last_message_sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WNChat value) {
        // id, type and unReadCount have no null branch here or in the read methods, so they are
        // primitives and always bind a number. For example, a new WNChat with id 0 binds 0, and
        // nullif then sends NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.type);
        // Each nullable field binds SQL NULL instead of a value. The read methods check isNull on
        // the same column and map it back to a Java null.
        if (value.peerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.peerId);
        }
        if (value.chatId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chatId);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        if (value.delMessageId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.delMessageId);
        }
        stmt.bindLong(8, value.unReadCount);
        if (value.lastMessageId == null) {
          stmt.bindNull(9);
        } else {
          // lastMessageId, firstMessageId, lastUnReadMessageId, userInfoUpdateTime and
          // lastMessageSequence are bound with bindLong. The readers fetch them with getLong, so
          // values beyond int range round-trip intact.
          stmt.bindLong(9, value.lastMessageId);
        }
        if (value.firstMessageId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.firstMessageId);
        }
        if (value.lastUnReadMessageId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.lastUnReadMessageId);
        }
        if (value.userInfo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userInfo);
        }
        if (value.userInfoUpdateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.userInfoUpdateTime);
        }
        if (value.userAppId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.userAppId);
        }
        if (value.userMobile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userMobile);
        }
        if (value.lastMessageSequence == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.lastMessageSequence);
        }
      }
    };
    // Matches on chat_id with SQL equality. Every row carrying that chat id is removed, not just
    // the first.
    this.__preparedStmtOfDeleteChatById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WNChat WHERE chat_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChat(final WNChat chat) {
    // Room's guard that throws if this blocking call is made while a suspending (coroutine)
    // transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back. On success the row is committed when endTransaction runs.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWNChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatById(final String chatId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the shared statement after acquire. The statement must not be used again
    // once it is released below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatById.acquire();
    int _argIndex = 1;
    // A null chatId binds NULL. "chat_id = NULL" is never true in SQL, so deleteChatById(null)
    // deletes nothing, even for rows whose chat_id is NULL.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after the transaction ends, returns the shared statement on both the
      // success and the exception path.
      __preparedStmtOfDeleteChatById.release(_stmt);
    }
  }

  /**
   * Returns the chat with the given chat_id, or null when none matches. A null argument also
   * yields null, because "chat_id = NULL" matches no row.
   */
  @Override
  public WNChat findChatById(final String chatId) {
    final String _sql = "SELECT * FROM WNChat WHERE chat_id = ?";
    // Takes a pooled query sized for one argument. It goes back to the pool via release in the
    // finally block below, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as-is rather than a copied one, and no cancellation
    // signal is given. The cursor therefore stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so SELECT * column order does not matter. A column missing
      // from the table throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDelMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "del_message_id");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfFirstMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_message_id");
      final int _cursorIndexOfLastUnReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnReadMessageId");
      final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
      final int _cursorIndexOfUserInfoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoUpdateTime");
      final int _cursorIndexOfUserAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAppId");
      final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
      final int _cursorIndexOfLastMessageSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sequence");
      final WNChat _result;
      // Only the first row is mapped. If several rows share a chat_id, the query has no ORDER BY,
      // so which one is returned is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new WNChat();
        // id and type are read with getInt, so they are stored and returned as 32-bit values.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfPeerId)) {
          _result.peerId = null;
        } else {
          _result.peerId = _cursor.getString(_cursorIndexOfPeerId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chatId = null;
        } else {
          _result.chatId = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _result.nickname = null;
        } else {
          _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfDelMessageId)) {
          _result.delMessageId = null;
        } else {
          _result.delMessageId = _cursor.getString(_cursorIndexOfDelMessageId);
        }
        _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _result.lastMessageId = null;
        } else {
          _result.lastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfFirstMessageId)) {
          _result.firstMessageId = null;
        } else {
          _result.firstMessageId = _cursor.getLong(_cursorIndexOfFirstMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUnReadMessageId)) {
          _result.lastUnReadMessageId = null;
        } else {
          _result.lastUnReadMessageId = _cursor.getLong(_cursorIndexOfLastUnReadMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfo)) {
          _result.userInfo = null;
        } else {
          _result.userInfo = _cursor.getString(_cursorIndexOfUserInfo);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfoUpdateTime)) {
          _result.userInfoUpdateTime = null;
        } else {
          _result.userInfoUpdateTime = _cursor.getLong(_cursorIndexOfUserInfoUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUserAppId)) {
          _result.userAppId = null;
        } else {
          _result.userAppId = _cursor.getString(_cursorIndexOfUserAppId);
        }
        if (_cursor.isNull(_cursorIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _cursor.getString(_cursorIndexOfUserMobile);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSequence)) {
          _result.lastMessageSequence = null;
        } else {
          _result.lastMessageSequence = _cursor.getLong(_cursorIndexOfLastMessageSequence);
        }
      } else {
        // An empty result gives null rather than an empty WNChat, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even if mapping a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of WNChat in no defined order. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<WNChat> findChatList() {
    final String _sql = "SELECT * FROM WNChat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDelMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "del_message_id");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfFirstMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_message_id");
      final int _cursorIndexOfLastUnReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnReadMessageId");
      final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
      final int _cursorIndexOfUserInfoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoUpdateTime");
      final int _cursorIndexOfUserAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAppId");
      final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
      final int _cursorIndexOfLastMessageSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sequence");
      // The list is pre-sized to the cursor's row count, so adding the rows never has to grow it.
      final List<WNChat> _result = new ArrayList<WNChat>(_cursor.getCount());
      // A new cursor starts before the first row, so the first moveToNext lands on row one. The
      // loop ends after the last row, or at once when there are no rows.
      while(_cursor.moveToNext()) {
        final WNChat _item;
        _item = new WNChat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfPeerId)) {
          _item.peerId = null;
        } else {
          _item.peerId = _cursor.getString(_cursorIndexOfPeerId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chatId = null;
        } else {
          _item.chatId = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _item.nickname = null;
        } else {
          _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfDelMessageId)) {
          _item.delMessageId = null;
        } else {
          _item.delMessageId = _cursor.getString(_cursorIndexOfDelMessageId);
        }
        _item.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _item.lastMessageId = null;
        } else {
          _item.lastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfFirstMessageId)) {
          _item.firstMessageId = null;
        } else {
          _item.firstMessageId = _cursor.getLong(_cursorIndexOfFirstMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUnReadMessageId)) {
          _item.lastUnReadMessageId = null;
        } else {
          _item.lastUnReadMessageId = _cursor.getLong(_cursorIndexOfLastUnReadMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfo)) {
          _item.userInfo = null;
        } else {
          _item.userInfo = _cursor.getString(_cursorIndexOfUserInfo);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfoUpdateTime)) {
          _item.userInfoUpdateTime = null;
        } else {
          _item.userInfoUpdateTime = _cursor.getLong(_cursorIndexOfUserInfoUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUserAppId)) {
          _item.userAppId = null;
        } else {
          _item.userAppId = _cursor.getString(_cursorIndexOfUserAppId);
        }
        if (_cursor.isNull(_cursorIndexOfUserMobile)) {
          _item.userMobile = null;
        } else {
          _item.userMobile = _cursor.getString(_cursorIndexOfUserMobile);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSequence)) {
          _item.lastMessageSequence = null;
        } else {
          _item.lastMessageSequence = _cursor.getLong(_cursorIndexOfLastMessageSequence);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as findChatById, but keyed on peerId. It returns the first matching row or null,
   * and a null peerId matches nothing.
   */
  @Override
  public WNChat findChatByPeerId(final String peerId) {
    final String _sql = "SELECT * FROM WNChat WHERE peerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (peerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDelMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "del_message_id");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfFirstMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_message_id");
      final int _cursorIndexOfLastUnReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnReadMessageId");
      final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
      final int _cursorIndexOfUserInfoUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoUpdateTime");
      final int _cursorIndexOfUserAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAppId");
      final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
      final int _cursorIndexOfLastMessageSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sequence");
      final WNChat _result;
      // Only the first matching row is used. Any other chats with the same peerId are ignored, and
      // the query has no ORDER BY to pick among them.
      if (_cursor.moveToFirst()) {
        _result = new WNChat();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfPeerId)) {
          _result.peerId = null;
        } else {
          _result.peerId = _cursor.getString(_cursorIndexOfPeerId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chatId = null;
        } else {
          _result.chatId = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _result.nickname = null;
        } else {
          _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfDelMessageId)) {
          _result.delMessageId = null;
        } else {
          _result.delMessageId = _cursor.getString(_cursorIndexOfDelMessageId);
        }
        _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _result.lastMessageId = null;
        } else {
          _result.lastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfFirstMessageId)) {
          _result.firstMessageId = null;
        } else {
          _result.firstMessageId = _cursor.getLong(_cursorIndexOfFirstMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUnReadMessageId)) {
          _result.lastUnReadMessageId = null;
        } else {
          _result.lastUnReadMessageId = _cursor.getLong(_cursorIndexOfLastUnReadMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfo)) {
          _result.userInfo = null;
        } else {
          _result.userInfo = _cursor.getString(_cursorIndexOfUserInfo);
        }
        if (_cursor.isNull(_cursorIndexOfUserInfoUpdateTime)) {
          _result.userInfoUpdateTime = null;
        } else {
          _result.userInfoUpdateTime = _cursor.getLong(_cursorIndexOfUserInfoUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUserAppId)) {
          _result.userAppId = null;
        } else {
          _result.userAppId = _cursor.getString(_cursorIndexOfUserAppId);
        }
        if (_cursor.isNull(_cursorIndexOfUserMobile)) {
          _result.userMobile = null;
        } else {
          _result.userMobile = _cursor.getString(_cursorIndexOfUserMobile);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSequence)) {
          _result.lastMessageSequence = null;
        } else {
          _result.lastMessageSequence = _cursor.getLong(_cursorIndexOfLastMessageSequence);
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
   * Returns an empty list because every WNChat column is read and written with plain cursor and
   * statement calls, with no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
