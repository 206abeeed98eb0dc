package com.chaos.module_supper;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.chaos.module_supper";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
}
