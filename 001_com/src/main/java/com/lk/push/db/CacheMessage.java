/*
 * Room table row pairing a message id with a long date; an id of 0 lets SQLite assign the key on
 * insert.
 */
package com.lk.push.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CacheMessage {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "message_id")
    public String msgId;

    @ColumnInfo(name = "message_date")
    public long msgDate;

}
