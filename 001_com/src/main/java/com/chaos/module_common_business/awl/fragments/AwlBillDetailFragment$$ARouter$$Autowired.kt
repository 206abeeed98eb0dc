/*
 * Injects ARouter route arguments into an AwlBillDetailFragment: inject fetches the serialization
 * service, casts the target, then copies the "tradeNo" string argument into mTrxNo.
 */
package com.chaos.module_common_business.awl.fragments

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AwlBillDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: AwlBillDetailFragment = o as AwlBillDetailFragment
        // The !! throws NullPointerException if the fragment has no arguments bundle.
        substitute.mTrxNo = substitute.arguments!!.getString("tradeNo")
    }
}
