/*
 * Fills EntertainmentDetailFragment.mCategory from its arguments through ARouter's ISyringe inject
 * method, reading the Serializable stored under "entertainment_category_info".
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_bill_payment.main.model.Category

class `EntertainmentDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EntertainmentDetailFragment
        // Throws if the fragment has no arguments. A missing key gives null.
        substitute.mCategory =
            substitute.arguments!!.getSerializable("entertainment_category_info") as Category?
    }
}
