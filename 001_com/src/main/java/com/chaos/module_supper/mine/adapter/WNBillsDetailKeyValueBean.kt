/*
 * Holds one bill-detail row, where a rightIcon of 0 means no icon and a null isCopy leaves the
 * copy icon unchanged.
 */
package com.chaos.module_supper.mine.adapter

import com.chaos.module_supper.R

data class WNBillsDetailKeyValueBean(
        var keyName: String,
        var valueName: String,
        var showBottomLine: Boolean = true,
        var valueColor: Int = R.color.color_343B4D,
        var id:String?="",
        var idKey:String?="",
        var rightIcon: Int = 0,
        var isCopy:Boolean?=false
) {
}
