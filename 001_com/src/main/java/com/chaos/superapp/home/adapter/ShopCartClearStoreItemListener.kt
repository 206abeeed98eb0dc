/*
 * Removes a store entry from the shared list and redraws the whole list. If the entry is absent,
 * only the redraw happens.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean

class ShopCartClearStoreItemListener(
    private val datas: MutableList<CartBean>,
    private val item: CartBean,
    private val adapter: ShopCartAdapter
) : ShopCartAdapter.IClearStoreItem {
    override fun clear() {
        datas.remove(item)
        adapter.notifyDataSetChanged()
    }
}
