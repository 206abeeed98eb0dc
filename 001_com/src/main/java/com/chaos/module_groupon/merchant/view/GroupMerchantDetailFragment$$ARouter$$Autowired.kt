/*
 * Injects routed arguments into a GroupMerchantDetailFragment. It looks up ARouter's
 * SerializationService, then copies the "data", "storeName" and "storeNo" entries from the
 * fragment's arguments into its fields.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName

class `GroupMerchantDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as GroupMerchantDetailFragment
        // The casts are to nullable types, so an absent key yields null. The fragment must have an
        // arguments Bundle, or the !! throws.
        substitute.mMerchantInfo = substitute.arguments!!
            .getSerializable("data") as RecommendDataBean?
        substitute.mStoreName = substitute.arguments!!
            .getSerializable("storeName") as StoreName?
        substitute.mStoreNo = substitute.arguments!!.getString("storeNo")
    }
}
