package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.open.model.MerchantApplyDetailBean

class `MerchantServiceOpenFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fills applyDetailBean from the "merchant_apply_detail_bean" argument (a refused application sent again); a new
     * application has none and keeps it null.
     */
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MerchantServiceOpenFragment
        substitute.applyDetailBean = substitute.arguments?.getSerializable("merchant_apply_detail_bean") as MerchantApplyDetailBean?
    }
}
