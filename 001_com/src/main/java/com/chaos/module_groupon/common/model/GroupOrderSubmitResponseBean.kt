/*
 * Carries three non-null group-buy order numbers; all must be passed at construction, as none has
 * a default.
 */
package com.chaos.module_groupon.common.model

import java.io.Serializable

data class GroupOrderSubmitResponseBean(
    /**
     * 团购订单号
     */
    var orderNo: String,
    /**
     * 支付订单号
     */
    var outPayOrderNo: String,
    /**
     * 团购业务订单号
     */
    var businessNo: String
) : Serializable
