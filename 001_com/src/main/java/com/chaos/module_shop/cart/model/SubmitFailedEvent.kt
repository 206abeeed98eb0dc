/*
 * Wraps one mutable string, empty by default, with data-class equality and copy.
 */
package com.chaos.module_shop.cart.model

data class SubmitFailedEvent(
    var faild: String = "",
)
