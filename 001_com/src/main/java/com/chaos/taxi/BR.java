package com.chaos.taxi;

/**
 * Ids of the taxi module's data-binding variables; 0 (_all) stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
