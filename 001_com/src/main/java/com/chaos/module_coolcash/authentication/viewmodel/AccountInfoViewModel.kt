/*
 * Fetches the user's detail data and submits real-name verification through CoolCashDataLoader,
 * exposing each result as a one-shot LiveData event for a screen to observe. Each public method
 * subscribes to a loader observable and posts the success value to its own event holder. Every
 * failure from either method goes to the single errorLiveData as the throwable's message.
 */
package com.chaos.module_coolcash.authentication.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.net_utils.net.BaseResponse

class AccountInfoViewModel(application: Application) : BaseViewModel(application) {

    var realNameLiveData: SingleLiveEvent<BaseResponse<RealNameSubmitResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<RealNameSubmitResponse>("", "", null))
    var userDetailInfoLiveData: SingleLiveEvent<BaseResponse<UserDetailInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UserDetailInfoResponse>("", "", null))
    /**
     * Typed String? because it receives Throwable.message, which may be null.
     */
    var errorLiveData: SingleLiveEvent<String?>? =
        LiveDataUtil.getLiveData("net error")

    /**
     * Both branches post to the same event, so an observer cannot tell which endpoint answered;
     * the flag only picks getUserInfoForApply (true) over getUserInfoV2 (false, the default).
     */
    fun getUserInfo(isApply: Boolean = false){
        if (isApply) {
            val userObservable = CoolCashDataLoader.instance.getUserInfoForApply()
            userObservable.subscribe({
                userDetailInfoLiveData?.postValue(it)
            },{throwable->
                errorLiveData?.postValue(throwable.message)
            })
        } else {
            val userObservable = CoolCashDataLoader.instance.getUserInfoV2()
            userObservable.subscribe({
                userDetailInfoLiveData?.postValue(it)
            },{throwable->
                errorLiveData?.postValue(throwable.message)
            })
        }
    }

    fun submitRealNameInfo(aUserInfo: AuthenticationUserInfoBean) {
        val realNameObservable = CoolCashDataLoader.instance.submitRealNameInfo(aUserInfo)
        realNameObservable.subscribe({
            realNameLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        })

    }
}
