/*
 * Acts on the region check result before an order's address changes. For takeaway stores it shows
 * the tips popup when tips exist; otherwise a valid delivery logs the JSON and asks the view model
 * to update the address, and an invalid one shows a dialog with tipsInfo.
 */
package com.chaos.module_shop.main.ui

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.RegionCheckResponse
import com.chaos.module_shop.order.ui.DeliveryTipsPopView
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup

import kotlin.jvm.internal.Ref

internal class ShopOrderDetailFragmentRegionCheck(
  private val json: String,
  private val fragment: ShopOrderDetailFragment,
  private val unifiedOrderNo: Ref.ObjectRef<String>,
  private val addressNo: Ref.ObjectRef<String>
) : Function1<BaseResponse<RegionCheckResponse?>, Unit> {
  override fun invoke(it: BaseResponse<RegionCheckResponse?>) {

    it.data?.let {
      if (it.takeawayStore) {
        it.regionTipsInfoDTO?.let {
          // Outside touches do not dismiss the popup, and its handle is kept in deliveryTipsPop.
          fragment.deliveryTipsPop = XPopup.Builder(fragment.context).dismissOnTouchOutside(false).asCustom(DeliveryTipsPopView(fragment.context!!, it, ShopOrderDetailFragmentDeliveryTipsListener(), "1")).show()
        }
      } else {
        if (it.deliveryValid) {
          LogUtils.json(json)
          // The Ref elements are read now, when the response arrives, not when this callback was
          // built.
          fragment.mViewModel.updateOrderAddressModify(unifiedOrderNo.element, addressNo.element)
        } else {
          fragment.getCommonConfirmDialog(fragment.mActivity, "", it.tipsInfo, "",
              fragment.getString(R.string.ok), {}, {}, true
          ).show()
        }
      }
    }
  }
}
