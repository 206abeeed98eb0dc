/*
 * Wraps one mutable storeNo string, empty by default, with data-class equality and copy.
 */
package com.chaos.module_shop.cart.model

data class SubmitFailedWithEndEvent(
    var storeNo: String = "",
)
