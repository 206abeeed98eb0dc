package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.functions.Consumer

/**
 * The order check passed: the store's selected products (cart) go on to the submit listener.
 */
class ShopCartOrderCheckAction(
    private val adapter: ShopCartAdapter,
    private val cart: CartBean
) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        adapter.iSubmit.submit(cart)
    }
}
