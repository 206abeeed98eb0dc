/*
 * Fixed integer ids for named properties, numbered upward from 0 for _all.
 */
package com.chaos.module_groupon;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
