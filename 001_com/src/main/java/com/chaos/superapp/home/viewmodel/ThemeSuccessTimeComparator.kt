/*
 * Uses the same descending Long ordering as ThemeFailureTimeComparator, here for the success path.
 */
package com.chaos.superapp.home.viewmodel

/** ----- getHomeThemeData 成功回调 ----- 降序排序 */

class ThemeSuccessTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2 as Long, o1 as Long)
    }
}
