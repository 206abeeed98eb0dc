package com.chaos.keep.alive.common.protobuf;

/**
 * Read-only view shared by the message and its builder, so callers can read fields from either
 * without building first. Under proto3 rules an unset field reads as its default: zero for
 * numbers, false for skipPush and an empty string for fromOperatorNo and content, so unset cannot
 * be told from default.
 */
public interface C2gMessageSendRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:C2gMessageSendRequest)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
     * @return The messageId.
     */
    long getMessageId();

    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @return The fromOperatorNo.
     */
    String getFromOperatorNo();
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @return The bytes for fromOperatorNo.
     */
    com.google.protobuf.ByteString
    getFromOperatorNoBytes();

    /**
     * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
     * @return The chatId.
     */
    long getChatId();

    /**
     * <code>string content = 4; //消息体内容</code>
     * @return The content.
     */
    String getContent();
    /**
     * <code>string content = 4; //消息体内容</code>
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
    getContentBytes();

    /**
     * <code>uint32 category = 5; //消息体类型</code>
     * @return The category.
     */
    int getCategory();

    /**
     * <code>uint64 sequence = 6;</code>
     * @return The sequence.
     */
    long getSequence();

    /**
     * <code>bool skipPush = 7;</code>
     * @return The skipPush.
     */
    boolean getSkipPush();
}
