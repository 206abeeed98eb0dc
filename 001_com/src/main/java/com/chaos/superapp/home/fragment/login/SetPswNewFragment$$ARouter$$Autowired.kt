package com.chaos.superapp.home.fragment.login

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route arguments into [SetPswNewFragment].
 */
class `SetPswNewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Fetched on every inject even though none of the fields below use it.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SetPswNewFragment
        // Every read goes through arguments!!, so injecting into a fragment created without an
        // arguments Bundle throws; a key that is absent keeps the field as it is (a lateinit one stays unset).
        substitute.arguments!!.getString("fragment_param")?.let { substitute.param = it }
        substitute.arguments!!.getString("apiTicker_param")?.let { substitute.apiTicker = it }
        substitute.arguments!!.getString("phone_param")?.let { substitute.phone = it }
        substitute.arguments!!.getString("third_token")?.let { substitute.thirdToken = it }
        substitute.arguments!!.getString("third_userName")?.let { substitute.thirdName = it }
        substitute.thirdType = substitute.arguments!!.getString("third_type", substitute.thirdType)
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path", substitute.mSkipPath)
        // The nested Bundle comes back through getParcelable, since Bundle is itself Parcelable.
        substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
        substitute.mBiz = substitute.arguments!!.getString("biz", substitute.mBiz)
        substitute.mLoginType = substitute.arguments!!.getString("login_type", substitute.mLoginType)
    }
}
