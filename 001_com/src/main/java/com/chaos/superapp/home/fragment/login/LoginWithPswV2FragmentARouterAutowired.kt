/*
 * Copies route arguments into LoginWithPswV2Fragment's public fields when ARouter injects it. It
 * reads businessLine, phone_param and login_skip_path as strings and login_bundle as a Bundle. It
 * requires the fragment to have non-null arguments.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入类，按类名查找
 */
class `LoginWithPswV2Fragment$$ARouter$$Autowired` : ISyringe {

    //声明服务序列化工具类
    private var serializationService: SerializationService? = null

    /**
     * Any missing key yields null, which replaces the field's default empty string or empty
     * Bundle.
     */
    override fun inject(any: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (any as LoginWithPswV2Fragment).let { current ->
            current.businessLine = current.arguments!!.getString("businessLine")
            current.mPhone = current.arguments!!.getString("phone_param")
            current.mSkipPath = current.arguments!!.getString("login_skip_path")
            current.loginBundle = current.arguments!!.getParcelable<Bundle>("login_bundle")
        }
    }
}
