package com.chaos.superapp.home.events

/**
 * The cart items chosen in edit mode were deleted (the cart page leaves edit mode and reloads).
 */
data class CartBatchDeleteSuccessEvent(var msg: String)
