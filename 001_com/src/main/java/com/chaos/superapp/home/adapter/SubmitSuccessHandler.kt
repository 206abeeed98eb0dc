/*
 * Ignores the check response body and, on success, submits the CartBean built at click time
 * through the adapter's iSubmit, with its marketType and deliverPro.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.net_utils.net.BaseResponse

class SubmitSuccessHandler(
    private val adapter: CartAdapter2,
    private val cartBean: CartBean
) : Function1<BaseResponse<Any>, Unit> {
    override fun invoke(it: BaseResponse<Any>) {
        adapter.iSubmit.submit(cartBean, cartBean.marketType, cartBean.deliverPro)
    }
}
