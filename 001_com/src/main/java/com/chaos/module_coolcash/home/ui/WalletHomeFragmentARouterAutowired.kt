package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
public class `WalletHomeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * serializationService is fetched on every inject but never used here, since every field is read
   * as a plain String.
   */
  public override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WalletHomeFragment
    // A missing key keeps the field's default.
    substitute.mCallBack = substitute.getArguments()!!.getString("callBack", substitute.mCallBack)
  }
}
