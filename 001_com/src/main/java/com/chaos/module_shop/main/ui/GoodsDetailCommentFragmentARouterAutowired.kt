package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for [GoodsDetailCommentFragment]: the goods whose reviews it lists, from the "productId" argument. */
class `GoodsDetailCommentFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as GoodsDetailCommentFragment
        substitute.productId = substitute.arguments?.getString("productId") ?: substitute.productId
    }
}
