/*
 * Copies the "pay_password" argument into PaymentCodeFragment.payPwd when ARouter injects the
 * fragment, using an empty string when the key is absent, which makes the fragment ask for the
 * password instead.
 */
package com.chaos.module_coolcash.payment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaymentCodeFragment$$ARouter$$Autowired`: ISyringe{
    private var serializationService : SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: PaymentCodeFragment = `object` as PaymentCodeFragment
        target.payPwd = target.arguments!!.getString("pay_password") ?: ""
    }

}
