/*
 * A list of StoreName values as its own class; its overrides pass straight to ArrayList, so it
 * behaves exactly like ArrayList<StoreName>.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName

import java.util.ArrayList

/**
 * Each override only calls the ArrayList version.
 */
class BusinessScopes : ArrayList<StoreName>() {
  /**
   * remove returns false when no element is equal; removeAt throws for an index outside 0 until
   * size.
   */
  override fun remove(element: StoreName): Boolean {
    return super.remove(element)
  }

  override fun removeAt(index: Int): StoreName {
    return super.removeAt(index)
  }

  override fun contains(element: StoreName): Boolean {
    return super.contains(element)
  }

  override val size: Int
    get() = super.size

  /**
   * Both return -1 when no equal element exists.
   */
  override fun indexOf(element: StoreName): Int {
    return super.indexOf(element)
  }

  override fun lastIndexOf(element: StoreName): Int {
    return super.lastIndexOf(element)
  }
}
