/*
 * All instances share one profile event held in a companion field; getMineInfo passes it through
 * the base class's createLiveData, stores the result back and returns it.
 */
package com.chaos.superapp.user.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.superapp.user.model.MineInfoBean

class MineInfoViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private var mineInfo: SingleLiveEvent<MineInfoBean>? = null
    }

    fun getMineInfo(): SingleLiveEvent<MineInfoBean> {
        Companion.mineInfo = createLiveData(Companion.mineInfo)
        return Companion.mineInfo!!
    }

    /** The shared profile event, as the profile pages read it (same as [getMineInfo]). */
    val mineInfo: SingleLiveEvent<MineInfoBean>
        /**
         * JvmName avoids a JVM signature clash between this getter and the getMineInfo() function.
         */
        @JvmName("mineInfoEvent") get() = getMineInfo()
}
