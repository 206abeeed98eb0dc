/*
 * Keeps a single order red-point LiveData in the companion object, shared by every instance and
 * any caller of OrderViewModel.redPoint.
 */
package com.chaos.module_supper.order.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_supper.events.OrderRedPoint

class OrderViewModel(application : Application) : BaseViewModel(application) {

    companion object {
        var redPoint = LiveDataUtil.getLiveData(OrderRedPoint())
    }
}
