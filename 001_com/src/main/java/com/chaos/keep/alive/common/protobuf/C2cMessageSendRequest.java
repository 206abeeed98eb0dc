package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class C2cMessageSendRequest extends
        GeneratedMessageLite<C2cMessageSendRequest, C2cMessageSendRequest.Builder> implements
        C2cMessageSendRequestOrBuilder {
    private C2cMessageSendRequest() {
        fromOperatorNo_ = "";
        toOperatorNo_ = "";
        content_ = "";
    }

    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private long messageId_;
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>optional uint64 messageId = 1;</code>
     */
    @Override
    public long getMessageId() {
        return messageId_;
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>optional uint64 messageId = 1;</code>
     */
    private void setMessageId(long value) {

        messageId_ = value;
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>optional uint64 messageId = 1;</code>
     */
    private void clearMessageId() {

        messageId_ = 0L;
    }

    public static final int FROMOPERATORNO_FIELD_NUMBER = 2;
    private java.lang.String fromOperatorNo_;
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    @Override
    public java.lang.String getFromOperatorNo() {
        return fromOperatorNo_;
    }
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString getFromOperatorNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fromOperatorNo_);
    }
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    private void setFromOperatorNo(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        fromOperatorNo_ = value;
    }
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    private void clearFromOperatorNo() {

        fromOperatorNo_ = getDefaultInstance().getFromOperatorNo();
    }
    /**
     * <pre>
     *操作者
     * </pre>
     *
     * <code>optional string fromOperatorNo = 2;</code>
     */
    private void setFromOperatorNoBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        fromOperatorNo_ = value.toStringUtf8();

    }

    public static final int TOOPERATORNO_FIELD_NUMBER = 3;
    private java.lang.String toOperatorNo_;
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    @Override
    public java.lang.String getToOperatorNo() {
        return toOperatorNo_;
    }
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString getToOperatorNoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(toOperatorNo_);
    }
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    private void setToOperatorNo(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        toOperatorNo_ = value;
    }
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    private void clearToOperatorNo() {

        toOperatorNo_ = getDefaultInstance().getToOperatorNo();
    }
    /**
     * <pre>
     *接收者
     * </pre>
     *
     * <code>optional string toOperatorNo = 3;</code>
     */
    private void setToOperatorNoBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        toOperatorNo_ = value.toStringUtf8();

    }

    public static final int CHATID_FIELD_NUMBER = 4;
    private long chatId_;
    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>optional uint64 chatId = 4;</code>
     */
    @Override
    public long getChatId() {
        return chatId_;
    }
    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>optional uint64 chatId = 4;</code>
     */
    private void setChatId(long value) {

        chatId_ = value;
    }
    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>optional uint64 chatId = 4;</code>
     */
    private void clearChatId() {

        chatId_ = 0L;
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    private java.lang.String content_;
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    @Override
    public java.lang.String getContent() {
        return content_;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString getContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    private void setContent(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        content_ = value;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>optional string content = 5;</code>
     */
    private void setContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();

    }

    public static final int CATEGORY_FIELD_NUMBER = 6;
    private int category_;
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>optional uint32 category = 6;</code>
     */
    @Override
    public int getCategory() {
        return category_;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>optional uint32 category = 6;</code>
     */
    private void setCategory(int value) {

        category_ = value;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>optional uint32 category = 6;</code>
     */
    private void clearCategory() {

        category_ = 0;
    }

    public static final int SEQUENCE_FIELD_NUMBER = 7;
    private long sequence_;
    /**
     * <pre>
     *消息序号
     * </pre>
     *
     * <code>optional uint64 sequence = 7;</code>
     */
    @Override
    public long getSequence() {
        return sequence_;
    }
    /**
     * <pre>
     *消息序号
     * </pre>
     *
     * <code>optional uint64 sequence = 7;</code>
     */
    private void setSequence(long value) {

        sequence_ = value;
    }
    /**
     * <pre>
     *消息序号
     * </pre>
     *
     * <code>optional uint64 sequence = 7;</code>
     */
    private void clearSequence() {

        sequence_ = 0L;
    }

    public static final int SKIPPUSH_FIELD_NUMBER = 8;
    private boolean skipPush_;
    /**
     * <pre>
     * 跳过消息推送给接收者
     * </pre>
     *
     * <code>optional bool skipPush = 8;</code>
     */
    @Override
    public boolean getSkipPush() {
        return skipPush_;
    }
    /**
     * <pre>
     * 跳过消息推送给接收者
     * </pre>
     *
     * <code>optional bool skipPush = 8;</code>
     */
    private void setSkipPush(boolean value) {

        skipPush_ = value;
    }
    /**
     * <pre>
     * 跳过消息推送给接收者
     * </pre>
     *
     * <code>optional bool skipPush = 8;</code>
     */
    private void clearSkipPush() {

        skipPush_ = false;
    }

    public static C2cMessageSendRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2cMessageSendRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageSendRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2cMessageSendRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageSendRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static C2cMessageSendRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageSendRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static C2cMessageSendRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2cMessageSendRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2cMessageSendRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2cMessageSendRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static C2cMessageSendRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2cMessageSendRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    C2cMessageSendRequest, Builder> implements
            C2cMessageSendRequestOrBuilder {
        // Construct using com.chaos.keep.alive.common.protobuf.C2cMessageSendRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>optional uint64 messageId = 1;</code>
         */
        @Override
        public long getMessageId() {
            return instance.getMessageId();
        }
        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>optional uint64 messageId = 1;</code>
         */
        public Builder setMessageId(long value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }
        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>optional uint64 messageId = 1;</code>
         */
        public Builder clearMessageId() {
            copyOnWrite();
            instance.clearMessageId();
            return this;
        }

        /**
         * <pre>
         *操作者
         * </pre>
         *
         * <code>optional string fromOperatorNo = 2;</code>
         */
        @Override
        public java.lang.String getFromOperatorNo() {
            return instance.getFromOperatorNo();
        }
        /**
         * <pre>
         *操作者
         * </pre>
         *
         * <code>optional string fromOperatorNo = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getFromOperatorNoBytes() {
            return instance.getFromOperatorNoBytes();
        }
        /**
         * <pre>
         *操作者
         * </pre>
         *
         * <code>optional string fromOperatorNo = 2;</code>
         */
        public Builder setFromOperatorNo(
                java.lang.String value) {
            copyOnWrite();
            instance.setFromOperatorNo(value);
            return this;
        }
        /**
         * <pre>
         *操作者
         * </pre>
         *
         * <code>optional string fromOperatorNo = 2;</code>
         */
        public Builder clearFromOperatorNo() {
            copyOnWrite();
            instance.clearFromOperatorNo();
            return this;
        }
        /**
         * <pre>
         *操作者
         * </pre>
         *
         * <code>optional string fromOperatorNo = 2;</code>
         */
        public Builder setFromOperatorNoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFromOperatorNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *接收者
         * </pre>
         *
         * <code>optional string toOperatorNo = 3;</code>
         */
        @Override
        public java.lang.String getToOperatorNo() {
            return instance.getToOperatorNo();
        }
        /**
         * <pre>
         *接收者
         * </pre>
         *
         * <code>optional string toOperatorNo = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getToOperatorNoBytes() {
            return instance.getToOperatorNoBytes();
        }
        /**
         * <pre>
         *接收者
         * </pre>
         *
         * <code>optional string toOperatorNo = 3;</code>
         */
        public Builder setToOperatorNo(
                java.lang.String value) {
            copyOnWrite();
            instance.setToOperatorNo(value);
            return this;
        }
        /**
         * <pre>
         *接收者
         * </pre>
         *
         * <code>optional string toOperatorNo = 3;</code>
         */
        public Builder clearToOperatorNo() {
            copyOnWrite();
            instance.clearToOperatorNo();
            return this;
        }
        /**
         * <pre>
         *接收者
         * </pre>
         *
         * <code>optional string toOperatorNo = 3;</code>
         */
        public Builder setToOperatorNoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setToOperatorNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>optional uint64 chatId = 4;</code>
         */
        @Override
        public long getChatId() {
            return instance.getChatId();
        }
        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>optional uint64 chatId = 4;</code>
         */
        public Builder setChatId(long value) {
            copyOnWrite();
            instance.setChatId(value);
            return this;
        }
        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>optional uint64 chatId = 4;</code>
         */
        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 5;</code>
         */
        @Override
        public java.lang.String getContent() {
            return instance.getContent();
        }
        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return instance.getContentBytes();
        }
        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 5;</code>
         */
        public Builder setContent(
                java.lang.String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 5;</code>
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }
        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 5;</code>
         */
        public Builder setContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional uint32 category = 6;</code>
         */
        @Override
        public int getCategory() {
            return instance.getCategory();
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional uint32 category = 6;</code>
         */
        public Builder setCategory(int value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional uint32 category = 6;</code>
         */
        public Builder clearCategory() {
            copyOnWrite();
            instance.clearCategory();
            return this;
        }

        /**
         * <pre>
         *消息序号
         * </pre>
         *
         * <code>optional uint64 sequence = 7;</code>
         */
        @Override
        public long getSequence() {
            return instance.getSequence();
        }
        /**
         * <pre>
         *消息序号
         * </pre>
         *
         * <code>optional uint64 sequence = 7;</code>
         */
        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
        /**
         * <pre>
         *消息序号
         * </pre>
         *
         * <code>optional uint64 sequence = 7;</code>
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }

        /**
         * <pre>
         * 跳过消息推送给接收者
         * </pre>
         *
         * <code>optional bool skipPush = 8;</code>
         */
        @Override
        public boolean getSkipPush() {
            return instance.getSkipPush();
        }
        /**
         * <pre>
         * 跳过消息推送给接收者
         * </pre>
         *
         * <code>optional bool skipPush = 8;</code>
         */
        public Builder setSkipPush(boolean value) {
            copyOnWrite();
            instance.setSkipPush(value);
            return this;
        }
        /**
         * <pre>
         * 跳过消息推送给接收者
         * </pre>
         *
         * <code>optional bool skipPush = 8;</code>
         */
        public Builder clearSkipPush() {
            copyOnWrite();
            instance.clearSkipPush();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new C2cMessageSendRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "messageId_",
                        "fromOperatorNo_",
                        "toOperatorNo_",
                        "chatId_",
                        "content_",
                        "category_",
                        "sequence_",
                        "skipPush_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
                                "\u0003\u0208\u0004\u0003\u0005\u0208\u0006\u000b\u0007\u0003\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<C2cMessageSendRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (C2cMessageSendRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<C2cMessageSendRequest>(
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


    private static final C2cMessageSendRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new C2cMessageSendRequest();
        GeneratedMessageLite.registerDefaultInstance(
                C2cMessageSendRequest.class, DEFAULT_INSTANCE);
    }

    public static C2cMessageSendRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<C2cMessageSendRequest> PARSER;

    public static com.google.protobuf.Parser<C2cMessageSendRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
