package com.quanera.im.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WNIMMessageTranslate {
    /**
     * A translation is keyed by its own id, not by message, so duplicates can only be replaced
     * through that id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public Long messageId;
    public Long chatId;
    public String language;
    public String content;
    public Long timestamp;
}
