package com.chaos.keep.alive.common.protobuf;

/**
 * <pre>
 * 拨号信息体
 * </pre>
 *
 * Protobuf interface {@code com.chaos.keep.alive.common.protobuf.VoiceCallMessagePush}
 */
public interface VoiceCallMessagePushOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.chaos.keep.alive.common.protobuf.VoiceCallMessagePush)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 音视频CallId
     * </pre>
     *
     * @return The callId.
     */
    String getCallId();
    /**
     * <pre>
     * 音视频CallId
     * </pre>
     *
     * @return The bytes for callId.
     */
    com.google.protobuf.ByteString
    getCallIdBytes();

    /**
     * <pre>
     * 音视频行为
     * </pre>
     *
     * @return The action.
     */
    String getAction();
    /**
     * <pre>
     * 音视频行为
     * </pre>
     *
     * @return The bytes for action.
     */
    com.google.protobuf.ByteString
    getActionBytes();

    /**
     * <pre>
     * 回话有效时间
     * </pre>
     *
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * <pre>
     * 聊天类型
     * </pre>
     *
     * @return The chatType.
     */
    int getChatType();

    /**
     * <pre>
     * 聊天对象
     * </pre>
     *
     * @return The chatId.
     */
    long getChatId();

    /**
     * <pre>
     * 发起方操作员号
     * </pre>
     *
     * @return The fromOperatorNo.
     */
    String getFromOperatorNo();
    /**
     * <pre>
     * 发起方操作员号
     * </pre>
     *
     * @return The bytes for fromOperatorNo.
     */
    com.google.protobuf.ByteString
    getFromOperatorNoBytes();

    /**
     * <pre>
     * 接收方操作员号
     * </pre>
     *
     * @return The toOperatorNo.
     */
    String getToOperatorNo();
    /**
     * <pre>
     * 接收方操作员号
     * </pre>
     *
     * @return The bytes for toOperatorNo.
     */
    com.google.protobuf.ByteString
    getToOperatorNoBytes();

    /**
     * <pre>
     * 频道id
     * </pre>
     *
     * @return The channelName.
     */
    String getChannelName();
    /**
     * <pre>
     * 频道id
     * </pre>
     *
     * @return The bytes for channelName.
     */
    com.google.protobuf.ByteString
    getChannelNameBytes();
}
