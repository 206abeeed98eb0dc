package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed arguments into the fragment's fields.
class `RegisterNewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The service is fetched on every inject but never read below; every field here is a plain
        // Bundle lookup.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RegisterNewFragment
        // Each line throws if the fragment has no arguments Bundle; a missing key yields false for
        // the Boolean and keeps the field as it is (a lateinit one stays unset).
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path", substitute.skipPath)
        substitute.editPsw = substitute.arguments!!.getString("type", substitute.editPsw)
        substitute.arguments!!.getString("fragment_param")?.let { substitute.param = it }
        substitute.arguments!!.getString("phone_param")?.let { substitute.phone = it }
        substitute.arguments!!.getString("invite_code_param")?.let { substitute.inviteCode = it }
        substitute.arguments!!.getString("third_token")?.let { substitute.thirdToken = it }
        substitute.arguments!!.getString("third_userName")?.let { substitute.thirdName = it }
        substitute.thirdType = substitute.arguments!!.getString("third_type", substitute.thirdType)
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path", substitute.mSkipPath)
        substitute.arguments!!.getParcelable<Bundle>("login_bundle")?.let { substitute.loginBundle = it }
        substitute.mLoginType = substitute.arguments!!.getString("login_type", substitute.mLoginType)
        substitute.mTgUUID = substitute.arguments!!.getString("login_tg_uuid", substitute.mTgUUID)
    }
}
