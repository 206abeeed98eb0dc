package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so code can take either without building.
 * Builder getters read the builder's current instance, so values seen here may change after later
 * set calls. Unset fields return their defaults: zero for numbers and an empty string, never null,
 * for text.
 */
public interface C2cMessageAckRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *类型
     * </pre>
     *
     * uint32 chatType = 1;
     *
     * @return The chatType.
     */
    int getChatType();

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     * string toOperatorNo = 2;
     *
     * @return The toOperatorNo.
     */
    String getToOperatorNo();

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     * string toOperatorNo = 2;
     *
     * @return The bytes for toOperatorNo.
     */
    ByteString
    getToOperatorNoBytes();

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     * string operatorNo = 3;
     *
     * @return The operatorNo.
     */
    String getOperatorNo();

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     * string operatorNo = 3;
     *
     * @return The bytes for operatorNo.
     */
    ByteString
    getOperatorNoBytes();

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * uint64 chatId = 4;
     *
     * @return The chatId.
     */
    long getChatId();

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * uint64 messageId = 5;
     *
     * @return The messageId.
     */
    long getMessageId();

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @return The deviceId.
     */
    String getDeviceId();

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @return The bytes for deviceId.
     */
    ByteString
    getDeviceIdBytes();

    /**
     * uint64 sequence = 7;
     *
     * @return The sequence.
     */
    long getSequence();
}
