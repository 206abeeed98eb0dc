package com.chaos.module_groupon;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.chaos.module_groupon";

  public static final String BUILD_TYPE = "release";

}
