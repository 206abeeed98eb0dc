/*
 * Relays the cart popup's cart-full event to the fragment, which shows its cart-full dialog.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.dialog.ShopCartPopView

// 购物车已满回调
class CartFullCallback(val fragment: ProductDetailFragment) : ShopCartPopView.ICartFull {
    override fun cartFull() {
        fragment.showCartFullDialog()
    }
}
