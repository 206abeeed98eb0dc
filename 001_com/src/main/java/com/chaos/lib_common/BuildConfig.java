package com.chaos.lib_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.chaos.lib_common";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final boolean IS_DEBUG = false;
}
