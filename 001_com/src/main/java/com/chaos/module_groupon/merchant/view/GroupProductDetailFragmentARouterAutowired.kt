/*
 * Copies the two Serializable route values from the fragment's arguments bundle into its lateinit
 * fields. A field is left unset when its key is missing or holds null.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean

/**
 * Injects the route arguments into [GroupProductDetailFragment]; ARouter finds this class by name.
 */
class `GroupProductDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a `GroupProductDetailFragment` with arguments set; otherwise the cast
        // or `!!` throws.
        val substitute = target as GroupProductDetailFragment
        (substitute.arguments!!.getSerializable("productInfo")
            as GroupProductBean?)?.let { substitute.mProductInfo = it }
        (substitute.arguments!!.getSerializable("merchantInfo")
            as GroupMerchantDetail?)?.let { substitute.mMerchantInfo = it }
    }
}
