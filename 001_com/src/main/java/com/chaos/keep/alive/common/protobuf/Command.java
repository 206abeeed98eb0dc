package com.chaos.keep.alive.common.protobuf;

/**
 * Protobuf type {@code Command}
 */
public final class Command extends
        com.google.protobuf.GeneratedMessageLite<
                Command, Command.Builder> implements
        CommandOrBuilder {
    private Command() {
        appSdkVersion_ = "";
        operatorNo_ = "";
        deviceId_ = "";
        appId_ = "";
        body_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int APPSDKVERSION_FIELD_NUMBER = 1;
    private java.lang.String appSdkVersion_;

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @return The appSdkVersion.
     */
    @java.lang.Override
    public java.lang.String getAppSdkVersion() {
        return appSdkVersion_;
    }

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @return The bytes for appSdkVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAppSdkVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appSdkVersion_);
    }

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @param value The appSdkVersion to set.
     */
    private void setAppSdkVersion(
            java.lang.String value) {
        value.getClass();

        appSdkVersion_ = value;
    }

    /**
     * <code>string appSdkVersion = 1;</code>
     */
    private void clearAppSdkVersion() {

        appSdkVersion_ = getDefaultInstance().getAppSdkVersion();
    }

    /**
     * <code>string appSdkVersion = 1;</code>
     *
     * @param value The bytes for appSdkVersion to set.
     */
    private void setAppSdkVersionBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appSdkVersion_ = value.toStringUtf8();

    }

    public static final int MESSAGETYPE_FIELD_NUMBER = 2;
    private int messageType_;

    /**
     * <code>uint32 messageType = 2;</code>
     *
     * @return The messageType.
     */
    @java.lang.Override
    public int getMessageType() {
        return messageType_;
    }

    /**
     * <code>uint32 messageType = 2;</code>
     *
     * @param value The messageType to set.
     */
    private void setMessageType(int value) {

        messageType_ = value;
    }

    /**
     * <code>uint32 messageType = 2;</code>
     */
    private void clearMessageType() {

        messageType_ = 0;
    }

    public static final int BIZTYPE_FIELD_NUMBER = 3;
    private int bizType_;

    /**
     * <code>uint32 bizType = 3;</code>
     *
     * @return The bizType.
     */
    @java.lang.Override
    public int getBizType() {
        return bizType_;
    }

    /**
     * <code>uint32 bizType = 3;</code>
     *
     * @param value The bizType to set.
     */
    private void setBizType(int value) {

        bizType_ = value;
    }

    /**
     * <code>uint32 bizType = 3;</code>
     */
    private void clearBizType() {

        bizType_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;

    /**
     * <code>uint64 timestamp = 4;</code>
     *
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>uint64 timestamp = 4;</code>
     *
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    /**
     * <code>uint64 timestamp = 4;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static final int OPERATORNO_FIELD_NUMBER = 5;
    private java.lang.String operatorNo_;

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @return The operatorNo.
     */
    @java.lang.Override
    public java.lang.String getOperatorNo() {
        return operatorNo_;
    }

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @return The bytes for operatorNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOperatorNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(operatorNo_);
    }

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @param value The operatorNo to set.
     */
    private void setOperatorNo(
            java.lang.String value) {
        value.getClass();

        operatorNo_ = value;
    }

    /**
     * <code>string operatorNo = 5;</code>
     */
    private void clearOperatorNo() {

        operatorNo_ = getDefaultInstance().getOperatorNo();
    }

    /**
     * <code>string operatorNo = 5;</code>
     *
     * @param value The bytes for operatorNo to set.
     */
    private void setOperatorNoBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        operatorNo_ = value.toStringUtf8();

    }

    public static final int DEVICEID_FIELD_NUMBER = 6;
    private java.lang.String deviceId_;

    /**
     * <code>string deviceId = 6;</code>
     *
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
        return deviceId_;
    }

    /**
     * <code>string deviceId = 6;</code>
     *
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getDeviceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }

    /**
     * <code>string deviceId = 6;</code>
     *
     * @param value The deviceId to set.
     */
    private void setDeviceId(
            java.lang.String value) {
        value.getClass();

        deviceId_ = value;
    }

    /**
     * <code>string deviceId = 6;</code>
     */
    private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
    }

    /**
     * <code>string deviceId = 6;</code>
     *
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        deviceId_ = value.toStringUtf8();

    }

    public static final int APPID_FIELD_NUMBER = 7;
    private java.lang.String appId_;

    /**
     * <code>string appId = 7;</code>
     *
     * @return The appId.
     */
    @java.lang.Override
    public java.lang.String getAppId() {
        return appId_;
    }

    /**
     * <code>string appId = 7;</code>
     *
     * @return The bytes for appId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAppIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }

    /**
     * <code>string appId = 7;</code>
     *
     * @param value The appId to set.
     */
    private void setAppId(
            java.lang.String value) {
        value.getClass();

        appId_ = value;
    }

    /**
     * <code>string appId = 7;</code>
     */
    private void clearAppId() {

        appId_ = getDefaultInstance().getAppId();
    }

    /**
     * <code>string appId = 7;</code>
     *
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appId_ = value.toStringUtf8();

    }

    public static final int BODY_FIELD_NUMBER = 8;
    private com.google.protobuf.ByteString body_;

    /**
     * <code>bytes body = 8;</code>
     *
     * @return The body.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBody() {
        return body_;
    }

    /**
     * <code>bytes body = 8;</code>
     *
     * @param value The body to set.
     */
    private void setBody(com.google.protobuf.ByteString value) {
        value.getClass();

        body_ = value;
    }

    /**
     * <code>bytes body = 8;</code>
     */
    private void clearBody() {

        body_ = getDefaultInstance().getBody();
    }

    public static Command parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Command parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Command parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Command parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Command parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Command parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Command parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Command parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Command parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Command parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Command parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Command parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Command prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Command}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Command, Builder> implements
            CommandOrBuilder {
        // Construct using Command.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string appSdkVersion = 1;</code>
         *
         * @return The appSdkVersion.
         */
        @java.lang.Override
        public java.lang.String getAppSdkVersion() {
            return instance.getAppSdkVersion();
        }

        /**
         * <code>string appSdkVersion = 1;</code>
         *
         * @return The bytes for appSdkVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAppSdkVersionBytes() {
            return instance.getAppSdkVersionBytes();
        }

        /**
         * <code>string appSdkVersion = 1;</code>
         *
         * @param value The appSdkVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppSdkVersion(
                java.lang.String value) {
            copyOnWrite();
            instance.setAppSdkVersion(value);
            return this;
        }

        /**
         * <code>string appSdkVersion = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppSdkVersion() {
            copyOnWrite();
            instance.clearAppSdkVersion();
            return this;
        }

        /**
         * <code>string appSdkVersion = 1;</code>
         *
         * @param value The bytes for appSdkVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppSdkVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAppSdkVersionBytes(value);
            return this;
        }

        /**
         * <code>uint32 messageType = 2;</code>
         *
         * @return The messageType.
         */
        @java.lang.Override
        public int getMessageType() {
            return instance.getMessageType();
        }

        /**
         * <code>uint32 messageType = 2;</code>
         *
         * @param value The messageType to set.
         * @return This builder for chaining.
         */
        public Builder setMessageType(int value) {
            copyOnWrite();
            instance.setMessageType(value);
            return this;
        }

        /**
         * <code>uint32 messageType = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMessageType() {
            copyOnWrite();
            instance.clearMessageType();
            return this;
        }

        /**
         * <code>uint32 bizType = 3;</code>
         *
         * @return The bizType.
         */
        @java.lang.Override
        public int getBizType() {
            return instance.getBizType();
        }

        /**
         * <code>uint32 bizType = 3;</code>
         *
         * @param value The bizType to set.
         * @return This builder for chaining.
         */
        public Builder setBizType(int value) {
            copyOnWrite();
            instance.setBizType(value);
            return this;
        }

        /**
         * <code>uint32 bizType = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBizType() {
            copyOnWrite();
            instance.clearBizType();
            return this;
        }

        /**
         * <code>uint64 timestamp = 4;</code>
         *
         * @return The timestamp.
         */
        @java.lang.Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }

        /**
         * <code>uint64 timestamp = 4;</code>
         *
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        /**
         * <code>uint64 timestamp = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        /**
         * <code>string operatorNo = 5;</code>
         *
         * @return The operatorNo.
         */
        @java.lang.Override
        public java.lang.String getOperatorNo() {
            return instance.getOperatorNo();
        }

        /**
         * <code>string operatorNo = 5;</code>
         *
         * @return The bytes for operatorNo.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOperatorNoBytes() {
            return instance.getOperatorNoBytes();
        }

        /**
         * <code>string operatorNo = 5;</code>
         *
         * @param value The operatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorNo(
                java.lang.String value) {
            copyOnWrite();
            instance.setOperatorNo(value);
            return this;
        }

        /**
         * <code>string operatorNo = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOperatorNo() {
            copyOnWrite();
            instance.clearOperatorNo();
            return this;
        }

        /**
         * <code>string operatorNo = 5;</code>
         *
         * @param value The bytes for operatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorNoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOperatorNoBytes(value);
            return this;
        }

        /**
         * <code>string deviceId = 6;</code>
         *
         * @return The deviceId.
         */
        @java.lang.Override
        public java.lang.String getDeviceId() {
            return instance.getDeviceId();
        }

        /**
         * <code>string deviceId = 6;</code>
         *
         * @return The bytes for deviceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }

        /**
         * <code>string deviceId = 6;</code>
         *
         * @param value The deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceId(
                java.lang.String value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }

        /**
         * <code>string deviceId = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }

        /**
         * <code>string deviceId = 6;</code>
         *
         * @param value The bytes for deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

        /**
         * <code>string appId = 7;</code>
         *
         * @return The appId.
         */
        @java.lang.Override
        public java.lang.String getAppId() {
            return instance.getAppId();
        }

        /**
         * <code>string appId = 7;</code>
         *
         * @return The bytes for appId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAppIdBytes() {
            return instance.getAppIdBytes();
        }

        /**
         * <code>string appId = 7;</code>
         *
         * @param value The appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppId(
                java.lang.String value) {
            copyOnWrite();
            instance.setAppId(value);
            return this;
        }

        /**
         * <code>string appId = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppId() {
            copyOnWrite();
            instance.clearAppId();
            return this;
        }

        /**
         * <code>string appId = 7;</code>
         *
         * @param value The bytes for appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAppIdBytes(value);
            return this;
        }

        /**
         * <code>bytes body = 8;</code>
         *
         * @return The body.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getBody() {
            return instance.getBody();
        }

        /**
         * <code>bytes body = 8;</code>
         *
         * @param value The body to set.
         * @return This builder for chaining.
         */
        public Builder setBody(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBody(value);
            return this;
        }

        /**
         * <code>bytes body = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBody() {
            copyOnWrite();
            instance.clearBody();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Command();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "appSdkVersion_",
                        "messageType_",
                        "bizType_",
                        "timestamp_",
                        "operatorNo_",
                        "deviceId_",
                        "appId_",
                        "body_",
                };
                java.lang.String info =
                        "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u000b\u0003\u000b\u0004\u0003\u0005\u0208\u0006\u0208\u0007\u0208\b\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Command> parser = PARSER;
                if (parser == null) {
                    synchronized (Command.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Command>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Command DEFAULT_INSTANCE;

    static {
        Command defaultInstance = new Command();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Command.class, defaultInstance);
    }

    public static Command getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Command> PARSER;

    public static com.google.protobuf.Parser<Command> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
