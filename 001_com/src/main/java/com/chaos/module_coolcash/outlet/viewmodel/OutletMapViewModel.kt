/*
 * Fetches outlets around a coordinate through the shared CoolCashDataLoader and passes the outcome
 * to observers on two separate event streams. A successful response goes to getOutletListLiveData,
 * and a failure goes to errorLiveData as its message. Observers should attach to both streams
 * before getCoolCashOutletList is called.
 */
package com.chaos.module_coolcash.outlet.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.outlet.model.OutletBean
import com.chaos.net_utils.net.BaseResponse

class OutletMapViewModel(application: Application) : BaseViewModel(application) {
    var getOutletListLiveData: SingleLiveEvent<BaseResponse<MutableList<OutletBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse<MutableList<OutletBean>>("", "", null))
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    /**
     * Passes lat, lng and distance on unchanged as strings; postValue lets either callback run on
     * any thread.
     */
    fun getCoolCashOutletList(lat:String,lng:String,distance:String){
        val observable =
            CoolCashDataLoader.getInstance().getOutletList(lat,lng,distance)
        // The subscription is disposed in onCleared, so a late response does not post after the
        // screen is gone.
        observable.subscribe({
            getOutletListLiveData?.postValue(it)
        }, {
            // The throwable's message is nullable, so observers can receive null here.
            errorLiveData?.postValue(it.message)
        }).accept()
    }
}
