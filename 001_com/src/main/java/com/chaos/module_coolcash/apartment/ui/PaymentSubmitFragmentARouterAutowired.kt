/*
 * Fills PaymentSubmitFragment.billListRes from the fragment's "apartment_bill_list" argument when
 * inject is called with that fragment.
 */
package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse

class `PaymentSubmitFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PaymentSubmitFragment
    // The arguments!! throws if the fragment has no arguments, and a missing key leaves
    // billListRes null.
    substitute.billListRes =
        substitute.arguments!!.getSerializable("apartment_bill_list") as ApartmentBillResponse?
  }
}
