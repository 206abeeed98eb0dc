/*
 * Describes one item in an order check, with count, product, spec, sp and activity code.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * Every field is a String defaulting to empty, including count, so numeric values must be
 * converted by callers.
 */
class OrderCheckParam(
    var count: String = "",
    /**
     * 售卖id
     */
    var productId: String = "",

    /**
     * 规格id
     */
    var specId: String = "",

    var sp: String = "",
    /**
     * 参加的活动编码
     */
    var activityNo: String = ""

):Serializable
