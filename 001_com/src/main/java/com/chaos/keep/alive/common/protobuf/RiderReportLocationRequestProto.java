/*
 * Non-instantiable holder whose static extension-registration method leaves any given registry
 * unchanged.
 */
package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class RiderReportLocationRequestProto{
    private RiderReportLocationRequestProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
