package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the Result descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class ResultProto {
    private ResultProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
