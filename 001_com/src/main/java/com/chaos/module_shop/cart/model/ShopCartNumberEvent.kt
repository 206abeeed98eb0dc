/*
 * Carries no fields, so an instance conveys meaning only through its type.
 */
package com.chaos.module_shop.cart.model

class ShopCartNumberEvent
