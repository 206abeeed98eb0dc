/*
 * Checks whether a payment password exists and whether a balance query succeeds, and posts each
 * result to an event held by this instance.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.bean.LoginBean

class PswManagerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds a response built from empty strings until checkPswExit posts one from the server.
     */
    var pswExit: SingleLiveEvent<BaseResponse<LoginBean>>? = LiveDataUtil.getLiveData(
        BaseResponse("", "", LoginBean("", "", "", "", "", "", "", "", "", ""))
    )
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var balanceAvailable: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)

    /**
     * 查询是否存在支付密码
     */
    fun checkPswExit() {
        // Errors are dropped, so pswExit keeps its previous value.
        SpApiLoader.checkPswExit()
            .subscribe({
                pswExit?.postValue(it)
            }, {
                //忽略错误
            })
    }

    //判断是否存在支付密码
    fun checkPayPsw() {
        // Only whether the balance query succeeds matters here. Any success posts true, and a
        // CustException with code U1022 posts false. Any other error goes to getRpcErrorInfo and
        // leaves balanceAvailable unchanged.
        CommonApiLoader.queryBalance().subscribe({
            balanceAvailable?.postValue(true)
        }, {
            if (it is CustException && it.code == "U1022") {
                balanceAvailable?.postValue(false)
            }else{
                getRpcErrorInfo?.postValue(it.message)
            }
        })
    }
}
