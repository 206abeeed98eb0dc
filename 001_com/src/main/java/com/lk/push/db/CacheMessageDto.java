/*
 * Room data-access interface for the CacheMessage table: insert or replace, delete by primary key,
 * look up by message id, list rows dated before a cutoff, or list all rows.
 */
package com.lk.push.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CacheMessageDto {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCacheMessage(CacheMessage... cacheMessage);

    @Delete
    void deleteMessages(CacheMessage... cacheMessage);

    @Query("SELECT * FROM cacheMessage WHERE message_id = :msgId")
    CacheMessage findByMsgId(String msgId);

    /**
     * Strict less-than: rows whose date equals currentTime are excluded.
     */
    @Query("SELECT * FROM cacheMessage WHERE message_date < :currentTime")
    List<CacheMessage> findBeforeDateMessages(long currentTime);

    @Query("SELECT * FROM cacheMessage")
    List<CacheMessage> allMessages();
}
