/*
 * Sorts CMSCardBean items in ascending order of location as a Long; any other input type fails the
 * cast.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSCardBean
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class  CMSViewBackCardLocationComparator<T> : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val card1 = (o1 as CMSCardBean)
        val card2 = o2 as CMSCardBean

        // compareValues places cards with a null location before all others.
        return compareValues(card1.location?.toLong(), card2.location?.toLong())
    }
}
