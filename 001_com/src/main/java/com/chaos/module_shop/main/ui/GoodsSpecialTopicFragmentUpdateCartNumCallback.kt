package com.chaos.module_shop.main.ui

import android.view.View

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_shop.cart.model.QueryCartNumBean
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader

internal class GoodsSpecialTopicFragmentUpdateCartNumCallback(val binding: ShopGoodsSpecialTopicFragmentBinding) :
    (BaseResponse<QueryCartNumBean>) -> Unit {
  override fun invoke(it: BaseResponse<QueryCartNumBean>) {
    val data = it.data
    // A response with null data leaves the badge exactly as it was.
    data?.let { queryCartNumBean ->
      binding.tvCartNum.apply {
        // The badge shows only for a logged-in user with a positive total; a total of "0" hides
        // it.
        if (LoginLoader.getInstance().isLogin && obj2Int(queryCartNumBean.totalItems) > 0) {
          visibility = View.VISIBLE
          text = queryCartNumBean.totalItems
          // The global single and batch counts are refreshed when the badge is shown; a null
          // count is stored as "0", and a hidden badge resets both to "0".
          GlobalVarUtils.shopCartSingleNum =
              queryCartNumBean.singleShoppingCartCount ?: "0"
          GlobalVarUtils.shopCartBatchNumNew =
              queryCartNumBean.batchShoppingCartCount ?: "0"
        } else {
          visibility = View.GONE
          GlobalVarUtils.shopCartSingleNum = "0"
          GlobalVarUtils.shopCartBatchNumNew = "0"
        }
      }
    }
  }
}
