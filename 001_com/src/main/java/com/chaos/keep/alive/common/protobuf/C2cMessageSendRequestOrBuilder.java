package com.chaos.keep.alive.common.protobuf;

/**
 * Read-only view shared by the message and its Builder, so callers can accept either. Unset fields
 * read as defaults: zero for the numeric ids, category and sequence, false for skipPush, and an
 * empty string for the text fields, never null. The uint64 and uint32 fields come back as signed
 * Java long and int, so values above the signed maximum read as negative.
 */
public interface C2cMessageSendRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>optional uint64 messageId = 1;</code>
     */
    long getMessageId();

    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    java.lang.String getFromOperatorNo();
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    com.google.protobuf.ByteString
    getFromOperatorNoBytes();

    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    java.lang.String getToOperatorNo();
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    com.google.protobuf.ByteString
    getToOperatorNoBytes();

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>optional uint64 chatId = 4;</code>
     */
    long getChatId();

    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    java.lang.String getContent();
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    com.google.protobuf.ByteString
    getContentBytes();

    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>optional uint32 category = 6;</code>
     */
    int getCategory();

    /**
     * <pre>
     *消息序号
     * </pre>
     *
     * <code>optional uint64 sequence = 7;</code>
     */
    long getSequence();

    /**
     * <pre>
     * 跳过消息推送给接收者
     * </pre>
     *
     * <code>optional bool skipPush = 8;</code>
     */
    boolean getSkipPush();
}
