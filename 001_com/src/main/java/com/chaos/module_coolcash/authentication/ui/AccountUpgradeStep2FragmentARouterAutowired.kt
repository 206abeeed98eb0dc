/*
 * Fills AccountUpgradeStep2Fragment's two argument fields when ARouter injects it, reading the
 * Serializable values under "authentication_user_info" and "authentication_user_info_old" from its
 * arguments Bundle.
 */
package com.chaos.module_coolcash.authentication.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse

/**
 * ARouter 按类名查找的参数注入器.
 */
class `AccountUpgradeStep2Fragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not an AccountUpgradeStep2Fragment makes this cast throw
    // ClassCastException.
    val substitute = target as AccountUpgradeStep2Fragment
    substitute.authenticationUserInfo = substitute.arguments!!.getSerializable("authentication_user_info") as AuthenticationUserInfoBean?
    substitute.oUserInfo = substitute.arguments!!.getSerializable("authentication_user_info_old") as UserDetailInfoResponse?
  }
}
