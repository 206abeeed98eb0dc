/*
 * Carries a changed product count as a mutable String.
 */
package com.chaos.module_shop.cart.model

/**
 * The count is a String rather than a number, so readers must parse it.
 */
data class ProductCountChangeEvent(
    var count: String
)
