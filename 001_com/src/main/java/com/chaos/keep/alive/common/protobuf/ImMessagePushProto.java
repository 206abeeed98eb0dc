package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the ImMessagePush descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class ImMessagePushProto {
    private ImMessagePushProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
