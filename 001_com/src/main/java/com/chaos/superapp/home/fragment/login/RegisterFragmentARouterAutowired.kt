/*
 * Fills a RegisterFragment's fields from its arguments bundle when ARouter injects it. It first
 * fetches the SerializationService, then casts the target and reads each route key in order.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class  `RegisterFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    // A ClassCastException follows if inject is given anything other than a RegisterFragment, and
    // the next line throws if the fragment has no arguments.
    val substitute = target as RegisterFragment
    // A missing "forget_password" key reads as false; a missing string or bundle leaves its field as
    // it is (the lateinit ones unset).
    val arguments = substitute.arguments!!
    substitute.forgetPwd = arguments.getBoolean("forget_password")
    // This default form of getString keeps the field's current value when the key is absent, the
    // same as skip_path, type, third_type and login_skip_path.
    substitute.skipPath = arguments.getString("skip_path", substitute.skipPath)
    substitute.editPsw = arguments.getString("type", substitute.editPsw)
    arguments.getString("fragment_param")?.let { substitute.param = it }
    arguments.getString("phone_param")?.let { substitute.phone = it }
    arguments.getString("invite_code_param")?.let { substitute.inviteCode = it }
    arguments.getString("third_token")?.let { substitute.thirdToken = it }
    arguments.getString("third_userName")?.let { substitute.thirdName = it }
    substitute.thirdType = arguments.getString("third_type", substitute.thirdType)
    substitute.mSkipPath = arguments.getString("login_skip_path", substitute.mSkipPath)
    // The bundle is assigned only when a Bundle is stored under login_bundle.
    arguments.getParcelable<Bundle>("login_bundle")?.let { substitute.loginBundle = it }
  }
}
