/*
 * An ARouter injector that copies SetPswFragment's arguments into its fields. A key that is
 * missing or null is skipped, so its field keeps its default or stays uninitialized.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetPswFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SetPswFragment
        // arguments!! throws if the fragment was created without arguments.
        target.arguments!!.getString("fragment_param")?.let { target.param = it }
        target.arguments!!.getString("apiTicker_param")?.let { target.apiTicker = it }
        target.arguments!!.getString("phone_param")?.let { target.phone = it }
        target.arguments!!.getString("third_token")?.let { target.thirdToken = it }
        target.arguments!!.getString("third_userName")?.let { target.thirdName = it }
        target.arguments!!.getString("third_type")?.let { target.thirdType = it }
        target.arguments!!.getString("login_skip_path")?.let { target.mSkipPath = it }
        target.arguments!!.getParcelable<Bundle>("login_bundle")?.let { target.loginBundle = it }
    }
}
