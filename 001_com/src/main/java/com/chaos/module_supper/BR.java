/*
 * Fixed integer ids for the bindable names, with 0 standing for _all.
 */
package com.chaos.module_supper;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
