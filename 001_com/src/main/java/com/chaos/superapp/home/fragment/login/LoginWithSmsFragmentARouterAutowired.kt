/*
 * Copies the fragment's routing arguments into its fields when the router injects it: skip path,
 * login type, business line and the parcelable login bundle.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginWithSmsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginWithSmsFragment
        // Each read uses arguments!!, so injecting a fragment that has no arguments bundle throws.
        // Missing keys give null, except mLoginType, which keeps its current value.
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path")
        substitute.mLoginType = substitute.arguments!!.getString("login_type", substitute.mLoginType) // the password log-in names none
        substitute.businessLine = substitute.arguments!!.getString("businessLine")
        substitute.loginBundle = substitute.arguments!!.getParcelable("login_bundle")
    }
}
