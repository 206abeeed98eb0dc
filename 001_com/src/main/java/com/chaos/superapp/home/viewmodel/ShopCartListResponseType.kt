/*
 * Gson TypeToken that keeps the BaseResponse<CartResponse> generics for parsing shop cart replies.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class ShopCartListResponseType : TypeToken<BaseResponse<CartResponse>>() {
}
