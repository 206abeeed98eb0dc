/*
 * Called by ARouter autowiring, it copies the "reset" boolean from the fragment's arguments into
 * mIsResetPsw.
 */
package com.chaos.module_common_business.awl.fragments

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AwlSetWalletPswFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AwlSetWalletPswFragment
        // The arguments bundle must be non-null here; when the "reset" key is absent, getBoolean
        // returns false.
        substitute.mIsResetPsw = substitute.arguments!!.getBoolean("reset")
    }
}
