package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

/**
 * Concrete subclass captures the generic type so Gson can parse a cart response envelope.
 */
class AddCartTypeToken : TypeToken<BaseResponse<CartResponse>>()
