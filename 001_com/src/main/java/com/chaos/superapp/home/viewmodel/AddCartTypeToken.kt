/*
 * Gson type token that captures BaseResponse<CartResponse> so the generic response can be
 * deserialized.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class AddCartTypeToken internal constructor() : TypeToken<BaseResponse<CartResponse>>()
