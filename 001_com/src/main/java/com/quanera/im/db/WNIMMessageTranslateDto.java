/*
 * Room DAO that stores and looks up cached translations by chat, message and language. It purges
 * rows whose timestamp is below a cutoff, and rows with a NULL timestamp are never purged.
 */
package com.quanera.im.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface WNIMMessageTranslateDto {
    /**
     * Returns null when no translation matches.
     */
    @Query("select * from WNIMMessageTranslate where chatId=:chatId AND messageId =:messageId AND language = :language")
    WNIMMessageTranslate findMessageById(long chatId, long messageId, String language);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(WNIMMessageTranslate wnimMessageTranslate);

    // 清除旧数据：
    @Query("DELETE FROM WNIMMessageTranslate WHERE timestamp < :expiryTime")
    void deleteOldMessages(long expiryTime);

}
