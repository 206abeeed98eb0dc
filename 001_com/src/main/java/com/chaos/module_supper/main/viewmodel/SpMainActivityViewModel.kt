/*
 * Holds the main screen's view model, whose companion keeps one logout event stream built by
 * LiveDataUtil.getLiveData from a system-logout event with an empty string.
 */
package com.chaos.module_supper.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.TYPE

class SpMainActivityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * As a companion member, the event is shared by every instance and reachable without one;
     * being a var, it can be replaced outright.
     */
    companion object {
        //登出事件
        var loginOutEventData: SingleLiveEvent<LoginOutEvent> =
            LiveDataUtil.getLiveData(LoginOutEvent(TYPE.SYSTEM_LOGINOUT, ""))
    }
}
