package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
public class `CashPayFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if ARouter passes any other target type.
    val substitute = target as CashPayFragment
    // A missing key keeps the field's default.
    substitute.scan_cent = substitute.getArguments()!!.getString("scan_cent", substitute.scan_cent)
    substitute.scan_cy = substitute.getArguments()!!.getString("scan_cy", substitute.scan_cy)
    substitute.transfer_id = substitute.getArguments()!!.getString("transfer_id", substitute.transfer_id)
  }
}
