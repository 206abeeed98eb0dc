package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills RegisterFragment fields from its arguments Bundle; a fragment created without arguments
 * throws at the first non-null assertion.
 */
class  `RegisterFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    // The service is fetched but no field below reads it.
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    val substitute = target as RegisterFragment
    // A missing "forget_password" key reads as false; each missing string key leaves its field
    // null.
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
    // The nested bundle is read as a Parcelable, so it must have been stored with putParcelable
    // under "login_bundle".
    substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
  }
}
