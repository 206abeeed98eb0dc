package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the MessagePush descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class MessagePushProto {
    private MessagePushProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
