/*
 * Fills ShopSellerStoreDetailFragment.mStoreNo from the "store_no" argument during ARouter
 * injection, keeping the current value when the key is absent.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ShopSellerStoreDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShopSellerStoreDetailFragment
        // Needs non-null arguments, or the !! throws.
        substitute.mStoreNo = substitute.getArguments()!!.getString("store_no", substitute.mStoreNo)
    }
}
