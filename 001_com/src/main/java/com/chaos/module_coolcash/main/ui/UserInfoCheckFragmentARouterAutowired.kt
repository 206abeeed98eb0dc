/*
 * Copies the "callBack" and "account_level" string arguments into a UserInfoCheckFragment, using
 * "" for either one when it is absent.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoCheckFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object` as UserInfoCheckFragment
        // arguments!! throws if the fragment was created without an arguments Bundle.
        `object`.mCallBack = `object`.arguments!!.getString("callBack") ?: ""
        `object`.accountLevel = `object`.arguments!!.getString("account_level") ?: ""

    }
}
