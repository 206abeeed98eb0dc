package com.chaos.superapp.home.adapter

/** A store's state in the cart (CartBean.merchantStoreStatus holds the name): open for orders, resting or closed. */
enum class CartVendorStatusEnum {
    OPEN,
    REST,
    CLOSED
}
