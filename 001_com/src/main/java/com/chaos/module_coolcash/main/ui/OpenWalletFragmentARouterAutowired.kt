/*
 * Copies routing extras into an OpenWalletFragment's fields. Unlike the two string fields,
 * is_activation uses getBoolean without a fallback, so it becomes false when absent. The fragment
 * must have an arguments bundle, since every read asserts it non-null.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OpenWalletFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OpenWalletFragment
        // A missing key keeps the field's default.
        substitute.mCallBack = substitute.arguments!!.getString("callBack", substitute.mCallBack)
        substitute.isActivation = substitute.arguments!!.getBoolean("is_activation")
        substitute.accountLevel = substitute.arguments!!.getString("account_level", substitute.accountLevel)
    }
}
