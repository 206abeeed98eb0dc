/*
 * Keeps a MineInfoBean event and a UserInfoBean in the companion object, so every instance of this
 * view model sees the same values.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.rpc.bean.MessageBean
import com.chaos.rpc.bean.UserInfoBean

class MineInfoViewModel(application: Application) : BaseRefreshViewModel<MessageBean>(application) {
    //静态数据
    companion object{
        private var mineInfo: SingleLiveEvent<MineInfoBean>? = null
        var mViewModelUserInfoBean: UserInfoBean? = null
    }


    /**
     * Passes the current event to createLiveData and keeps the result, so later calls share it.
     */
    fun getMineInfo(): SingleLiveEvent<MineInfoBean>? {
        mineInfo = createLiveData(mineInfo)
        return mineInfo
    }

}
