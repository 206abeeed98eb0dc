/*
 * Fills TestPhoneCallFragment's mSkipPath and loginBundle from its argument Bundle when ARouter
 * injects the fragment, reading the "login_skip_path" string and "login_bundle" parcelable.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "<fragment class>$$ARouter$$Autowired" naming convention
class `TestPhoneCallFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TestPhoneCallFragment
        // Throws NullPointerException if the fragment has no arguments; a missing key just yields
        // null.
        substitute.`mSkipPath`= substitute.arguments!!.getString("login_skip_path")
        substitute.`loginBundle` = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
    }
}
