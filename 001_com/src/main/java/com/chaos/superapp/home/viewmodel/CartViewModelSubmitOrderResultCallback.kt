/*
 * Posts each successful submit-order response, unchanged, to CartViewModel's submitOrder LiveData,
 * so observers get the full BaseResponse.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.CartSubmitResult

internal class CartViewModelSubmitOrderResultCallback constructor(private val viewModel: CartViewModel) : (BaseResponse<CartSubmitResult>) -> Unit {
    override fun invoke(response: BaseResponse<CartSubmitResult>) {
        // If submitOrder is still null, the safe call drops the response.
        viewModel.submitOrder?.postValue(response)
    }
}
