package com.chaos.keep.alive.common.protobuf;

/**
 * Read-only view shared by Command and its Builder, so code that only reads fields can take
 * either. String getters never return null; an unset string field reads as empty, numeric fields
 * read as zero. messageType and bizType are unsigned 32-bit on the wire but returned as Java int,
 * so values above 2147483647 appear negative; timestamp likewise comes back as a signed long.
 */
public interface CommandOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @return The appSdkVersion.
     */
    java.lang.String getAppSdkVersion();

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @return The bytes for appSdkVersion.
     */
    com.google.protobuf.ByteString
    getAppSdkVersionBytes();

    /**
     * <code>uint32 messageType = 2;</code>
     *
     * @return The messageType.
     */
    int getMessageType();

    /**
     * <code>uint32 bizType = 3;</code>
     *
     * @return The bizType.
     */
    int getBizType();

    /**
     * <code>uint64 timestamp = 4;</code>
     *
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @return The operatorNo.
     */
    java.lang.String getOperatorNo();

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @return The bytes for operatorNo.
     */
    com.google.protobuf.ByteString
    getOperatorNoBytes();

    /**
     * <code>string deviceId = 6;</code>
     *
     * @return The deviceId.
     */
    java.lang.String getDeviceId();

    /**
     * <code>string deviceId = 6;</code>
     *
     * @return The bytes for deviceId.
     */
    com.google.protobuf.ByteString
    getDeviceIdBytes();

    /**
     * <code>string appId = 7;</code>
     *
     * @return The appId.
     */
    java.lang.String getAppId();

    /**
     * <code>string appId = 7;</code>
     *
     * @return The bytes for appId.
     */
    com.google.protobuf.ByteString
    getAppIdBytes();

    /**
     * <code>bytes body = 8;</code>
     *
     * @return The body.
     */
    com.google.protobuf.ByteString getBody();
}
