/*
 * Copies router arguments into a StoreMapFragment: the "data" entry becomes the
 * GroupMerchantDetail when it is present, followed by the business type, map style and button
 * title. A missing integer key becomes 0 and a missing title becomes null, replacing the field
 * defaults.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail

class `StoreMapFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as StoreMapFragment).arguments!!.getSerializable("data")?.let {
            target.mMerchantInfo = it as GroupMerchantDetail
        }
        target.businessType = target.arguments!!.getInt("BusinessType")
        target.mStyle = target.arguments!!.getInt("mapStyle")
        target.mButtonTitle = target.arguments!!.getString("buttonTitle")
    }

}
