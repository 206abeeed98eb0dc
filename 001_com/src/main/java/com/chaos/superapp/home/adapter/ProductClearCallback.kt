/*
 * When cleared, removes this store's CartBean from the given list and refreshes all of
 * CartAdapter2.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean

class ProductClearCallback(
    private val datas: MutableList<CartBean>,
    private val item: CartBean,
    private val adapter: CartAdapter2
) : CartAdapter2.IClearStoreItem {
    override fun clear() {
        datas.remove(item)
        adapter.notifyDataSetChanged()
    }
}
