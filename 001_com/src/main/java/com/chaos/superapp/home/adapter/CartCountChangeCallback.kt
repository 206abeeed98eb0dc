/*
 * Closes the adapter's loading indicator when a cart count update comes back null; a non-null
 * update is ignored.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CountUpdateBean

class CartCountChangeCallback(var adapter: ShopCartAdapter.CartProductAdapter2) :
    CartAdapter2.ICountChangeUpdate {
    override fun update(countUpdate: CountUpdateBean?) {
        if (countUpdate == null) {
            if (adapter.uiCallback != null) {
                adapter.uiCallback?.closeLoad()
            }
        }
    }
}
