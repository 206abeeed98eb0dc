/*
 * A ShopItemAdapter UI callback whose showLoad() does nothing.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.adapter.ShopItemAdapter

class EmptyUiCallback : ShopItemAdapter.UICallback() {
    override fun showLoad() {
    }
}
