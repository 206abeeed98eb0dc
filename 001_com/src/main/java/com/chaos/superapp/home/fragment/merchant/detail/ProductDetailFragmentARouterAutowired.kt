/*
 * Copies ProductDetailFragment's route parameters out of its arguments Bundle into its fields,
 * following ARouter's ISyringe autowiring interface. `inject` casts the target to the fragment and
 * reads five string keys into five fields. A key that is absent leaves its field null, while a
 * fragment with no arguments Bundle throws at the first `!!`.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProductDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target must be a ProductDetailFragment, or the cast throws.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ProductDetailFragment = target as ProductDetailFragment
        substitute.mStandardcollectionSource =
            substitute.arguments!!.getString("standardcollection_source")
        substitute.mStandardcollectionAssociatedid =
            substitute.arguments!!.getString("standardcollection_associatedid")
        substitute.mShareCode = substitute.arguments!!.getString("store_share_code")
        substitute.mTraceEventData = substitute.arguments!!.getString("content")
        substitute.mProductId = substitute.arguments!!.getString("product_id")
    }
}
