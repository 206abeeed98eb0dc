/*
 * Passes ShopItemAdapter's loading show and close calls on to CartAdapter2's uiCallback, and does
 * nothing while it is null.
 */
package com.chaos.superapp.home.adapter

class ProductUiCallback(private val adapter: CartAdapter2) : ShopItemAdapter.UICallback() {
    override fun showLoad() {
        adapter.uiCallback?.apply {
            showLoad()
        }
    }

    override fun closeLoad() {
        adapter.uiCallback?.apply {
            closeLoad()
        }
    }
}
