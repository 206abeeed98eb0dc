package com.chaos.module_common_business;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean IS_DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.chaos.module_common_business";
  public static final String BUILD_TYPE = "release";
}
