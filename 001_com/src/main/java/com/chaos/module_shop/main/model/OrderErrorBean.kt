/*
 * Carries an order error message plus a nullable Boolean flag.
 */
package com.chaos.module_shop.main.model

class OrderErrorBean(
    var message: String? = "",
    var isNoRepeatCalculate: Boolean? = false
)
