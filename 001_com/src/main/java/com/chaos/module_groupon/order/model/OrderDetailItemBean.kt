/*
 * Serializable row with an Int keyRes, a String value, and nullable copy and bold flags that
 * default to false.
 */
package com.chaos.module_groupon.order.model

import java.io.Serializable

data class OrderDetailItemBean constructor(
    var keyRes: Int?,
    var value: String?,
    var copy:Boolean? = false,
    var bold :Boolean? = false

) : Serializable
