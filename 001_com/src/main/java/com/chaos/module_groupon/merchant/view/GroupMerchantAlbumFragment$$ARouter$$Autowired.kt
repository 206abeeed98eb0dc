/*
 * Copies the merchant detail passed under the "data" argument key into the album fragment's
 * mMerchantInfo field.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail

// Injects the "data" argument into the fragment; ARouter finds this class by its name.
class `GroupMerchantAlbumFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = `object` as GroupMerchantAlbumFragment
        // This throws if the fragment has no arguments bundle, and the cast fails if "data" is
        // missing or is not a GroupMerchantDetail.
        fragment.mMerchantInfo = fragment.arguments!!.getSerializable("data") as GroupMerchantDetail
    }
}
