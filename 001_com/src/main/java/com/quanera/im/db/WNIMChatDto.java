/*
 * Room DAO for WNChat rows. Inserts replace a row only on a clashing id, because no other unique
 * key exists. Lookups by chat_id or peerId yield null when nothing matches. The list is sorted by
 * last_message_id, descending.
 */
package com.quanera.im.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WNIMChatDto {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChat(WNChat chat);

    @Query("SELECT * FROM WNChat WHERE chat_id = :id")
    WNChat findChatById(String id);

    @Query("SELECT * FROM WNChat WHERE peerId = :peerId")
    WNChat findChatByPeerId(String peerId);

    @Query("SELECT * FROM WNChat ORDER BY last_message_id DESC")
    List<WNChat> findChatList();

    @Query("DELETE FROM WNChat WHERE chat_id = :id")
    void deleteChatById(String id);
}
