/*
 * Copies the login_skip_path, businessLine and login_bundle arguments of a LoginNewFragment into
 * its matching fields when ARouter injects it. Each read goes through arguments!!, so injecting a
 * fragment that has no arguments Bundle throws a NullPointerException.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginNewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val _TempTarget: LoginNewFragment =
            `object` as LoginNewFragment
        _TempTarget.mSkipPath = _TempTarget.arguments!!.getString("login_skip_path")
        _TempTarget.businessLine = _TempTarget.arguments!!.getString("businessLine")
        _TempTarget.loginBundle = _TempTarget.arguments!!.getParcelable<Bundle>("login_bundle")
    }
}
