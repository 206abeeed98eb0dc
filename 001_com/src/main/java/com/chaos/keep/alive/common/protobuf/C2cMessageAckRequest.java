package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class C2cMessageAckRequest extends GeneratedMessageLite<C2cMessageAckRequest, C2cMessageAckRequest.Builder> implements C2cMessageAckRequestOrBuilder {
    private C2cMessageAckRequest() {}

    /**
     * <pre>
     *类型
     * </pre>
     *
     *  uint32 chatType = 1;
     */
    public static final int CHATTYPE_FIELD_NUMBER = 1;
    private int chatType_;

    /**
     * <pre>
     *类型
     * </pre>
     *
     *  uint32 chatType = 1;
     * @return The chatType.
     */
    @Override
    public int getChatType() {
        return chatType_;
    }

    /**
     * <pre>
     *类型
     * </pre>
     *
     *  uint32 chatType = 1;
     * @param value The chatType to set.
     */
    private void setChatType(int value) {

        chatType_ = value;
    }

    /**
     * <pre>
     *类型
     * </pre>
     *
     *  uint32 chatType = 1;
     */
    private void clearChatType() {

        chatType_ = 0;
    }

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     */
    public static final int TOOPERATORNO_FIELD_NUMBER = 2;
    private String toOperatorNo_ = "";

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     * @return The toOperatorNo.
     */
    @Override
    public String getToOperatorNo() {
        return toOperatorNo_;
    }

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     * @return The bytes for toOperatorNo.
     */
    @Override
    public ByteString
    getToOperatorNoBytes() {
        return ByteString.copyFromUtf8(toOperatorNo_);
    }

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     * @param value The toOperatorNo to set.
     */
    private void setToOperatorNo(
            String value) {
        value.getClass();

        toOperatorNo_ = value;
    }

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     */
    private void clearToOperatorNo() {

        toOperatorNo_ = getDefaultInstance().getToOperatorNo();
    }

    /**
     * <pre>
     *接收方用户编号
     * </pre>
     *
     *  string toOperatorNo = 2;
     * @param value The bytes for toOperatorNo to set.
     */
    private void setToOperatorNoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        toOperatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     */
    public static final int OPERATORNO_FIELD_NUMBER = 3;
    private String operatorNo_ = "";

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     * @return The operatorNo.
     */
    @Override
    public String getOperatorNo() {
        return operatorNo_;
    }

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     * @return The bytes for operatorNo.
     */
    @Override
    public ByteString
    getOperatorNoBytes() {
        return ByteString.copyFromUtf8(operatorNo_);
    }

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     * @param value The operatorNo to set.
     */
    private void setOperatorNo(
            String value) {
        value.getClass();

        operatorNo_ = value;
    }

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     */
    private void clearOperatorNo() {

        operatorNo_ = getDefaultInstance().getOperatorNo();
    }

    /**
     * <pre>
     *发送人user id
     * </pre>
     *
     *  string operatorNo = 3;
     * @param value The bytes for operatorNo to set.
     */
    private void setOperatorNoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        operatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     *会话id
     * </pre>
     *
     *  uint64 chatId = 4;
     */
    public static final int CHATID_FIELD_NUMBER = 4;
    private long chatId_;

    /**
     * <pre>
     *会话id
     * </pre>
     *
     *  uint64 chatId = 4;
     * @return The chatId.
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
     *  uint64 chatId = 4;
     * @param value The chatId to set.
     */
    private void setChatId(long value) {

        chatId_ = value;
    }

    /**
     * <pre>
     *会话id
     * </pre>
     *
     *  uint64 chatId = 4;
     */
    private void clearChatId() {

        chatId_ = 0L;
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     *  uint64 messageId = 5;
     */
    public static final int MESSAGEID_FIELD_NUMBER = 5;
    private long messageId_;

    /**
     * <pre>
     *消息id
     * </pre>
     *
     *  uint64 messageId = 5;
     * @return The messageId.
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
     *  uint64 messageId = 5;
     * @param value The messageId to set.
     */
    private void setMessageId(long value) {

        messageId_ = value;
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     *  uint64 messageId = 5;
     */
    private void clearMessageId() {

        messageId_ = 0L;
    }

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     */
    public static final int DEVICEID_FIELD_NUMBER = 6;
    private String deviceId_ = "";

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @return The deviceId.
     */
    @Override
    public String getDeviceId() {
        return deviceId_;
    }

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @return The bytes for deviceId.
     */
    @Override
    public ByteString
    getDeviceIdBytes() {
        return ByteString.copyFromUtf8(deviceId_);
    }

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @param value The deviceId to set.
     */
    private void setDeviceId(
            String value) {
        value.getClass();

        deviceId_ = value;
    }

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     */
    private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
    }

    /**
     * <pre>
     * 设备 id
     * </pre>
     *
     * string deviceId = 6;
     *
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        deviceId_ = value.toStringUtf8();
    }

    /**
     *  uint64 sequence = 7;
     */
    public static final int SEQUENCE_FIELD_NUMBER = 7;
    private long sequence_;

    /**
     *  uint64 sequence = 7;
     * @return The sequence.
     */
    @Override
    public long getSequence() {
        return sequence_;
    }

    /**
     *  uint64 sequence = 7;
     * @param value The sequence to set.
     */
    private void setSequence(long value) {

        sequence_ = value;
    }

    /**
     *  uint64 sequence = 7;
     */
    private void clearSequence() {

        sequence_ = 0L;
    }

    public static C2cMessageAckRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2cMessageAckRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageAckRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2cMessageAckRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageAckRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static C2cMessageAckRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2cMessageAckRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2cMessageAckRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2cMessageAckRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2cMessageAckRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2cMessageAckRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static C2cMessageAckRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2cMessageAckRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    C2cMessageAckRequest, Builder> implements
            C2cMessageAckRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *类型
         * </pre>
         *
         *  uint32 chatType = 1;
         * @return The chatType.
         */
        @Override
        public int getChatType() {
            return instance.getChatType();
        }
        /**
         * <pre>
         *类型
         * </pre>
         *
         *  uint32 chatType = 1;
         * @param value The chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatType(int value) {
            copyOnWrite();
            instance.setChatType(value);
            return this;
        }
        /**
         * <pre>
         *类型
         * </pre>
         *
         *  uint32 chatType = 1;
         * @return This builder for chaining.
         */
        public Builder clearChatType() {
            copyOnWrite();
            instance.clearChatType();
            return this;
        }

        /**
         * <pre>
         *接收方用户编号
         * </pre>
         *
         *  string toOperatorNo = 2;
         * @return The toOperatorNo.
         */
        @Override
        public String getToOperatorNo() {
            return instance.getToOperatorNo();
        }
        /**
         * <pre>
         *接收方用户编号
         * </pre>
         *
         *  string toOperatorNo = 2;
         * @return The bytes for toOperatorNo.
         */
        @Override
        public ByteString
        getToOperatorNoBytes() {
            return instance.getToOperatorNoBytes();
        }
        /**
         * <pre>
         *接收方用户编号
         * </pre>
         *
         *  string toOperatorNo = 2;
         * @param value The toOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setToOperatorNo(
                String value) {
            copyOnWrite();
            instance.setToOperatorNo(value);
            return this;
        }
        /**
         * <pre>
         *接收方用户编号
         * </pre>
         *
         *  string toOperatorNo = 2;
         * @return This builder for chaining.
         */
        public Builder clearToOperatorNo() {
            copyOnWrite();
            instance.clearToOperatorNo();
            return this;
        }
        /**
         * <pre>
         *接收方用户编号
         * </pre>
         *
         *  string toOperatorNo = 2;
         * @param value The bytes for toOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setToOperatorNoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToOperatorNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *发送人user id
         * </pre>
         *
         *  string operatorNo = 3;
         * @return The operatorNo.
         */
        @Override
        public String getOperatorNo() {
            return instance.getOperatorNo();
        }
        /**
         * <pre>
         *发送人user id
         * </pre>
         *
         *  string operatorNo = 3;
         * @return The bytes for operatorNo.
         */
        @Override
        public ByteString
        getOperatorNoBytes() {
            return instance.getOperatorNoBytes();
        }
        /**
         * <pre>
         *发送人user id
         * </pre>
         *
         *  string operatorNo = 3;
         * @param value The operatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorNo(
                String value) {
            copyOnWrite();
            instance.setOperatorNo(value);
            return this;
        }
        /**
         * <pre>
         *发送人user id
         * </pre>
         *
         *  string operatorNo = 3;
         * @return This builder for chaining.
         */
        public Builder clearOperatorNo() {
            copyOnWrite();
            instance.clearOperatorNo();
            return this;
        }
        /**
         * <pre>
         *发送人user id
         * </pre>
         *
         *  string operatorNo = 3;
         * @param value The bytes for operatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorNoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOperatorNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *会话id
         * </pre>
         *
         *  uint64 chatId = 4;
         * @return The chatId.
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
         *  uint64 chatId = 4;
         * @param value The chatId to set.
         * @return This builder for chaining.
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
         *  uint64 chatId = 4;
         * @return This builder for chaining.
         */
        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         *  uint64 messageId = 5;
         * @return The messageId.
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
         *  uint64 messageId = 5;
         * @param value The messageId to set.
         * @return This builder for chaining.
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
         *  uint64 messageId = 5;
         * @return This builder for chaining.
         */
        public Builder clearMessageId() {
            copyOnWrite();
            instance.clearMessageId();
            return this;
        }

        /**
         * <pre>
         * 设备 id
         * </pre>
         *
         * string deviceId = 6;
         *
         * @return The deviceId.
         */
        @Override
        public String getDeviceId() {
            return instance.getDeviceId();
        }
        /**
         * <pre>
         * 设备 id
         * </pre>
         *
         * string deviceId = 6;
         *
         * @return The bytes for deviceId.
         */
        @Override
        public ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }
        /**
         * <pre>
         * 设备 id
         * </pre>
         *
         * string deviceId = 6;
         *
         * @param value The deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceId(
                String value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }
        /**
         * <pre>
         * 设备 id
         * </pre>
         *
         * string deviceId = 6;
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
         * 设备 id
         * </pre>
         *
         * string deviceId = 6;
         *
         * @param value The bytes for deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

        /**
         *  uint64 sequence = 7;
         * @return The sequence.
         */
        @Override
        public long getSequence() {
            return instance.getSequence();
        }
        /**
         *  uint64 sequence = 7;
         * @param value The sequence to set.
         * @return This builder for chaining.
         */
        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
        /**
         *  uint64 sequence = 7;
         * @return This builder for chaining.
         */
        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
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
                return new C2cMessageAckRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "chatType_",
                        "toOperatorNo_",
                        "operatorNo_",
                        "chatId_",
                        "messageId_",
                        "deviceId_",
                        "sequence_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u000b\u0002\u0208" +
                                "\u0003\u0208\u0004\u0003\u0005\u0003\u0006\u0208\u0007\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<C2cMessageAckRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (C2cMessageAckRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<C2cMessageAckRequest>(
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


    private static final C2cMessageAckRequest DEFAULT_INSTANCE;
    static {
        C2cMessageAckRequest defaultInstance = new C2cMessageAckRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                C2cMessageAckRequest.class, defaultInstance);
    }

    public static C2cMessageAckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<C2cMessageAckRequest> PARSER;

    public static com.google.protobuf.Parser<C2cMessageAckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
