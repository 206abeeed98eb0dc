/*
 * Data binding ids for variables and properties, with _all as zero.
 */
package com.chaos.superapp;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
