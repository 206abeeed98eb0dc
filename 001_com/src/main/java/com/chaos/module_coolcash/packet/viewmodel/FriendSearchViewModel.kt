/*
 * Runs two friend lookups, one by mobile number through CommonApiLoader and one for wallet users
 * by login names through CoolCashDataLoader, and hands each successful response to observers
 * through its own SingleLiveEvent. Both requests share errorLiveData, so a failure from either
 * lands in the same stream.
 */
package com.chaos.module_coolcash.packet.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.UserSearchResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.packet.model.FriendSearchBean
import com.chaos.net_utils.net.BaseResponse

class FriendSearchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the throwable's message from either request, which may be null when the error
     * carries no message.
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var userListLiveData: SingleLiveEvent<BaseResponse<UserSearchResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UserSearchResponse>("", "", null))
    var walletUserListLiveData: SingleLiveEvent<BaseResponse<List<FriendSearchBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse<List<FriendSearchBean>>("", "", null))

    fun getUserListByMobile(
        mobile: String
    ) {
        // Each call starts its own request, and postValue lets the result arrive from whichever
        // thread the stream emits on.
        CommonApiLoader.getUserListByMobile(mobile)
            .subscribe({
                userListLiveData?.postValue(it)
            }, { error ->
                errorLiveData?.postValue(error.message)
            })
    }

    fun getWalletUser(
        loginNames: List<String>
    ) {
        CoolCashDataLoader.getInstance().getWalletUser("7000",loginNames)
            .subscribe({
                walletUserListLiveData?.postValue(it)
            }, { error ->
                errorLiveData?.postValue(error.message)
            })
    }
}
