/*
 * Copies the serialized "list_data" argument into CouponPayFragment.mListData when ARouter injects
 * the fragment.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CouponPayData

class `CouponPayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CouponPayFragment
        // The target must be a CouponPayFragment with an arguments bundle; otherwise the cast or
        // the !! throws.
        substitute.mListData = (substitute.arguments!!.getSerializable("list_data") as CouponPayData?)
    }
}
