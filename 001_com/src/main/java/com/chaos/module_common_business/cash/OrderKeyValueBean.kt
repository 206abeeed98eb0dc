/*
 * Holds one row's key, value, expand flag, click type and image.
 */
package com.chaos.module_common_business.cash

data class OrderKeyValueBean(
    var key: String = "",
    var value: String = "",
    var showExpand: Boolean = false,
    var clickType: Int = -1,
    var localResId: Int = -1
)
