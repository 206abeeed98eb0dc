package com.chaos.keep.alive.common.protobuf;

/**
 * Protobuf type {@code C2gMessageSendRequest}
 */
public  final class C2gMessageSendRequest extends
        com.google.protobuf.GeneratedMessageLite<
                C2gMessageSendRequest, C2gMessageSendRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:C2gMessageSendRequest)
        C2gMessageSendRequestOrBuilder {
    private C2gMessageSendRequest() {
        fromOperatorNo_ = "";
        content_ = "";
    }
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private long messageId_;
    /**
     * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
     * @return The messageId.
     */
    @java.lang.Override
    public long getMessageId() {
        return messageId_;
    }
    /**
     * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
     * @param value The messageId to set.
     */
    private void setMessageId(long value) {

        messageId_ = value;
    }
    /**
     * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
     */
    private void clearMessageId() {

        messageId_ = 0L;
    }

    public static final int FROMOPERATORNO_FIELD_NUMBER = 2;
    private java.lang.String fromOperatorNo_;
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @return The fromOperatorNo.
     */
    @java.lang.Override
    public java.lang.String getFromOperatorNo() {
        return fromOperatorNo_;
    }
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @return The bytes for fromOperatorNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getFromOperatorNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fromOperatorNo_);
    }
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @param value The fromOperatorNo to set.
     */
    private void setFromOperatorNo(
            java.lang.String value) {
        value.getClass();

        fromOperatorNo_ = value;
    }
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     */
    private void clearFromOperatorNo() {

        fromOperatorNo_ = getDefaultInstance().getFromOperatorNo();
    }
    /**
     * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
     * @param value The bytes for fromOperatorNo to set.
     */
    private void setFromOperatorNoBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        fromOperatorNo_ = value.toStringUtf8();

    }

    public static final int CHATID_FIELD_NUMBER = 3;
    private long chatId_;
    /**
     * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
     * @return The chatId.
     */
    @java.lang.Override
    public long getChatId() {
        return chatId_;
    }
    /**
     * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
     * @param value The chatId to set.
     */
    private void setChatId(long value) {

        chatId_ = value;
    }
    /**
     * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
     */
    private void clearChatId() {

        chatId_ = 0L;
    }

    public static final int CONTENT_FIELD_NUMBER = 4;
    private java.lang.String content_;
    /**
     * <code>string content = 4; //消息体内容</code>
     * @return The content.
     */
    @java.lang.Override
    public java.lang.String getContent() {
        return content_;
    }
    /**
     * <code>string content = 4; //消息体内容</code>
     * @return The bytes for content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <code>string content = 4; //消息体内容</code>
     * @param value The content to set.
     */
    private void setContent(
            java.lang.String value) {
        value.getClass();

        content_ = value;
    }
    /**
     * <code>string content = 4; //消息体内容</code>
     */
    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }
    /**
     * <code>string content = 4; //消息体内容</code>
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();

    }

    public static final int CATEGORY_FIELD_NUMBER = 5;
    private int category_;
    /**
     * <code>uint32 category = 5; //消息体类型</code>
     * @return The category.
     */
    @java.lang.Override
    public int getCategory() {
        return category_;
    }
    /**
     * <code>uint32 category = 5; //消息体类型</code>
     * @param value The category to set.
     */
    private void setCategory(int value) {
        category_ = value;
    }
    /**
     * <code>uint32 category = 5; //消息体类型</code>
     */
    private void clearCategory() {
        category_ = 0;
    }

    public static final int SEQUENCE_FIELD_NUMBER = 6;
    private long sequence_;
    /**
     * <code>uint64 sequence = 6;</code>
     * @return The sequence.
     */
    @java.lang.Override
    public long getSequence() {
        return sequence_;
    }
    /**
     * <code>uint64 sequence = 6;</code>
     * @param value The sequence to set.
     */
    private void setSequence(long value) {

        sequence_ = value;
    }
    /**
     * <code>uint64 sequence = 6;</code>
     */
    private void clearSequence() {

        sequence_ = 0L;
    }

    public static final int SKIPPUSH_FIELD_NUMBER = 7;
    private boolean skipPush_;
    /**
     * <code>bool skipPush = 7;</code>
     * @return The skipPush.
     */
    @java.lang.Override
    public boolean getSkipPush() {
        return skipPush_;
    }
    /**
     * <code>bool skipPush = 7;</code>
     * @param value The skipPush to set.
     */
    private void setSkipPush(boolean value) {

        skipPush_ = value;
    }
    /**
     * <code>bool skipPush = 7;</code>
     */
    private void clearSkipPush() {

        skipPush_ = false;
    }

    public static C2gMessageSendRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2gMessageSendRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2gMessageSendRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2gMessageSendRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2gMessageSendRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2gMessageSendRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2gMessageSendRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static C2gMessageSendRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2gMessageSendRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2gMessageSendRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2gMessageSendRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static C2gMessageSendRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static C2gMessageSendRequest.Builder newBuilder() {
        return (C2gMessageSendRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static C2gMessageSendRequest.Builder newBuilder(C2gMessageSendRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code C2gMessageSendRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    C2gMessageSendRequest, C2gMessageSendRequest.Builder> implements
            // @@protoc_insertion_point(builder_implements:C2gMessageSendRequest)
            C2gMessageSendRequestOrBuilder {
        // Construct using com.chaos.keep.alive.common.protobuf.C2gMessageSendRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
         * @return The messageId.
         */
        @java.lang.Override
        public long getMessageId() {
            return instance.getMessageId();
        }
        /**
         * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
         * @param value The messageId to set.
         * @return This builder for chaining.
         */
        public Builder setMessageId(long value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }
        /**
         * <code>uint64 messageId = 1; //消息序列号，必传字段</code>
         * @return This builder for chaining.
         */
        public Builder clearMessageId() {
            copyOnWrite();
            instance.clearMessageId();
            return this;
        }

        /**
         * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
         * @return The fromOperatorNo.
         */
        @java.lang.Override
        public java.lang.String getFromOperatorNo() {
            return instance.getFromOperatorNo();
        }
        /**
         * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
         * @return The bytes for fromOperatorNo.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getFromOperatorNoBytes() {
            return instance.getFromOperatorNoBytes();
        }
        /**
         * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
         * @param value The fromOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setFromOperatorNo(
                java.lang.String value) {
            copyOnWrite();
            instance.setFromOperatorNo(value);
            return this;
        }
        /**
         * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
         * @return This builder for chaining.
         */
        public Builder clearFromOperatorNo() {
            copyOnWrite();
            instance.clearFromOperatorNo();
            return this;
        }
        /**
         * <code>string fromOperatorNo = 2; //发送系列号，属于多终端标识</code>
         * @param value The bytes for fromOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setFromOperatorNoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFromOperatorNoBytes(value);
            return this;
        }

        /**
         * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
         * @return The chatId.
         */
        @java.lang.Override
        public long getChatId() {
            return instance.getChatId();
        }
        /**
         * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
         * @param value The chatId to set.
         * @return This builder for chaining.
         */
        public Builder setChatId(long value) {
            copyOnWrite();
            instance.setChatId(value);
            return this;
        }
        /**
         * <code>uint64 chatId = 3; //会话系列号，属于多终端标识</code>
         * @return This builder for chaining.
         */
        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        /**
         * <code>string content = 4; //消息体内容</code>
         * @return The content.
         */
        @java.lang.Override
        public java.lang.String getContent() {
            return instance.getContent();
        }
        /**
         * <code>string content = 4; //消息体内容</code>
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return instance.getContentBytes();
        }
        /**
         * <code>string content = 4; //消息体内容</code>
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(
                java.lang.String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
        /**
         * <code>string content = 4; //消息体内容</code>
         * @return This builder for chaining.
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }
        /**
         * <code>string content = 4; //消息体内容</code>
         * @param value The bytes for content to set.
         * @return This builder for chaining.
         */
        public Builder setContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        /**
         * <code>uint32 category = 5; //消息体类型</code>
         * @return The category.
         */
        @java.lang.Override
        public int getCategory() {
            return instance.getCategory();
        }
        /**
         * <code>uint32 category = 5; //消息体类型</code>
         * @param value The category to set.
         * @return This builder for chaining.
         */
        public Builder setCategory(int value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
        }
        /**
         * <code>uint32 category = 5; //消息体类型</code>
         * @return This builder for chaining.
         */
        public Builder clearCategory() {
            copyOnWrite();
            instance.clearCategory();
            return this;
        }

        /**
         * <code>uint64 sequence = 6;</code>
         * @return The sequence.
         */
        @java.lang.Override
        public long getSequence() {
            return instance.getSequence();
        }
        /**
         * <code>uint64 sequence = 6;</code>
         * @param value The sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
        /**
         * <code>uint64 sequence = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }

        /**
         * <code>bool skipPush = 7;</code>
         * @return The skipPush.
         */
        @java.lang.Override
        public boolean getSkipPush() {
            return instance.getSkipPush();
        }
        /**
         * <code>bool skipPush = 7;</code>
         * @param value The skipPush to set.
         * @return This builder for chaining.
         */
        public Builder setSkipPush(boolean value) {
            copyOnWrite();
            instance.setSkipPush(value);
            return this;
        }
        /**
         * <code>bool skipPush = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearSkipPush() {
            copyOnWrite();
            instance.clearSkipPush();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:C2gMessageSendRequest)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new C2gMessageSendRequest();
            }
            case NEW_BUILDER: {
                return new C2gMessageSendRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "messageId_",
                        "fromOperatorNo_",
                        "chatId_",
                        "content_",
                        "category_",
                        "sequence_",
                        "skipPush_",
                };
                java.lang.String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
                                "\u0003\u0003\u0004\u0208\u0005\u000b\u0006\u0003\u0007\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<C2gMessageSendRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (C2gMessageSendRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<C2gMessageSendRequest>(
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


    // @@protoc_insertion_point(class_scope:C2gMessageSendRequest)
    private static final C2gMessageSendRequest DEFAULT_INSTANCE;
    static {
        C2gMessageSendRequest defaultInstance = new C2gMessageSendRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                C2gMessageSendRequest.class, defaultInstance);
    }

    public static C2gMessageSendRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<C2gMessageSendRequest> PARSER;

    public static com.google.protobuf.Parser<C2gMessageSendRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
