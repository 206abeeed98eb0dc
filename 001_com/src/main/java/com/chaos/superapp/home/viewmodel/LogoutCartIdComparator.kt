/*
 * Orders cart ids given as strings by their numeric value.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.superapp.zcommon.util.obj2Long

class LogoutCartIdComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Numeric rather than text order, so "9" sorts before "10"; non-String arguments throw
        // ClassCastException.
        return compareValues(obj2Long((o1 as String)), obj2Long((o2 as String)))
    }
}
