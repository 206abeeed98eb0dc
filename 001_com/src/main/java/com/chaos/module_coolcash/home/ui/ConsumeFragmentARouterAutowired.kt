package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.home.model.CodeScanBean

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
class `ConsumeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ConsumeFragment
    // A missing key keeps the field's default.
    substitute.scanInfo = substitute.arguments!!.getString("scan_info", substitute.scanInfo)
    substitute.scanBean = substitute.arguments!!.getSerializable("scan_bean")
        as CodeScanBean?
  }
}
