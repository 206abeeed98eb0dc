/*
 * Refresh view model for HomeMultiBean items that keeps its constructor Application in a mutable
 * property and shares one application reference through its companion.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.superapp.home.model.HomeMultiBean

class CMSViewModel(mApplication: Application) : BaseRefreshViewModel<HomeMultiBean>(
    mApplication
) {
    var mApplication: Application

    init {
        this.mApplication = mApplication
    }
    companion object {
        /**
         * Set once, when the companion is first accessed, and shared by every instance.
         */
        var mContext: BaseApplication = BaseApplication.getApplication()
    }

}
