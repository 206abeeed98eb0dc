/*
 * Wraps one mutable string that has no default, so every construction must supply it.
 */
package com.chaos.module_shop.cart.model

data class SubmitSuccessEvent(
    var sus: String,
)
