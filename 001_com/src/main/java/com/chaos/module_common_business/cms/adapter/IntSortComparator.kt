/*
 * Compares two Int values in ascending natural order by calling compareValues.
 */
package com.chaos.module_common_business.cms.adapter

class IntSortComparator<T> : Comparator<Int> {
    override fun compare(p0: Int, p1: Int): Int {
        return compareValues(p0, p1)
    }
}
