/*
 * Forwards showLoad to the cart adapter's callback and does nothing when none is set.
 */
package com.chaos.superapp.home.adapter

class ShopCartUiCallback(private val adapter: ShopCartAdapter) : ShopItemAdapter.UICallback() {
    override fun showLoad() {
        if (adapter.uiCallback != null) {
            adapter.uiCallback?.showLoad()
        }
    }

}
