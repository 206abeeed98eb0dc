/*
 * Injects PwdSetFirstStepFragment's operatorNo from the "operator_no" argument. The fragment must
 * have an arguments bundle, because arguments!! throws NullPointerException when it is null.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PwdSetFirstStepFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService:SerializationService? = null
  override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as PwdSetFirstStepFragment
      // A missing key keeps the field's default.
      substitute.operatorNo = substitute.arguments!!.getString("operator_no", substitute.operatorNo)
       }
   }
