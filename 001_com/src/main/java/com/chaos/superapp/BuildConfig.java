package com.chaos.superapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.chaos.superapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG;
  static {
    IS_DEBUG = false;
  }
}
