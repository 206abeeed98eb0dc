/*
 * Room entity stored in the WNChat table, one row per chat record. Primitive int fields become NOT
 * NULL columns, and Long and String fields accept null. The ColumnInfo names store four fields
 * under snake_case columns that queries must use.
 */
package com.quanera.im.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WNChat {

    /**
     * An id of 0 on insert lets SQLite assign the next value; a nonzero id makes a REPLACE insert
     * overwrite that row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /// 会话类型
    public int type;

    /// 对端ID
    public String peerId;

    /// 会话Id
    @ColumnInfo(name = "chat_id")
    public String chatId;

    /// 昵称
    public String nickname;

    /// 头像
    public String avatar;

    /// 删除消息 Id
    @ColumnInfo(name = "del_message_id")
    public String delMessageId;

    /// 未读消息数量
    public int unReadCount;

    /// 最后一条消息 Id
    @ColumnInfo(name = "last_message_id")
    public Long lastMessageId;

    /// 第一条消息 Id
    @ColumnInfo(name = "first_message_id")
    public Long firstMessageId;

    /// 最后未读的一条消息 Id
    public Long lastUnReadMessageId;

    /// 用户信息
    public String userInfo;

    /// 用户信息更新时间
    public Long userInfoUpdateTime;

    /// （WN）用户Id
    public String userAppId;

    /// （WN）用户手机号
    public String userMobile;

    /// 最后的消息序列号
    @ColumnInfo(name = "last_message_sequence")
    public Long lastMessageSequence;
}
