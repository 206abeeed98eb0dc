/*
 * Non-instantiable holder class for the C2gMessageSendRequest schema.
 */
package com.chaos.keep.alive.common.protobuf;

public final class C2gMessageSendRequestProto {
    private C2gMessageSendRequestProto() {}
    /**
     * Empty body, so the given registry is left unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    // @@protoc_insertion_point(outer_class_scope)
}
