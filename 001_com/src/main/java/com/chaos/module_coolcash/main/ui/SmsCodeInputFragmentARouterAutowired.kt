/*
 * Copies the forget_password and skip_path route arguments of a SmsCodeInputFragment into its
 * fields.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SmsCodeInputFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as SmsCodeInputFragment
        // A missing forget_password key reads as false. The arguments bundle must exist because it
        // is dereferenced with !!.
        instance.forgetPwd = instance.arguments!!.getBoolean("forget_password");
        // A missing key keeps the field's default.
        instance.skipPath = instance.arguments!!.getString("skip_path", instance.skipPath);
    }
}
