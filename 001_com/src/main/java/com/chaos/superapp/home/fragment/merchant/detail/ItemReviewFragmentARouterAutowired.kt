/*
 * Copies the product_id argument into ItemReviewFragment.mProductId when ARouter injects the
 * fragment.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ItemReviewFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ItemReviewFragment
        // Throws if the arguments or product_id are missing.
        substitute.mProductId = substitute.arguments!!.getString("product_id")!!
    }
}
