/*
 * Fills PayResultFragment.cashBusinessBean from the fragment arguments through ARouter's
 * SerializationService. It looks the service up on each inject and parses the "CashBusiness"
 * argument string into a CashBusinessBean. The field is assigned only when parsing yields a
 * non-null bean. With no registered service it only logs an error and leaves the field unchanged.
 */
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
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // Any target other than a PayResultFragment makes this cast throw ClassCastException.
    val substitute = target as PayResultFragment
    if (service != null) {
      // Throws if the fragment has no arguments. Without a "CashBusiness" key (getInstance passes
      // "bean") parseObject gives null and the field keeps its value.
      service.parseObject<CashBusinessBean?>(
      substitute.getArguments()!!.getString("CashBusiness"),
      object : TypeWrapper<CashBusinessBean>(){}.getType())?.let { substitute.cashBusinessBean = it }
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cashBusinessBean' in class 'PayResultFragment' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
