package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for the ReportLocationRequest descriptor file; it declares no extensions, so registering adds nothing.
 */
public final class ReportLocationRequestProto {
    private ReportLocationRequestProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
