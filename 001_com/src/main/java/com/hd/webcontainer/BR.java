/*
 * Integer ids for bindable data-binding properties, with _all as 0.
 */
package com.hd.webcontainer;

public class BR {
  public static final int _all = 0;

  public static final int errorTips = 1;

  public static final int keyWords = 2;

  public static final int vm = 3;
}
