/*
 * Success callback for the option click request: clears the fragment's status, then, only when the
 * response carries a non-empty url, passes it to RouteUtil.getValidRoute.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_common_business.model.NearbyBuyBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseResponse

internal class ShopOrderDetailFragmentOptionClickRoute(
  private val fragment: ShopOrderDetailFragment
) : Function1<BaseResponse<NearbyBuyBean?>, Unit> {
  override fun invoke(it: BaseResponse<NearbyBuyBean?>) {
    fragment.clearStatus()
    if (!it.data?.url.isNullOrEmpty()) {
      it.data?.url?.let {
        RouteUtil.getValidRoute(it)
      }

    }
  }
}
