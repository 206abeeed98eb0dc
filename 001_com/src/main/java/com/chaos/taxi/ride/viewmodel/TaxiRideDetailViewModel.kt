/*
 * Loads ride details for an order number through TaxiDataLoader and publishes the response's data
 * in rideInfo for observers.
 */
package com.chaos.taxi.ride.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

class TaxiRideDetailViewModel(application: Application) :
    BaseViewModel(application) {
    val rideInfo: MutableLiveData<TaxiRideInfoResponse> = MutableLiveData()

    /**
     * An empty orderNo sends no request and leaves rideInfo untouched; postValue accepts the
     * result from any thread.
     */
    fun getRideInfo(orderNo: String) {
        if (orderNo.isNotEmpty()) {
            val res = TaxiDataLoader.getInstance().postTaxiRideInfo(orderNo)
            res.subscribe { bean ->
                rideInfo.postValue(bean.data)
            }
        }
    }
}
