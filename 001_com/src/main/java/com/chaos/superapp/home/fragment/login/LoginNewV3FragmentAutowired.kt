/*
 * Copies route arguments into a LoginNewV3Fragment through ARouter's ISyringe contract. It reads
 * the skip path, the business line and a nested bundle from the fragment's arguments.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginNewV3Fragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException if the target is not a LoginNewV3Fragment.
        val substitute = target as LoginNewV3Fragment
        // Throws if the fragment has no arguments bundle. A missing key keeps the field as it is.
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path", substitute.mSkipPath)
        substitute.businessLine = substitute.arguments!!.getString("businessLine", substitute.businessLine)
        // getParcelable has no default here, so a missing "login_bundle" sets loginBundle to null,
        // unlike the two string fields.
        substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
    }
}
