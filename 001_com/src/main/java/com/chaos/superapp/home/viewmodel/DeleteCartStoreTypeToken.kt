/*
 * Gson type token that captures BaseResponse<CartResponse> for deserializing this generic response
 * type.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

class DeleteCartStoreTypeToken internal constructor() : TypeToken<BaseResponse<CartResponse>>()
