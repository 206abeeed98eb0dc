/*
 * Handles SKU picker submits for GoodsSpecialTopicSubStyle2Fragment. It redirects logged-out users
 * to login. In mode 0, it logs the click and then builds a single-purchase cart bean. After that
 * it shows loading and calls addCart on the fragment's view model.
 */
package com.chaos.module_shop.main.ui

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_shop.common.view.SkuView
import com.chaos.rpc.LoginLoader

class GoodsSpecialTopicSubStyle2FragmentSkuClickListener(
  private val skuView: SkuView,
  private val context: Context,
  private val fragment: GoodsSpecialTopicSubStyle2Fragment
) : SkuView.ISkuClickListener {
  override fun submit(cartBean: CartAddTinhParmsBean) {
    // Returning early means no click is logged and no cart request is sent.
    if (!LoginLoader.getInstance().isLogin) {
      ARouter.getInstance().build("/home/login_activity") .withString("businessLine", "TinhNow")
          .navigation()
      return
    }
    if (skuView.mode == 0) {
      // The click is logged before the bean is filled in or the request is sent.
      StatisticsUtils.onClickAction(
          context,
          "[电商]普通专题页_加入购物车",
          "",
          StatisticsUtils.getStaticParams("商品ID", cartBean.goodsId)
      )
      cartBean.shareCode = ""
      cartBean.buyType = "single"
      // The seller role sends the supplier id; any other role sends an empty string.
      cartBean.sp = if (skuView.role == "seller") GlobalVarUtils.getSupplierId() else ""
      val list = arrayListOf<SkuList>()
      // The list holds one SkuList, built from the bean's goodsSkuId and quantity.
      list.add(SkuList(cartBean.goodsSkuId, cartBean.quantity))
      cartBean.skuList = list
      fragment.showLoadingView("")
      fragment.mViewModel.addCart(cartBean)
    }
  }

  override fun inputCount() {
    fragment.hideSoftInput()
  }

}
