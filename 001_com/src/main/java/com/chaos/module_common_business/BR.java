/*
 * Holds integer constants 0 to 3, each under a fixed name.
 */
package com.chaos.module_common_business;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
