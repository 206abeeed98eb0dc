/*
 * Orders keys descending by casting both to Long and comparing them in swapped order.
 */
package com.chaos.superapp.home.viewmodel

/** ----- getHomeThemeData 失败回调 ----- 降序排序 */

class ThemeFailureTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2 as Long, o1 as Long)
    }
}
