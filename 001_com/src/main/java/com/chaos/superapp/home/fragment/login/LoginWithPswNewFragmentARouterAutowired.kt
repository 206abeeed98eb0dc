package com.chaos.superapp.home.fragment.login

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the fragment's arguments
class `LoginWithPswNewFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up on every inject call but never read in this method.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginWithPswNewFragment
        // The !! throws if the fragment was created without an arguments bundle; a missing key
        // leaves the field as the page has it (the password change opens the page with none).
        substitute.businessLine = substitute.arguments!!.getString("businessLine", substitute.businessLine)
        substitute.mPhone = substitute.arguments!!.getString("phone_param", substitute.mPhone)
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path", substitute.mSkipPath)
        // The key names must match the ones the caller puts in, such as "login_skip_path" and
        // "login_bundle" in the WeChat binding route.
        substitute.arguments!!.getParcelable<Bundle>("login_bundle")?.let { substitute.loginBundle = it }
    }
}
