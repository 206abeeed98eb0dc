/*
 * Fills RefundFragment.orderTransferBean by parsing the argument string under
 * ORDER_TRANSFER_OBJECT with ARouter's SerializationService.
 */
package com.chaos.superapp.order.fragment

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.OrderListBean

class `RefundFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        val service = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        serializationService = service
        val substitute = `object` as RefundFragment
        // Without a SerializationService nothing is parsed, so the field keeps its default
        // OrderListBean() and an error is logged.
        if (null != service) {
            // arguments!! throws when the fragment has no arguments.
            substitute.orderTransferBean = service.parseObject(
                substitute.arguments!!.getString("ORDER_TRANSFER_OBJECT"),
                object : TypeWrapper<OrderListBean>() {
                }.getType()
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'orderTransferBean' in class 'RefundFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
