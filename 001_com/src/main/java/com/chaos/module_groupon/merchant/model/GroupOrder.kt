/*
 * Serializable pair of order numbers, both nullable but passed without defaults.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

data class GroupOrder(
    var orderNo: String?,
    var outPayOrderNo: String?
) :  Serializable
