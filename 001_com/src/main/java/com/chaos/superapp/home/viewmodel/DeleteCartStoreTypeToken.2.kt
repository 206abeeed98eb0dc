package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclass exists so the generic envelope type survives erasure for Gson parsing.
 */
class DeleteCartStoreTypeToken : TypeToken<BaseResponse<CartResponse>>()
