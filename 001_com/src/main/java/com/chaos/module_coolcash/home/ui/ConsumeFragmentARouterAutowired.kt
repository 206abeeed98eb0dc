package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.home.model.CodeScanBean

class ConsumeFragmentARouterAutowired : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ConsumeFragment
    // arguments must be set before inject runs, or the !! throws. Missing keys give null fields.
    substitute.scanInfo = substitute.arguments!!.getString("scan_info")
    substitute.scanBean = substitute.arguments!!.getSerializable("scan_bean")
        as CodeScanBean?
  }
}
