/*
 * Fills ShopOrderDetailFragment's routed fields from its arguments Bundle when ARouter injects it:
 * the three string fields keep their current value when their key is missing, while the flag is
 * read with no default.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route arguments into the fragment; ARouter resolves this class by its name.
class `ShopOrderDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShopOrderDetailFragment?
    substitute!!.mFromWhere = substitute.arguments!!.getString("from_where", substitute!!.mFromWhere)
    substitute.orderNo = substitute.arguments!!.getString("orderNo", substitute.orderNo)
    // getBoolean without a default gives false when GO_SHOP_HOME is absent, overwriting any
    // earlier value.
    substitute.isGoShopHome = substitute.arguments!!.getBoolean("GO_SHOP_HOME")
    substitute.link = substitute.arguments!!.getString("link", substitute.link)
  }
}
