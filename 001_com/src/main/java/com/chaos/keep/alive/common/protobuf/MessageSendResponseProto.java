package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the MessageSendResponse descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class MessageSendResponseProto {
    private MessageSendResponseProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
