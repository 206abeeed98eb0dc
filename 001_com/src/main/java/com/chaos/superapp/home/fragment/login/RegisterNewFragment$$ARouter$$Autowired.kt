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
        // the Boolean and null for the strings.
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path")
        substitute.editPsw = substitute.arguments!!.getString("type")
        substitute.param = substitute.arguments!!.getString("fragment_param")
        substitute.phone = substitute.arguments!!.getString("phone_param")
        substitute.inviteCode = substitute.arguments!!.getString("invite_code_param")
        substitute.thirdToken = substitute.arguments!!.getString("third_token")
        substitute.thirdName = substitute.arguments!!.getString("third_userName")
        substitute.thirdType = substitute.arguments!!.getString("third_type")
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path")
        // The parcelable read gives null when "login_bundle" is absent.
        substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
        substitute.mLoginType = substitute.arguments!!.getString("login_type")
        substitute.mTgUUID = substitute.arguments!!.getString("login_tg_uuid")
    }
}
