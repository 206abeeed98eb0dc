/*
 * Room DAO for the WNIMMessage table. It looks up messages by chat and id, pages backwards by
 * sequence, finds the newest or oldest qualifying message per chat, and inserts with replace. It
 * deletes rows by primary key or by whole chat.
 */
package com.quanera.im.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WNIMMessageDto {

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM WNIMMessage where chatId = :chatId AND messageId = (select max(messageId) from WNIMMessage where chatId = :chatId AND category =0 AND sendStatus <2)")
    WNIMMessage findMessageWithMaxSeq(long chatId);

    /**
     * Despite the name, ranks by messageId, not sequence. Only category 0 rows with sendStatus
     * below 2 are candidates for the minimum.
     */
    @Query("SELECT * FROM WNIMMessage where chatId = :chatId AND messageId = (select min(messageId) from WNIMMessage where chatId = :chatId AND category =0 AND sendStatus <2)")
    WNIMMessage findMessageWithMinSeq(long chatId);


    /**
     * Only category 0, sendStatus 2 rows whose content matches the LIKE pattern are considered.
     * The caller supplies any % wildcards in content.
     */
    @Query("SELECT * FROM WNIMMessage w where w.chatId = :chatId AND w.messageId = (select max(messageId) from WNIMMessage where category =0 AND sendStatus = 2 AND chatId = :chatId AND content LIKE  :content GROUP BY w.chatId)")
    WNIMMessage findMessageMaxIdByContent(long chatId, String content);


    /**
     * Category 0 rows need a sequence strictly below the given one, while category 1 rows may
     * equal it. For example, sequence 50 returns category 0 rows up to 49 and category 1 rows up
     * to 50, newest first, at most limit rows.
     */
    @Query("SELECT * FROM WNIMMessage where (sequence < :sequence AND chatId = :chatId AND category = 0) OR (category = 1 AND sequence <= :sequence AND chatId = :chatId) order by sequence desc limit :limit")
    List<WNIMMessage> findMessageByChatIdBefore(long chatId, long sequence, int limit);

    /**
     * For each listed chat, returns its category 0, sendStatus 2 row with the largest messageId.
     * Chats with no such row are simply absent from the list.
     */
    @Query("SELECT * FROM WNIMMessage w1 where w1.chatId in (:chatIds) AND w1.category =0 AND w1.sendStatus = 2 AND w1.messageId = (select max(w2.messageId) from WNIMMessage w2 where w2.category =0 AND w2.sendStatus = 2 AND w2.chatId = w1.chatId)")
    List<WNIMMessage> findLatestMessageByChatIds(List<Long> chatIds);


    @Query("SELECT * FROM WNIMMessage where chatId = :chatId order by messageId desc limit :limit")
    List<WNIMMessage> findMessageByChatId(long chatId, int limit);

    @Query("SELECT * FROM WNIMMessage where messageId =:messageId AND chatId = :chatId limit 1")
    WNIMMessage findMessageById(long chatId, long messageId);


    /**
     * A row whose primary key id already exists is replaced. An id of 0 lets Room assign a new
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(WNIMMessage imMessage);

    /**
     * 按主键删除消息
     *
     * @param insertMessages 需要删除的消息
     */
    @Delete
    void deleteMessage(List<WNIMMessage> insertMessages);

    @Query("DELETE FROM WNIMMessage where chatId=:chatId")
    void deleteMessageByChatId(long chatId);

}
