/*
 * Supplies the region-tips popup's button callbacks; all three handlers are empty, so taps run no
 * code here.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_shop.order.ui.DeliveryTipsPopView

internal class ShopOrderDetailFragmentDeliveryTipsListener : DeliveryTipsPopView.BtnOnClickListener {

  override fun gotoStore(storeNo: String) {

  }

  override fun gotoArea() {
  }

  override fun addressSelect() {

  }
}
