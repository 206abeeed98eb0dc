package com.chaos.module_common_business.payresult

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean

class `PayResultFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The serialization service is looked up on every inject call. Without it, the field keeps its
    // default value and only an error is logged.
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as PayResultFragment
    if (service != null) {
      // Throws if the fragment has no arguments. A missing "CashBusiness" key passes null to
      // parseObject.
      substitute.cashBusinessBean = service.parseObject(
      substitute.getArguments()!!.getString("CashBusiness"),
      object : TypeWrapper<CashBusinessBean>(){}.getType())
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cashBusinessBean' in class 'PayResultFragment' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
