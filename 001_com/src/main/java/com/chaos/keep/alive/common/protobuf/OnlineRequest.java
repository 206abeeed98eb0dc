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
 * Sign-in of the keep-alive socket (bizType 3, AUTH): the session's access token, the login name
 * and the app number. The server answers with a {@link Result}.
 *
 * <pre>
 * message OnlineRequest {
 *   string token = 1;
 *   string loginName = 2;
 *   uint32 appNo = 3;
 * }
 * </pre>
 */
public final class OnlineRequest extends
        GeneratedMessageLite<OnlineRequest, OnlineRequest.Builder> implements
        OnlineRequestOrBuilder {
    private OnlineRequest() {
    }

    /**
     * <pre>
     * 访问令牌 (access token)
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    @Override
    public String getToken() {
        return token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }

    private void setToken(String value) {
        value.getClass();
        token_ = value;
    }

    private void clearToken() {
        token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 登录名
     * </pre>
     *
     * <code>string loginName = 2;</code>
     */
    public static final int LOGINNAME_FIELD_NUMBER = 2;
    private String loginName_ = "";

    @Override
    public String getLoginName() {
        return loginName_;
    }

    @Override
    public ByteString getLoginNameBytes() {
        return ByteString.copyFromUtf8(loginName_);
    }

    private void setLoginName(String value) {
        value.getClass();
        loginName_ = value;
    }

    private void clearLoginName() {
        loginName_ = getDefaultInstance().getLoginName();
    }

    private void setLoginNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        loginName_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * 应用编号
     * </pre>
     *
     * <code>uint32 appNo = 3;</code>
     */
    public static final int APPNO_FIELD_NUMBER = 3;
    private int appNo_;

    @Override
    public int getAppNo() {
        return appNo_;
    }

    private void setAppNo(int value) {
        appNo_ = value;
    }

    private void clearAppNo() {
        appNo_ = 0;
    }

    public static OnlineRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnlineRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OnlineRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnlineRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OnlineRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OnlineRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OnlineRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OnlineRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OnlineRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OnlineRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OnlineRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OnlineRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OnlineRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OnlineRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "token_",
                    "loginName_",
                    "appNo_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                    "\u0003\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OnlineRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OnlineRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<OnlineRequest>(DEFAULT_INSTANCE);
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

    private static final OnlineRequest DEFAULT_INSTANCE;
    static {
        OnlineRequest defaultInstance = new OnlineRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OnlineRequest.class, defaultInstance);
    }

    public static OnlineRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OnlineRequest> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<OnlineRequest, OnlineRequest.Builder> implements
            OnlineRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getToken() {
            return instance.getToken();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        @Override
        public ByteString getTokenBytes() {
            return instance.getTokenBytes();
        }

        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }

        @Override
        public String getLoginName() {
            return instance.getLoginName();
        }

        public Builder setLoginName(String value) {
            copyOnWrite();
            instance.setLoginName(value);
            return this;
        }

        public Builder clearLoginName() {
            copyOnWrite();
            instance.clearLoginName();
            return this;
        }

        @Override
        public ByteString getLoginNameBytes() {
            return instance.getLoginNameBytes();
        }

        public Builder setLoginNameBytes(ByteString value) {
            copyOnWrite();
            instance.setLoginNameBytes(value);
            return this;
        }

        @Override
        public int getAppNo() {
            return instance.getAppNo();
        }

        public Builder setAppNo(int value) {
            copyOnWrite();
            instance.setAppNo(value);
            return this;
        }

        public Builder clearAppNo() {
            copyOnWrite();
            instance.clearAppNo();
            return this;
        }
    }

    public static Parser<OnlineRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
