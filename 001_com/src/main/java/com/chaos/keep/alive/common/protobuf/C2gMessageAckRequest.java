package com.chaos.keep.alive.common.protobuf;

public final class C2gMessageAckRequest extends
        com.google.protobuf.GeneratedMessageLite<
                C2gMessageAckRequest, C2gMessageAckRequest.Builder> implements
        C2gMessageAckRequestOrBuilder {
    private C2gMessageAckRequest() {
        operatorNo_ = "";
        deviceId_ = "";
    }
    public static final int CHATTYPE_FIELD_NUMBER = 1;
    private int chatType_;
    /**
     * @return The chatType.
     */
    @java.lang.Override
    public int getChatType() {
        return chatType_;
    }
    /**
     * @param value The chatType to set.
     */
    private void setChatType(int value) {
        
        chatType_ = value;
    }
    private void clearChatType() {
        
        chatType_ = 0;
    }

    public static final int CHATID_FIELD_NUMBER = 2;
    private long chatId_;
    /**
     * @return The chatId.
     */
    @java.lang.Override
    public long getChatId() {
        return chatId_;
    }
    /**
     * @param value The chatId to set.
     */
    private void setChatId(long value) {
        
        chatId_ = value;
    }
    private void clearChatId() {
        
        chatId_ = 0L;
    }

    public static final int OPERATORNO_FIELD_NUMBER = 3;
    private java.lang.String operatorNo_;
    /**
     * @return The operatorNo.
     */
    @java.lang.Override
    public java.lang.String getOperatorNo() {
        return operatorNo_;
    }
    /**
     * @return The bytes for operatorNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOperatorNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(operatorNo_);
    }
    /**
     * @param value The operatorNo to set.
     */
    private void setOperatorNo(
            java.lang.String value) {
        // Rejects null
        value.getClass();
  
        operatorNo_ = value;
    }
    private void clearOperatorNo() {
        
        operatorNo_ = getDefaultInstance().getOperatorNo();
    }
    /**
     * @param value The bytes for operatorNo to set.
     */
    private void setOperatorNoBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        operatorNo_ = value.toStringUtf8();
        
    }

    public static final int MESSAGEID_FIELD_NUMBER = 4;
    private long messageId_;
    /**
     * @return The messageId.
     */
    @java.lang.Override
    public long getMessageId() {
        return messageId_;
    }
    /**
     * @param value The messageId to set.
     */
    private void setMessageId(long value) {
        
        messageId_ = value;
    }
    private void clearMessageId() {
        
        messageId_ = 0L;
    }

    public static final int DEVICEID_FIELD_NUMBER = 5;
    private java.lang.String deviceId_;
    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
        return deviceId_;
    }
    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getDeviceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @param value The deviceId to set.
     */
    private void setDeviceId(
            java.lang.String value) {
        // Rejects null
        value.getClass();
  
        deviceId_ = value;
    }
    /**
     * <pre>
     * 发送设备
     * </pre>
     */
    private void clearDeviceId() {
        
        deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <pre>
     * 发送设备
     * </pre>
     *
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        deviceId_ = value.toStringUtf8();
        
    }

    public static final int SEQUENCE_FIELD_NUMBER = 6;
    private long sequence_;
    /**
     * <pre>
     * 消息序号
     * </pre>
     *
     * @return The sequence.
     */
    @java.lang.Override
    public long getSequence() {
        return sequence_;
    }
    /**
     * <pre>
     * 消息序号
     * </pre>
     *
     * @param value The sequence to set.
     */
    private void setSequence(long value) {
        
        sequence_ = value;
    }
    /**
     * <pre>
     * 消息序号
     * </pre>
     */
    private void clearSequence() {
        
        sequence_ = 0L;
    }

    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest, Builder> implements
            com.chaos.keep.alive.common.protobuf.C2gMessageAckRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The chatType.
         */
        @java.lang.Override
        public int getChatType() {
            return instance.getChatType();
        }
        /**
         * @param value The chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatType(int value) {
            copyOnWrite();
            instance.setChatType(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearChatType() {
            copyOnWrite();
            instance.clearChatType();
            return this;
        }

        /**
         * @return The chatId.
         */
        @java.lang.Override
        public long getChatId() {
            return instance.getChatId();
        }
        /**
         * @param value The chatId to set.
         * @return This builder for chaining.
         */
        public Builder setChatId(long value) {
            copyOnWrite();
            instance.setChatId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        /**
         * @return The operatorNo.
         */
        @java.lang.Override
        public java.lang.String getOperatorNo() {
            return instance.getOperatorNo();
        }
        /**
         * @return The bytes for operatorNo.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOperatorNoBytes() {
            return instance.getOperatorNoBytes();
        }
        /**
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
         * @return This builder for chaining.
         */
        public Builder clearOperatorNo() {
            copyOnWrite();
            instance.clearOperatorNo();
            return this;
        }
        /**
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
         * @return The messageId.
         */
        @java.lang.Override
        public long getMessageId() {
            return instance.getMessageId();
        }
        /**
         * @param value The messageId to set.
         * @return This builder for chaining.
         */
        public Builder setMessageId(long value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMessageId() {
            copyOnWrite();
            instance.clearMessageId();
            return this;
        }

        /**
         * <pre>
         * 发送设备
         * </pre>
         *
         * @return The deviceId.
         */
        @java.lang.Override
        public java.lang.String getDeviceId() {
            return instance.getDeviceId();
        }
        /**
         * <pre>
         * 发送设备
         * </pre>
         *
         * @return The bytes for deviceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }
        /**
         * <pre>
         * 发送设备
         * </pre>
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
         * <pre>
         * 发送设备
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }
        /**
         * <pre>
         * 发送设备
         * </pre>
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
         * <pre>
         * 消息序号
         * </pre>
         *
         * @return The sequence.
         */
        @java.lang.Override
        public long getSequence() {
            return instance.getSequence();
        }
        /**
         * <pre>
         * 消息序号
         * </pre>
         *
         * @param value The sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
        /**
         * <pre>
         * 消息序号
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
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
                return new com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "chatType_",
                        "chatId_",
                        "operatorNo_",
                        "messageId_",
                        "deviceId_",
                        "sequence_",
                };
                java.lang.String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u0003" +
                                "\u0003\u0208\u0004\u0003\u0005\u0208\u0006\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest>(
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


    private static final com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new C2gMessageAckRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                C2gMessageAckRequest.class, DEFAULT_INSTANCE);
    }

    public static com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest> PARSER;

    public static com.google.protobuf.Parser<com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
