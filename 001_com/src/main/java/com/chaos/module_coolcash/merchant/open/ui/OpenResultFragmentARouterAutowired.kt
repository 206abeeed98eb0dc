/*
 * Injects OpenResultFragment's openResBean from the "open_res_bean" argument. The fragment must
 * have an arguments bundle, a missing key gives null, and a value of another type fails the cast
 * with ClassCastException.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes

class `OpenResultFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService:SerializationService? = null
  override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as OpenResultFragment
      substitute.openResBean = substitute.arguments!!.getSerializable("open_res_bean") as MerchantBindingInfoRes?
       }
   }
