/*
 * Offers a static extension-registration hook that adds nothing to the given registry.
 */
package com.chaos.keep.alive.common.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class C2cMessageAckRequestProto {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private C2cMessageAckRequestProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
