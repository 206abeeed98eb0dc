/*
 * Copies routing arguments from the fragment's arguments bundle into LoginWithPswFragment fields
 * when inject is called with that fragment. The target must be a LoginWithPswFragment with a
 * non-null arguments bundle, since the cast and each !! throw otherwise.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginWithPswFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginWithPswFragment

        // A missing string key gives null, which overwrites any field default.
        substitute.businessLine = substitute.arguments!!.getString("businessLine")

        substitute.mPhone = substitute.arguments!!.getString("phone_param")

        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path")

        // the log-in page hands on no bundle when it was given none: the page keeps its empty one
        substitute.arguments!!.getParcelable<android.os.Bundle>("login_bundle")?.let { substitute.loginBundle = it }
    }
}
