/*
 * Queries the balance through CommonApiLoader and posts the response, a not-available flag or an
 * error message.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

class SpMineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds a response with empty strings and null data until queryBalance posts one.
     */
    var queryBalanceData: SingleLiveEvent<BaseResponse<BalanceBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var balanceNotAvailable: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)

    fun queryBalance() {
        CommonApiLoader.queryBalance()
            .subscribe({
                queryBalanceData?.postValue(it)
            }, {
                // A CustException with code U1022 sets balanceNotAvailable to true, the opposite
                // sense of balanceAvailable in PswManagerViewModel. Any other failure posts its
                // message to getRpcErrorInfo.
                if (it is CustException && it.code == "U1022") {
                    balanceNotAvailable?.postValue(true)
                }else {
                    getRpcErrorInfo?.postValue(it.message)
                }
            })
    }
}
