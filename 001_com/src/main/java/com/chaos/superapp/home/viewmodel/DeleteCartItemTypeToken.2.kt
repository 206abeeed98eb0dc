package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing fixes the full generic type so Gson can deserialize this cart response.
 */
class DeleteCartItemTypeToken : TypeToken<BaseResponse<CartResponse>>()
