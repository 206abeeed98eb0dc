/*
 * On a successful response, ignores the body and submits the store held in cartBean; cartBean must
 * be set before the response arrives.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CartStoreSubmitCallback(private val shopCartAdapter: ShopCartAdapter, private val cartBean: Ref.ObjectRef<CartBean?>) : Lambda<Unit>(1), (BaseResponse<Any>) -> Unit {
    override fun invoke(p1: BaseResponse<Any>) {
        shopCartAdapter.iSubmit.submit(cartBean.element!!)
    }
}
