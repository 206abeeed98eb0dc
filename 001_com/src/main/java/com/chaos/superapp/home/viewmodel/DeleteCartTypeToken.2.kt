package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

/**
 * Concrete subclass keeps the generic cart response type available to Gson at runtime.
 */
class DeleteCartTypeToken : TypeToken<BaseResponse<CartResponse>>()
