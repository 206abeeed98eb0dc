/*
 * Gson type token that keeps the BaseResponse<CartResponse> generic type for deserialization at
 * runtime.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class DeleteCartTypeToken internal constructor() : TypeToken<BaseResponse<CartResponse>>()
