/*
 * Adds cons() to BaseResponse; it returns a new response built from fixed arguments, ignoring the
 * receiver's contents.
 */
@file:JvmName("LiveDataUtilKt")

package com.chaos.lib_common.utils

import com.chaos.net_utils.net.BaseResponse

fun <T> BaseResponse<T>.cons():BaseResponse<T>{
    return BaseResponse<T>("","",null)
}
