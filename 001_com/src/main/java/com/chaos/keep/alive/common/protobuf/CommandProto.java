/*
 * Non-instantiable holder whose extension registration leaves the given registry unchanged.
 */
package com.chaos.keep.alive.common.protobuf;

public final class CommandProto {
    private CommandProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
