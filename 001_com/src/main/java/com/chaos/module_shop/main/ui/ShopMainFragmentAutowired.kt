/*
 * Copies goods_source and productId from ShopMainFragment's arguments into its fields, keeping
 * each field's current value when the key is absent; inject throws if the arguments are null.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopMainFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: ShopMainFragment = target as ShopMainFragment

        target.goods_source = target.arguments!!.getString("goods_source", target.goods_source)

        target.productId = target.arguments!!.getString("productId", target.productId)
    }
}
