/*
 * Copies the businessLine route argument into CouponFragmentUser.mBusinessLine, before initView
 * reads it.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CouponFragmentUser$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CouponFragmentUser
        // The !! throws when the fragment has no arguments or the businessLine key is absent,
        // since getString then returns null.
        substitute.mBusinessLine = substitute.arguments?.getString("businessLine")!!
    }
}
