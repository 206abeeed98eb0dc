/*
 * Holds the extension registration hook for the voice call push message.
 */
package com.chaos.keep.alive.common.protobuf;

public final class VoiceCallMessagePushProto {
  private VoiceCallMessagePushProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
