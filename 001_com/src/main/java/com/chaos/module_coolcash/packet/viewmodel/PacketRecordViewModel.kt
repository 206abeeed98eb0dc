/*
 * Fetches one page of packet records through InternationalDataLoader and posts the whole
 * BaseResponse to packetRecordListLiveData, or the error message to errorLiveData.
 */
package com.chaos.module_coolcash.packet.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.packet.model.PacketRecordResponse
import com.chaos.net_utils.net.BaseResponse

class PacketRecordViewModel(application: Application) : BaseViewModel(application) {
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var packetRecordListLiveData: SingleLiveEvent<BaseResponse<PacketRecordResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<PacketRecordResponse>("", "", null))

    /**
     * All four arguments are strings passed through in the order pageSize, pageNum, type, time, so
     * the compiler cannot catch a swapped pair.
     */
    fun getPacketRecordList(
        pageSize:String,
        pageNum:String,
        type:String,
        time:String
    ) {
        InternationalDataLoader.getInstance().getPacketRecordList(pageSize,pageNum,type,time)
            .subscribe({
                packetRecordListLiveData?.postValue(it)
            }, { error ->
                errorLiveData?.postValue(error.message)
            })
    }
}
