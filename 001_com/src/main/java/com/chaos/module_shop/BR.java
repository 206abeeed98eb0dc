package com.chaos.module_shop;

/**
 * A generated class to help track the names & ids of DataBinding's branch variables. This file is
 * generated on compilation to quickly verify which variables were changed and/or removed.
 */
public class BR {
  /**
   * Generated ids for data-binding variables; 0 is reserved for all variables and the other names
   * map to fixed small integers.
   */
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
