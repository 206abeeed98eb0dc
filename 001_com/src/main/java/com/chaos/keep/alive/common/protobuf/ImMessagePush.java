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
 * A chat message the server pushes to its receiver (SERVER_PUSH). The fields are those of the
 * {@link C2cMessageSendRequest} the sender sent, with the same numbers, and the chat type after
 * them.
 *
 * <pre>
 * message ImMessagePush {
 *   uint64 messageId = 1;
 *   string fromOperatorNo = 2;
 *   string toOperatorNo = 3;
 *   uint64 chatId = 4;
 *   string content = 5;
 *   uint32 category = 6;
 *   uint64 sequence = 7;
 *   bool skipPush = 8;
 *   uint32 chatType = 9;
 * }
 * </pre>
 */
public final class ImMessagePush extends
        GeneratedMessageLite<ImMessagePush, ImMessagePush.Builder> implements
        ImMessagePushOrBuilder {
    private ImMessagePush() {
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
     * 消息内容
     * </pre>
     *
     * <code>string content = 5;</code>
     */
    public static final int CONTENT_FIELD_NUMBER = 5;
    private String content_ = "";

    @Override
    public String getContent() {
        return content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }

    private void setContent(String value) {
        value.getClass();
        content_ = value;
    }

    private void clearContent() {
        content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>uint32 category = 6;</code>
     */
    public static final int CATEGORY_FIELD_NUMBER = 6;
    private int category_;

    @Override
    public int getCategory() {
        return category_;
    }

    private void setCategory(int value) {
        category_ = value;
    }

    private void clearCategory() {
        category_ = 0;
    }

    /**
     * <pre>
     * 消息序号
     * </pre>
     *
     * <code>uint64 sequence = 7;</code>
     */
    public static final int SEQUENCE_FIELD_NUMBER = 7;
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

    /**
     * <pre>
     * 是否跳过离线推送
     * </pre>
     *
     * <code>bool skipPush = 8;</code>
     */
    public static final int SKIPPUSH_FIELD_NUMBER = 8;
    private boolean skipPush_;

    @Override
    public boolean getSkipPush() {
        return skipPush_;
    }

    private void setSkipPush(boolean value) {
        skipPush_ = value;
    }

    private void clearSkipPush() {
        skipPush_ = false;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 9;</code>
     */
    public static final int CHATTYPE_FIELD_NUMBER = 9;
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

    public static ImMessagePush parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImMessagePush parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImMessagePush parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImMessagePush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImMessagePush parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImMessagePush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImMessagePush parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImMessagePush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImMessagePush parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImMessagePush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImMessagePush parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ImMessagePush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ImMessagePush prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ImMessagePush();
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
                    "content_",
                    "category_",
                    "sequence_",
                    "skipPush_",
                    "chatType_",
                };
                String info =
                    "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
                    "\u0003\u0208\u0004\u0003\u0005\u0208\u0006\u000b\u0007\u0003\u0008\u0007\u0009\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ImMessagePush> parser = PARSER;
                if (parser == null) {
                    synchronized (ImMessagePush.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<ImMessagePush>(DEFAULT_INSTANCE);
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

    private static final ImMessagePush DEFAULT_INSTANCE;
    static {
        ImMessagePush defaultInstance = new ImMessagePush();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ImMessagePush.class, defaultInstance);
    }

    public static ImMessagePush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ImMessagePush> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<ImMessagePush, ImMessagePush.Builder> implements
            ImMessagePushOrBuilder {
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
        public String getContent() {
            return instance.getContent();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }

        @Override
        public ByteString getContentBytes() {
            return instance.getContentBytes();
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        @Override
        public int getCategory() {
            return instance.getCategory();
        }

        public Builder setCategory(int value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
        }

        public Builder clearCategory() {
            copyOnWrite();
            instance.clearCategory();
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

        @Override
        public boolean getSkipPush() {
            return instance.getSkipPush();
        }

        public Builder setSkipPush(boolean value) {
            copyOnWrite();
            instance.setSkipPush(value);
            return this;
        }

        public Builder clearSkipPush() {
            copyOnWrite();
            instance.clearSkipPush();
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
    }

    public static Parser<ImMessagePush> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
