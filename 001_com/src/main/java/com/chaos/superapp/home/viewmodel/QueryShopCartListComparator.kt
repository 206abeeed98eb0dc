/*
 * Sorts string keys by the Long value each one converts to through obj2Long.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.superapp.zcommon.util.obj2Long

class QueryShopCartListComparator<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(obj2Long(o1), obj2Long(o2))
    }
}
