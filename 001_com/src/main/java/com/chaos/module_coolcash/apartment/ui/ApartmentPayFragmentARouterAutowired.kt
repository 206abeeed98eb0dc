/*
 * Copies the "notice_txt" string from the fragment's arguments into its noticeTxt field when
 * inject is called.
 */
package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ApartmentPayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        ApartmentPayFragment::class.java.cast(target)?.run {
          // The !! throws if the fragment has no arguments bundle.
          arguments.run { noticeTxt = this!!.getString("notice_txt") }
        }
    }
}
