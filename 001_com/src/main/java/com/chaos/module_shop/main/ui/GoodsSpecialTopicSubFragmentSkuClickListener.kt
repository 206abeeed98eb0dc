/*
 * Handles SKU picker submits for GoodsSpecialTopicSubFragment. It sends logged-out users to login;
 * otherwise, in mode 0, it fills the cart bean for a single purchase, shows loading and calls
 * addCart on the fragment's view model. Other modes do nothing.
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

class GoodsSpecialTopicSubFragmentSkuClickListener(
  private val skuView: SkuView,
  private val fragment: GoodsSpecialTopicSubFragment,
  private val context: Context
) : SkuView.ISkuClickListener {
  override fun submit(cartBean: CartAddTinhParmsBean) {
    // The return skips the cart request, so nothing is added until after login.
    if (!LoginLoader.getInstance().isLogin) {
      ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
      return
    }
    if (skuView.mode == 0) {
      cartBean.shareCode = ""
      cartBean.buyType = "single"
      // Only the seller role gets the supplier id; all other roles send an empty string.
      cartBean.sp = if (skuView.role == "seller") GlobalVarUtils.getSupplierId() else ""
      val list = arrayListOf<SkuList>()
      // The list always holds exactly one entry, built from the bean's own SKU id and quantity.
      list.add(SkuList(cartBean.goodsSkuId, cartBean.quantity))
      cartBean.skuList = list
      fragment.showLoadingView("")
      fragment.mViewModel.addCart(cartBean)
      // The click is logged after addCart is called, with the goods id as a parameter.
      StatisticsUtils.onClickAction(
          context,
          "[电商]普通专题页_加入购物车",
          "",
          StatisticsUtils.getStaticParams("商品ID",cartBean.goodsId)
      )
    }
  }

  override fun inputCount() {
    fragment.hideSoftInput()
  }

}
