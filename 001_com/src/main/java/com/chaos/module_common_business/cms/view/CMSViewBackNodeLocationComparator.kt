/*
 * Sorts CMSNodeBean items in ascending order of nodeLocation as a Long; any other input type fails
 * the cast.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSNodeBean
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class  CMSViewBackNodeLocationComparator<T> : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val node1 = (o1 as CMSNodeBean)
        val node2 = o2 as CMSNodeBean

        // compareValues places nodes with a null nodeLocation before all others.
        return compareValues(node1.nodeLocation?.toLong(), node2.nodeLocation?.toLong())
    }
}
