/*
 * Success callback for the freight request that refills the fragment's freightDesList from the
 * response and then shows the freight calculation.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.net_utils.net.BaseResponse

internal class ShopOrderDetailFragmentFreightCollectSuccess(
  private val fragment: ShopOrderDetailFragment
) : Function1<BaseResponse<List<FreightDesResponse?>?>, Unit> {
  override fun invoke(it: BaseResponse<List<FreightDesResponse?>?>) {

    if (it.data == null) {
      return
    }
    fragment.clearStatus()
    fragment.freightDesList.clear()
    // Null entries are dropped, so [a, null, b] stores two items.
    fragment.freightDesList.addAll(it.data!!.filterNotNull())
    fragment.showFreightCalculate()
  }
}
