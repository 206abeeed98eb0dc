/*
 * Fills a PayAgainResultFragment's fields from its arguments: cashBusinessBean is parsed from the
 * "CashBusiness" JSON string through the router's SerializationService, and mPayTime comes from
 * the "time" int. It must run after the arguments bundle is set and before initData reads these
 * fields.
 */
package com.chaos.module_common_business.view

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean

class `PayAgainResultFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service

        var fragment = target as PayAgainResultFragment
        if (null != service ) {
            // Arguments must be non-null, or the !! throws; without a service, the bean keeps its
            // default instance.
            val cashBusinessJson = fragment.getArguments()!!.getString("CashBusiness")
            fragment.cashBusinessBean =  service.parseObject<CashBusinessBean>(
                    cashBusinessJson,
                    object : TypeWrapper<CashBusinessBean >() {

                    }.type
            )
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'cashBusinessBean' in class 'PayAgainResultFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // getInt returns 0 when "time" is absent, which leaves repay enabled.
        fragment.mPayTime =fragment.getArguments()!!.getInt("time")
    }
}
