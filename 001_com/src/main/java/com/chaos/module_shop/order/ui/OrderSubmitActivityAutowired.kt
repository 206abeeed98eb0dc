/*
 * When ARouter injects OrderSubmitActivity, this sets its cartBean from the intent's "cart_bean"
 * serializable extra. A missing extra gives null, which replaces the default empty CartBean before
 * initView passes it on.
 */
package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean

class `OrderSubmitActivity$$ARouter$$Autowired`() : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderSubmitActivity
        substitute.cartBean = substitute.intent.getSerializableExtra("cart_bean") as CartBean?

    }

}
