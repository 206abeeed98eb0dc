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

public final class VoiceCallMessagePush extends
		GeneratedMessageLite<VoiceCallMessagePush, VoiceCallMessagePush.Builder> implements
		VoiceCallMessagePushOrBuilder {
    private VoiceCallMessagePush() {
        action_ = "";
        callId_ = "";
        fromOperatorNo_ = "";
        toOperatorNo_ = "";
        channelName_ = "";
    }

    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     * @return The action.
     */
    @Override
	public String getAction() {
        return action_;
    }
    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     * @return The bytes for action.
     */
    @Override
	public ByteString
        getActionBytes() {
        return ByteString.copyFromUtf8(action_);
    }
    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     * @param value The action to set.
     */
    private void setAction(
            String value) {
        value.getClass();

        action_ = value;
    }
    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     */
    private void clearAction() {

        action_ = getDefaultInstance().getAction();
    }
    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     * @param value The bytes for action to set.
     */
    private void setActionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        action_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     * @return The callId.
     */
    @Override
	public String getCallId() {
        return callId_;
    }
    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     * @return The bytes for callId.
     */
    @Override
	public ByteString
        getCallIdBytes() {
        return ByteString.copyFromUtf8(callId_);
    }
    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     * @param value The callId to set.
     */
    private void setCallId(
            String value) {
        value.getClass();

        callId_ = value;
    }
    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     */
    private void clearCallId() {

        callId_ = getDefaultInstance().getCallId();
    }
    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     * @param value The bytes for callId to set.
     */
    private void setCallIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        callId_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     * @return The fromOperatorNo.
     */
    @Override
	public String getFromOperatorNo() {
        return fromOperatorNo_;
    }
    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     * @return The bytes for fromOperatorNo.
     */
    @Override
	public ByteString
        getFromOperatorNoBytes() {
        return ByteString.copyFromUtf8(fromOperatorNo_);
    }
    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     * @param value The fromOperatorNo to set.
     */
    private void setFromOperatorNo(
            String value) {
        value.getClass();

        fromOperatorNo_ = value;
    }
    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     */
    private void clearFromOperatorNo() {

        fromOperatorNo_ = getDefaultInstance().getFromOperatorNo();
    }
    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     * @param value The bytes for fromOperatorNo to set.
     */
    private void setFromOperatorNoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        fromOperatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     * @return The toOperatorNo.
     */
    @Override
	public String getToOperatorNo() {
        return toOperatorNo_;
    }
    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     * @return The bytes for toOperatorNo.
     */
    @Override
	public ByteString
        getToOperatorNoBytes() {
        return ByteString.copyFromUtf8(toOperatorNo_);
    }
    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     * @param value The toOperatorNo to set.
     */
    private void setToOperatorNo(
            String value) {
        value.getClass();

        toOperatorNo_ = value;
    }
    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     */
    private void clearToOperatorNo() {

        toOperatorNo_ = getDefaultInstance().getToOperatorNo();
    }
    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     * @param value The bytes for toOperatorNo to set.
     */
    private void setToOperatorNoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        toOperatorNo_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     * @return The channelName.
     */
    @Override
	public String getChannelName() {
        return channelName_;
    }
    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     * @return The bytes for channelName.
     */
    @Override
	public ByteString
        getChannelNameBytes() {
        return ByteString.copyFromUtf8(channelName_);
    }
    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     * @param value The channelName to set.
     */
    private void setChannelName(
            String value) {
        value.getClass();

        channelName_ = value;
    }
    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     */
    private void clearChannelName() {

        channelName_ = getDefaultInstance().getChannelName();
    }
    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     * @param value The bytes for channelName to set.
     */
    private void setChannelNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        channelName_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>uint64 chatId = 6;</code>
     * @return The chatId.
     */
    @Override
	public long getChatId() {
        return chatId_;
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>uint64 chatId = 6;</code>
     * @param value The chatId to set.
     */
    private void setChatId(long value) {

        chatId_ = value;
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>uint64 chatId = 6;</code>
     */
    private void clearChatId() {

        chatId_ = 0L;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 7;</code>
     * @return The chatType.
     */
    @Override
	public int getChatType() {
        return chatType_;
    }
    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 7;</code>
     * @param value The chatType to set.
     */
    private void setChatType(int value) {

        chatType_ = value;
    }
    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 7;</code>
     */
    private void clearChatType() {

        chatType_ = 0;
    }

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 8;</code>
     * @return The timestamp.
     */
    @Override
	public long getTimestamp() {
        return timestamp_;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 8;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 8;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0L;
    }


    public static VoiceCallMessagePush parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VoiceCallMessagePush parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VoiceCallMessagePush parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VoiceCallMessagePush parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VoiceCallMessagePush parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VoiceCallMessagePush parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VoiceCallMessagePush parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static VoiceCallMessagePush parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VoiceCallMessagePush parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VoiceCallMessagePush parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VoiceCallMessagePush parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static VoiceCallMessagePush parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VoiceCallMessagePush prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VoiceCallMessagePush();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "action_",
                    "callId_",
                    "fromOperatorNo_",
                    "toOperatorNo_",
                    "channelName_",
                    "chatId_",
                    "chatType_",
                    "timestamp_",
                };
                String info =
                    "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                    "\u0004\u0208\u0005\u0208\u0006\u0003\u0007\u000b\b\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<VoiceCallMessagePush> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceCallMessagePush.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<VoiceCallMessagePush>(DEFAULT_INSTANCE);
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


    private String action_;
    /**
     * <pre>
     * 动作
     * </pre>
     *
     * <code>string action = 1;</code>
     */
    public static final int ACTION_FIELD_NUMBER = 1;


    private String callId_;
    /**
     * <pre>
     * 通话ID
     * </pre>
     *
     * <code>string callId = 2;</code>
     */
    public static final int CALLID_FIELD_NUMBER = 2;


    private String fromOperatorNo_;
    /**
     * <pre>
     * 主叫方编号
     * </pre>
     *
     * <code>string fromOperatorNo = 3;</code>
     */
    public static final int FROMOPERATORNO_FIELD_NUMBER = 3;


    private String toOperatorNo_;
    /**
     * <pre>
     * 被叫方编号
     * </pre>
     *
     * <code>string toOperatorNo = 4;</code>
     */
    public static final int TOOPERATORNO_FIELD_NUMBER = 4;


    private String channelName_;
    /**
     * <pre>
     * 频道名称
     * </pre>
     *
     * <code>string channelName = 5;</code>
     */
    public static final int CHANNELNAME_FIELD_NUMBER = 5;


    private long chatId_;
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>uint64 chatId = 6;</code>
     */
    public static final int CHATID_FIELD_NUMBER = 6;


    private int chatType_;
    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>uint32 chatType = 7;</code>
     */
    public static final int CHATTYPE_FIELD_NUMBER = 7;


    private long timestamp_;
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 8;</code>
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 8;


    private static final VoiceCallMessagePush DEFAULT_INSTANCE;
    static {
        VoiceCallMessagePush defaultInstance = new VoiceCallMessagePush();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VoiceCallMessagePush.class, defaultInstance);
    }

    public static VoiceCallMessagePush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VoiceCallMessagePush> PARSER;

    public static final class Builder extends
			GeneratedMessageLite.Builder<VoiceCallMessagePush, VoiceCallMessagePush.Builder> implements
			VoiceCallMessagePushOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 动作
         * </pre>
         *
         * <code>string action = 1;</code>
         * @return The action.
         */
        @Override
		public String getAction() {
            return instance.getAction();
        }
        /**
         * <pre>
         * 动作
         * </pre>
         *
         * <code>string action = 1;</code>
         * @return The bytes for action.
         */
        @Override
		public ByteString
        getActionBytes() {
            return instance.getActionBytes();
        }
        /**
         * <pre>
         * 动作
         * </pre>
         *
         * <code>string action = 1;</code>
         * @param value The action to set.
         * @return This builder for chaining.
         */
        public Builder setAction(
                String value) {
            copyOnWrite();
            instance.setAction(value);
            return this;
        }
        /**
         * <pre>
         * 动作
         * </pre>
         *
         * <code>string action = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAction() {
            copyOnWrite();
            instance.clearAction();
            return this;
        }
        /**
         * <pre>
         * 动作
         * </pre>
         *
         * <code>string action = 1;</code>
         * @param value The bytes for action to set.
         * @return This builder for chaining.
         */
        public Builder setActionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setActionBytes(value);
            return this;
        }

        /**
         * <pre>
         * 通话ID
         * </pre>
         *
         * <code>string callId = 2;</code>
         * @return The callId.
         */
        @Override
		public String getCallId() {
            return instance.getCallId();
        }
        /**
         * <pre>
         * 通话ID
         * </pre>
         *
         * <code>string callId = 2;</code>
         * @return The bytes for callId.
         */
        @Override
		public ByteString
        getCallIdBytes() {
            return instance.getCallIdBytes();
        }
        /**
         * <pre>
         * 通话ID
         * </pre>
         *
         * <code>string callId = 2;</code>
         * @param value The callId to set.
         * @return This builder for chaining.
         */
        public Builder setCallId(
                String value) {
            copyOnWrite();
            instance.setCallId(value);
            return this;
        }
        /**
         * <pre>
         * 通话ID
         * </pre>
         *
         * <code>string callId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCallId() {
            copyOnWrite();
            instance.clearCallId();
            return this;
        }
        /**
         * <pre>
         * 通话ID
         * </pre>
         *
         * <code>string callId = 2;</code>
         * @param value The bytes for callId to set.
         * @return This builder for chaining.
         */
        public Builder setCallIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCallIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 主叫方编号
         * </pre>
         *
         * <code>string fromOperatorNo = 3;</code>
         * @return The fromOperatorNo.
         */
        @Override
		public String getFromOperatorNo() {
            return instance.getFromOperatorNo();
        }
        /**
         * <pre>
         * 主叫方编号
         * </pre>
         *
         * <code>string fromOperatorNo = 3;</code>
         * @return The bytes for fromOperatorNo.
         */
        @Override
		public ByteString
        getFromOperatorNoBytes() {
            return instance.getFromOperatorNoBytes();
        }
        /**
         * <pre>
         * 主叫方编号
         * </pre>
         *
         * <code>string fromOperatorNo = 3;</code>
         * @param value The fromOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setFromOperatorNo(
                String value) {
            copyOnWrite();
            instance.setFromOperatorNo(value);
            return this;
        }
        /**
         * <pre>
         * 主叫方编号
         * </pre>
         *
         * <code>string fromOperatorNo = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearFromOperatorNo() {
            copyOnWrite();
            instance.clearFromOperatorNo();
            return this;
        }
        /**
         * <pre>
         * 主叫方编号
         * </pre>
         *
         * <code>string fromOperatorNo = 3;</code>
         * @param value The bytes for fromOperatorNo to set.
         * @return This builder for chaining.
         */
        public Builder setFromOperatorNoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFromOperatorNoBytes(value);
            return this;
        }

        /**
         * <pre>
         * 被叫方编号
         * </pre>
         *
         * <code>string toOperatorNo = 4;</code>
         * @return The toOperatorNo.
         */
        @Override
		public String getToOperatorNo() {
            return instance.getToOperatorNo();
        }
        /**
         * <pre>
         * 被叫方编号
         * </pre>
         *
         * <code>string toOperatorNo = 4;</code>
         * @return The bytes for toOperatorNo.
         */
        @Override
		public ByteString
        getToOperatorNoBytes() {
            return instance.getToOperatorNoBytes();
        }
        /**
         * <pre>
         * 被叫方编号
         * </pre>
         *
         * <code>string toOperatorNo = 4;</code>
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
         * 被叫方编号
         * </pre>
         *
         * <code>string toOperatorNo = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearToOperatorNo() {
            copyOnWrite();
            instance.clearToOperatorNo();
            return this;
        }
        /**
         * <pre>
         * 被叫方编号
         * </pre>
         *
         * <code>string toOperatorNo = 4;</code>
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
         * 频道名称
         * </pre>
         *
         * <code>string channelName = 5;</code>
         * @return The channelName.
         */
        @Override
		public String getChannelName() {
            return instance.getChannelName();
        }
        /**
         * <pre>
         * 频道名称
         * </pre>
         *
         * <code>string channelName = 5;</code>
         * @return The bytes for channelName.
         */
        @Override
		public ByteString
        getChannelNameBytes() {
            return instance.getChannelNameBytes();
        }
        /**
         * <pre>
         * 频道名称
         * </pre>
         *
         * <code>string channelName = 5;</code>
         * @param value The channelName to set.
         * @return This builder for chaining.
         */
        public Builder setChannelName(
                String value) {
            copyOnWrite();
            instance.setChannelName(value);
            return this;
        }
        /**
         * <pre>
         * 频道名称
         * </pre>
         *
         * <code>string channelName = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelName() {
            copyOnWrite();
            instance.clearChannelName();
            return this;
        }
        /**
         * <pre>
         * 频道名称
         * </pre>
         *
         * <code>string channelName = 5;</code>
         * @param value The bytes for channelName to set.
         * @return This builder for chaining.
         */
        public Builder setChannelNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setChannelNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * 会话ID
         * </pre>
         *
         * <code>uint64 chatId = 6;</code>
         * @return The chatId.
         */
        @Override
		public long getChatId() {
            return instance.getChatId();
        }
        /**
         * <pre>
         * 会话ID
         * </pre>
         *
         * <code>uint64 chatId = 6;</code>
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
         * 会话ID
         * </pre>
         *
         * <code>uint64 chatId = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearChatId() {
            copyOnWrite();
            instance.clearChatId();
            return this;
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>uint32 chatType = 7;</code>
         * @return The chatType.
         */
        @Override
		public int getChatType() {
            return instance.getChatType();
        }
        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>uint32 chatType = 7;</code>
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
         * 会话类型
         * </pre>
         *
         * <code>uint32 chatType = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearChatType() {
            copyOnWrite();
            instance.clearChatType();
            return this;
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 timestamp = 8;</code>
         * @return The timestamp.
         */
        @Override
		public long getTimestamp() {
            return instance.getTimestamp();
        }
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 timestamp = 8;</code>
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 timestamp = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }
    }

    public static Parser<VoiceCallMessagePush> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
