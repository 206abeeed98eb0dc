/*
 * Handles the region-check response that comes before a help request is added. If the data says
 * delivery is valid, it logs the response, dismisses the fragment's skuView and passes the
 * prepared HelpAddParmsBean to mViewModel.addHelp. Otherwise it clears the loading status and
 * shows a confirm dialog with the returned tipsInfo.
 */
package com.chaos.module_shop.help.ui

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.order.model.RegionCheckResponse
import com.chaos.net_utils.net.BaseResponse

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HelpGoodsDetailFragmentSubmitResponse(
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment,
  private val parmsBean: HelpAddParmsBean
) :
    Lambda<Unit>(1),
    Function1<BaseResponse<RegionCheckResponse>, Unit> {
  override fun invoke(response: BaseResponse<RegionCheckResponse>) {
    // When data is null nothing happens: nothing is submitted, no dialog appears and clearStatus
    // is not called.
    response.data?.let {
      if (it.deliveryValid) {
        LogUtils.json(response)

        helpGoodsDetailFragment.skuView.dismiss()
        helpGoodsDetailFragment.mViewModel.addHelp(
            parmsBean
        )
      } else {
        helpGoodsDetailFragment.clearStatus()
        // The title and negative text are empty strings, and both button callbacks are empty
        // lambdas.
        getCommonConfirmDialog(
            helpGoodsDetailFragment,
            helpGoodsDetailFragment.mActivity,
            "",
            it.tipsInfo,
            "",
            helpGoodsDetailFragment.getString(R.string.ok),
            {},
            {},
            true
        ).show()
      }
    }
  }
}
