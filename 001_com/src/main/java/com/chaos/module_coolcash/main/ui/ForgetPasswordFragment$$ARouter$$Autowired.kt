/*
 * Runs when ARouter injects a ForgetPasswordFragment and reads its arguments bundle: the two flags
 * fall back to false when absent, while skip_path keeps the fragment's current value when the key
 * is missing.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route arguments into the fragment's fields.
class `ForgetPasswordFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ForgetPasswordFragment
        // The forced non-null getArguments() means injection throws if the fragment was created
        // without an arguments bundle.
        substitute.isMerchant = substitute.getArguments()!!.getBoolean("is_merchant")
        substitute.forgetPwd = substitute.getArguments()!!.getBoolean("forget_password")
        substitute.skipPath =
            substitute.getArguments()!!.getString("skip_path", substitute.skipPath)
    }
}
