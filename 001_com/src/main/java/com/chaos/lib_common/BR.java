package com.chaos.lib_common;

/**
 * A convenient access to all binding entries.
 */
public class BR {
  /**
   * Binding ids are fixed small integers; zero is reserved for notifying all bindings at once.
   */
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
