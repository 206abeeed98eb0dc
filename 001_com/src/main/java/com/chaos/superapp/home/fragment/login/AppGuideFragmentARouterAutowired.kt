/*
 * Fills AppGuideFragment.loginBundle from the fragment's arguments under "login_bundle". The
 * target must be an AppGuideFragment. If the arguments are null or the entry is missing, the cast
 * throws instead of leaving the default.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppGuideFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AppGuideFragment
    // Field
    substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle") as Bundle
  }
}
