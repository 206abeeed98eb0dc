package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the send receipt, shared by the message and its builder. Unset fields read as
 * zero and "".
 */
public interface MessageSendResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>uint64 messageId = 1;</code>
     * @return The messageId.
     */
    long getMessageId();

    /**
     * <pre>
     * 发送方用户编号
     * </pre>
     *
     * <code>string fromOperatorNo = 2;</code>
     * @return The fromOperatorNo.
     */
    String getFromOperatorNo();

    /**
     * <code>string fromOperatorNo = 2;</code>
     * @return The bytes for fromOperatorNo.
     */
    ByteString getFromOperatorNoBytes();

    /**
     * <pre>
     * 接收方用户编号
     * </pre>
     *
     * <code>string toOperatorNo = 3;</code>
     * @return The toOperatorNo.
     */
    String getToOperatorNo();

    /**
     * <code>string toOperatorNo = 3;</code>
     * @return The bytes for toOperatorNo.
     */
    ByteString getToOperatorNoBytes();

    /**
     * <pre>
     * 会话id
     * </pre>
     *
     * <code>uint64 chatId = 4;</code>
     * @return The chatId.
     */
    long getChatId();

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 5;</code>
     * @return The chatType.
     */
    int getChatType();

    /**
     * <pre>
     * 服务端分配的消息序号
     * </pre>
     *
     * <code>uint64 sequence = 6;</code>
     * @return The sequence.
     */
    long getSequence();
}
