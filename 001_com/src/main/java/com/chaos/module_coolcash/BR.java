/*
 * Data-binding field identifiers; each constant is a distinct binding index.
 */
package com.chaos.module_coolcash;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
