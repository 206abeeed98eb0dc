/*
 * Builds a new, empty SingleLiveEvent on each call. The argument's value is never stored; it only
 * lets Kotlin infer T, so getLiveDataNull needs T given explicitly or by the expected type.
 */
package com.chaos.lib_common.utils

import com.chaos.lib_common.event.SingleLiveEvent

//工具类，创建LiveData
object LiveDataUtil {

    fun <T> getLiveData(m:T):SingleLiveEvent<T>{
        val liveData:SingleLiveEvent<T> = SingleLiveEvent()
        return liveData
    }

    fun <T> getLiveDataNull(m:T? = null):SingleLiveEvent<T>{
        val liveData:SingleLiveEvent<T> = SingleLiveEvent()
        return liveData
    }

}
