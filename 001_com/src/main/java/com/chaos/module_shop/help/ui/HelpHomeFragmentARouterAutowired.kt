package com.chaos.module_shop.help.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpHomeFragment$$ARouter$$Autowired`: ISyringe{
    private var serializationService: SerializationService?=null
    override fun inject(target: Any?) {
        this.serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: HelpHomeFragment =target as HelpHomeFragment
        // Both keys are read with arguments!!, so the fragment must be created with an arguments
        // Bundle; a missing Bundle throws here, while a missing key keeps the field's value (or gives false).
        substitute.mActivityNo = substitute.arguments!!.getString("activityNo", substitute.mActivityNo)
        substitute.isShowBack = substitute.arguments!!.getBoolean("showBackImg")

    }
}
