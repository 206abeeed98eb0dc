/*
 * Copies transfer-point settings into the cart view model, then posts the raw data.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.net_utils.net.BaseResponse

internal class QueryTransitResponseHandler(val viewModel: CartViewModel) : (BaseResponse<TransferPointBean>) -> Unit {
    override fun invoke(t: BaseResponse<TransferPointBean>) {
        t.data?.let {
            // Any whetherSupport value other than "0", including null, enables offline payment,
            // while null data leaves the flag unchanged.
            viewModel.supportPayOffline = it.whetherSupport != "0"
        }
        // When data is null, deliveryService is reset to an empty list.
        viewModel.deliveryService = t.data?.deliveryService ?: arrayListOf()
        viewModel.transferPointEvent.postValue(t.data)
    }

}
