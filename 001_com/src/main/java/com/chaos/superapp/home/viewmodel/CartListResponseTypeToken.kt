package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

/** ----- queryCartList 响应解析类型 ----- */

class CartListResponseTypeToken : TypeToken<BaseResponse<CartResponse>>()
