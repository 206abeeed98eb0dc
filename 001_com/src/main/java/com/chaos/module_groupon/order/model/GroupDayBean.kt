/*
 * Describes one calendar day by its year, month and day, with enabled, selectable and today flags
 * that all default to false.
 */
package com.chaos.module_groupon.order.model

import java.io.Serializable

data class GroupDayBean(
    var year: Int,
    var month: Int,
    var day: Int,
    var enable: Boolean = false,
    var canChecked: Boolean = false,
    var isToday: Boolean = false
) : Serializable {

    override fun toString(): String {
        return "year=$year,month=$month,day=$day,enable=$enable,canChecked=$canChecked,isToday=$isToday"
    }
}
