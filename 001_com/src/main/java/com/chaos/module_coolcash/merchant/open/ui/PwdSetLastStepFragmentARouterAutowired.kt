/*
 * Injects PwdSetLastStepFragment's operatorNo and payPswTo from the "operator_no" and
 * "SET_PAY_PSW" arguments. Each field keeps its current value when its key is missing. The
 * fragment must have an arguments bundle, or arguments!! throws.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PwdSetLastStepFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService:SerializationService? = null
  override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as PwdSetLastStepFragment
      substitute.operatorNo = substitute.arguments!!.getString("operator_no", substitute.operatorNo)
      // Reads the same key under which the first step passes the typed password.
      substitute.payPswTo = substitute.arguments!!.getString("SET_PAY_PSW", substitute.payPswTo)
       }
   }
