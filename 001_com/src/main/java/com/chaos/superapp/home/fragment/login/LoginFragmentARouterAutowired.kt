/*
 * Copies routing arguments from a LoginFragment's arguments bundle into its fields when ARouter
 * injects the fragment: the skip path and business line as strings, and a nested login bundle.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as LoginFragment
        // Throws if the fragment has no arguments bundle; a missing text key keeps the field's
        // value.
        target.mSkipPath = target.arguments!!.getString("login_skip_path", target.mSkipPath)
        target.businessLine = target.arguments!!.getString("businessLine", target.businessLine)
        // Unlike the two string fields, a missing key here sets loginBundle to null instead of
        // keeping its old value.
        target.loginBundle = target.arguments!!.getParcelable<Bundle>("login_bundle")
    }
}
