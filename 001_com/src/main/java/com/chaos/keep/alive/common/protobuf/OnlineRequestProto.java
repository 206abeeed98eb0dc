package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the OnlineRequest descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class OnlineRequestProto {
    private OnlineRequestProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
