package com.chaos.superapp.home.events

/**
 * The choice of cart items in edit mode changed (the cart page recounts what is chosen).
 */
data class CartDeleteSelectedEvent(var msg: String)
