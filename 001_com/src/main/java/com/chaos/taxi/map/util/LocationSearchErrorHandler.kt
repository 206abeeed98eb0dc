/*
 * Wraps a location-search error as a (Throwable) -> Unit handler that reports the failure through
 * the callback.
 */
package com.chaos.taxi.map.util

import com.chaos.module_common_business.util.LocationUtils

/**
 * 地图地点搜索网络请求异常回调函数
 * @property callBack LocationUtils.LocationListCallBack
 * @constructor
 */
internal class LocationSearchErrorHandler(private val callBack: LocationUtils.LocationListCallBack) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The message may be null and is passed to onFail as is.
        callBack.onFail(it.message)
    }
}
