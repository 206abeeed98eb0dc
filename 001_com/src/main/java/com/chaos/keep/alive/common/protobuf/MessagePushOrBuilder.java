package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the order push, shared by the message and its builder; unset reads as "".
 */
public interface MessagePushOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 推送内容 (JSON)
     * </pre>
     *
     * <code>string content = 1;</code>
     * @return The content.
     */
    String getContent();

    /**
     * <code>string content = 1;</code>
     * @return The bytes for content.
     */
    ByteString getContentBytes();
}
