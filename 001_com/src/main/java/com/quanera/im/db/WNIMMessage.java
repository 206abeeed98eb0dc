package com.quanera.im.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"chatType", "chatId", "sequence"}),
        @Index(value = {"chatType", "chatId", "messageId"})})
public class WNIMMessage {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public Long sequence;
    public Long messageId;
    public int chatType;
    public Long chatId;

    public String fromOperatorNo;
    public String toOperatorNo;

    public int category;
    public String content;

    @ColumnInfo(defaultValue = "0")
    public int sendStatus;

    // Ignored by Room, so it has no column and reads back false on every loaded row.
    @Ignore
    public boolean isSkipped = false;

    public Long timestamp;
}
