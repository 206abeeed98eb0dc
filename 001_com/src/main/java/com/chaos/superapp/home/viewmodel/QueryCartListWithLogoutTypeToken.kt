/*
 * Gson TypeToken capturing BaseResponse<CartResponse> so the generic type survives for
 * deserialization.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class QueryCartListWithLogoutTypeToken : TypeToken<BaseResponse<CartResponse>>()
