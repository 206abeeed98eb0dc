/*
 * Closes the adapter's loading indicator when a count update comes back null; a non-null update
 * changes nothing.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CountUpdateBean

class ProductCountChangeCallback(var adapter: ShopCartAdapter.CartProductAdapter2) :
    CartAdapter2.ICountChangeUpdate {
    override fun update(countUpdate: CountUpdateBean?) {
        if (countUpdate == null) {
            if (adapter.uiCallback != null) {
                adapter.uiCallback?.closeLoad()
            }
        }
    }

}
