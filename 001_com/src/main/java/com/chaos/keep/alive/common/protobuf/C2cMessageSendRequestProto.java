/*
 * Offers a static extension-registration hook that leaves any given registry unchanged.
 */
package com.chaos.keep.alive.common.protobuf;

public final class C2cMessageSendRequestProto {
    /**
     * Private constructor blocks instantiation.
     */
    private C2cMessageSendRequestProto() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
