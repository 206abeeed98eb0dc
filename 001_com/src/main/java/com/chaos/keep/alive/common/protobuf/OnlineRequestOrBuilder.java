package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the sign-in request, shared by the message and its builder. Unset fields read
 * as "" and 0.
 */
public interface OnlineRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 访问令牌 (access token)
     * </pre>
     *
     * <code>string token = 1;</code>
     * @return The token.
     */
    String getToken();

    /**
     * <code>string token = 1;</code>
     * @return The bytes for token.
     */
    ByteString getTokenBytes();

    /**
     * <pre>
     * 登录名
     * </pre>
     *
     * <code>string loginName = 2;</code>
     * @return The loginName.
     */
    String getLoginName();

    /**
     * <code>string loginName = 2;</code>
     * @return The bytes for loginName.
     */
    ByteString getLoginNameBytes();

    /**
     * <pre>
     * 应用编号
     * </pre>
     *
     * <code>uint32 appNo = 3;</code>
     * @return The appNo.
     */
    int getAppNo();
}
