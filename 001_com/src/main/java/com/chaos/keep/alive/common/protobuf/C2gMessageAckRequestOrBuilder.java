package com.chaos.keep.alive.common.protobuf;

/**
 * Read-only view shared by the message and its Builder, so callers can inspect either without
 * building. String getters never return null; unset strings read as empty and unset numbers as
 * zero, so absence cannot be told from a zero value.
 */
public interface C2gMessageAckRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The chatType.
     */
    int getChatType();

    /**
     * @return The chatId.
     */
    long getChatId();

    /**
     * @return The operatorNo.
     */
    java.lang.String getOperatorNo();
    /**
     * @return The bytes for operatorNo.
     */
    com.google.protobuf.ByteString
    getOperatorNoBytes();

    /**
     * @return The messageId.
     */
    long getMessageId();

    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @return The bytes for deviceId.
     */
    com.google.protobuf.ByteString
    getDeviceIdBytes();

    /**
     * <pre>
     * 消息序号
     * </pre>
     *
     * @return The sequence.
     */
    long getSequence();
}
