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

/**
 * The server's receipt of a chat message the app sent (SERVER_ACK): which message of which chat,
 * and the sequence number the server gave it.
 *
 * <pre>
 * message MessageSendResponse {
 *   uint64 messageId = 1;
 *   string fromOperatorNo = 2;
 *   string toOperatorNo = 3;
 *   uint64 chatId = 4;
 *   uint32 chatType = 5;
 *   uint64 sequence = 6;
 * }
 * </pre>
 */
public final class MessageSendResponse extends
        GeneratedMessageLite<MessageSendResponse, MessageSendResponse.Builder> implements
        MessageSendResponseOrBuilder {
    private MessageSendResponse() {
    }

    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>uint64 messageId = 1;</code>
     */
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private long messageId_;

    @Override
    public long getMessageId() {
        return messageId_;
    }

    private void setMessageId(long value) {
        messageId_ = value;
    }

    private void clearMessageId() {
        messageId_ = 0L;
    }

    /**
     * <pre>
     * 发送方用户编号
     * </pre>
     *
     * <code>string fromOperatorNo = 2;</code>
     */
    public static final int FROMOPERATORNO_FIELD_NUMBER = 2;
    private String fromOperatorNo_ = "";

    @Override
    public String getFromOperatorNo() {
        return fromOperatorNo_;
    }

    @Override
    public ByteString getFromOperatorNoBytes() {
        return ByteString.copyFromUtf8(fromOperatorNo_);
    }

    private void setFromOperatorNo(String value) {
        value.getClass();
        fromOperatorNo_ = value;
    }

    private void clearFromOperatorNo() {
        fromOperatorNo_ = getDefaultInstance().getFromOperatorNo();
    }

    private void setFromOperatorNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        fromOperatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 接收方用户编号
     * </pre>
     *
     * <code>string toOperatorNo = 3;</code>
     */
    public static final int TOOPERATORNO_FIELD_NUMBER = 3;
    private String toOperatorNo_ = "";

    @Override
    public String getToOperatorNo() {
        return toOperatorNo_;
    }

    @Override
    public ByteString getToOperatorNoBytes() {
        return ByteString.copyFromUtf8(toOperatorNo_);
    }

    private void setToOperatorNo(String value) {
        value.getClass();
        toOperatorNo_ = value;
    }

    private void clearToOperatorNo() {
        toOperatorNo_ = getDefaultInstance().getToOperatorNo();
    }

    private void setToOperatorNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        toOperatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 会话id
     * </pre>
     *
     * <code>uint64 chatId = 4;</code>
     */
    public static final int CHATID_FIELD_NUMBER = 4;
    private long chatId_;

    @Override
    public long getChatId() {
        return chatId_;
    }

    private void setChatId(long value) {
        chatId_ = value;
    }

    private void clearChatId() {
        chatId_ = 0L;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 5;</code>
     */
    public static final int CHATTYPE_FIELD_NUMBER = 5;
    private int chatType_;

    @Override
    public int getChatType() {
        return chatType_;
    }

    private void setChatType(int value) {
        chatType_ = value;
    }

    private void clearChatType() {
        chatType_ = 0;
    }

    /**
     * <pre>
     * 服务端分配的消息序号
     * </pre>
     *
     * <code>uint64 sequence = 6;</code>
     */
    public static final int SEQUENCE_FIELD_NUMBER = 6;
    private long sequence_;

    @Override
    public long getSequence() {
        return sequence_;
    }

    private void setSequence(long value) {
        sequence_ = value;
    }

    private void clearSequence() {
        sequence_ = 0L;
    }

    public static MessageSendResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageSendResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageSendResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageSendResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageSendResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageSendResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageSendResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageSendResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageSendResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageSendResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageSendResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageSendResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MessageSendResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageSendResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "messageId_",
                    "fromOperatorNo_",
                    "toOperatorNo_",
                    "chatId_",
                    "chatType_",
                    "sequence_",
                };
                String info =
                    "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
                    "\u0003\u0208\u0004\u0003\u0005\u000b\u0006\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MessageSendResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageSendResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<MessageSendResponse>(DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final MessageSendResponse DEFAULT_INSTANCE;
    static {
        MessageSendResponse defaultInstance = new MessageSendResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MessageSendResponse.class, defaultInstance);
    }

    public static MessageSendResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MessageSendResponse> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<MessageSendResponse, MessageSendResponse.Builder> implements
            MessageSendResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getMessageId() {
            return instance.getMessageId();
        }

        public Builder setMessageId(long value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }

        public Builder clearMessageId() {
            copyOnWrite();
            instance.clearMessageId();
            return this;
        }

        @Override
        public String getFromOperatorNo() {
            return instance.getFromOperatorNo();
        }

        public Builder setFromOperatorNo(String value) {
            copyOnWrite();
            instance.setFromOperatorNo(value);
            return this;
        }

        public Builder clearFromOperatorNo() {
            copyOnWrite();
            instance.clearFromOperatorNo();
            return this;
        }

        @Override
        public ByteString getFromOperatorNoBytes() {
            return instance.getFromOperatorNoBytes();
        }

        public Builder setFromOperatorNoBytes(ByteString value) {
            copyOnWrite();
            instance.setFromOperatorNoBytes(value);
            return this;
        }

        @Override
        public String getToOperatorNo() {
            return instance.getToOperatorNo();
        }

        public Builder setToOperatorNo(String value) {
            copyOnWrite();
            instance.setToOperatorNo(value);
            return this;
        }

        public Builder clearToOperatorNo() {
            copyOnWrite();
            instance.clearToOperatorNo();
            return this;
        }

        @Override
        public ByteString getToOperatorNoBytes() {
            return instance.getToOperatorNoBytes();
        }

        public Builder setToOperatorNoBytes(ByteString value) {
            copyOnWrite();
            instance.setToOperatorNoBytes(value);
            return this;
        }

        @Override
        public long getChatId() {
            return instance.getChatId();
        }

        public Builder setChatId(long value) {
            copyOnWrite();
            instance.setChatId(value);
            return this;
        }

        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        @Override
        public int getChatType() {
            return instance.getChatType();
        }

        public Builder setChatType(int value) {
            copyOnWrite();
            instance.setChatType(value);
            return this;
        }

        public Builder clearChatType() {
            copyOnWrite();
            instance.clearChatType();
            return this;
        }

        @Override
        public long getSequence() {
            return instance.getSequence();
        }

        public Builder setSequence(long value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }

        public Builder clearSequence() {
            copyOnWrite();
            instance.clearSequence();
            return this;
        }
    }

    public static Parser<MessageSendResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
