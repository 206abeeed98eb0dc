/*
 * Orders HomeAdGroupBean items in ascending order by sort.toInt(). Any other item type throws
 * ClassCastException.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_shop.home.model.HomeAdGroupBean

import kotlin.comparisons.compareValues

class GoodsSpecialTopicSubFragmentSortedByComparator : Comparator<Any> {
  override fun compare(o1: Any, o2: Any): Int {
    return compareValues(
        (o1 as HomeAdGroupBean).sort.toInt(),
        (o2 as HomeAdGroupBean).sort.toInt()
    )
  }

}
