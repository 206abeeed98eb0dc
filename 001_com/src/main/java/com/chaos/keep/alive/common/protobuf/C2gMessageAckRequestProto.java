/*
 * Non-instantiable holder for the message's proto file; registering its extensions adds nothing.
 */
package com.chaos.keep.alive.common.protobuf;

public final class C2gMessageAckRequestProto {
    private C2gMessageAckRequestProto() {}
    /**
     * Leaves the given registry unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
