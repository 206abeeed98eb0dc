/*
 * ARouter injector that copies the serialized "pay_info" argument into
 * PayConfirmFragment.payInfoBean.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.transfer.model.PayConfirmInfoBean

public class `PayConfirmFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null


  public override fun inject(`object`: Any): Unit {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    var substitute: PayConfirmFragment = `object` as PayConfirmFragment
    // Throws if the fragment has no arguments. A missing key leaves payInfoBean null.
    substitute.payInfoBean = substitute.getArguments()!!.getSerializable("pay_info") as
        PayConfirmInfoBean?
  }
}
