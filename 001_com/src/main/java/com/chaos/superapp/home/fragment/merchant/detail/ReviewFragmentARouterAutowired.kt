/*
 * Copies the routed arguments of a ReviewFragment into its annotated fields, reading each value
 * under the same key the field declares.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.ShopInfoBean

class `ReviewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or a null arguments bundle throws here. A missing "page" gives 0 and a
        // missing "store_no" gives null; ReviewFragment.initView handles that null.
        val substitute = target as ReviewFragment?
            substitute!!.index = substitute.arguments!!.getInt("page")
        substitute!!.mStoreNo = substitute.arguments!!.getString("store_no")
        substitute!!.mShopInfo = substitute.arguments!!.getSerializable("detail_shop_info") as ShopInfoBean?
    }
}
