/*
 * Holds the state for the main screen's bottom tabs. The companion object keeps values shared by
 * every instance: a cover event, a system config event and a refresh interval. It also builds a
 * fixed local list of three tabs. Each instance fetches the remote navigator list and posts either
 * the response or the error message to live data that observers read.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.model.SystemConfigBean
import com.chaos.superapp.zcommon.net.DataLoader

class MainActivityViewModel(application: Application) : BaseViewModel(application) {

    private var mainLoader: DataLoader = DataLoader.getInstance()

    companion object {
        // Lives in the companion object, so every instance and caller reads and posts the same
        // object, which starts from the value 0.
        var coverEvent = LiveDataUtil.getLiveData(0)

        var systemConfigs: SingleLiveEvent<SystemConfigBean> = SingleLiveEvent<SystemConfigBean>()

        // Computed as 15 * 60 = 900. It is a shared var, so changing it affects every reader.
        var refreshInterval: Long = 15 * 60L

        // Builds tabs from parallel arrays: index i of each array describes tab i. Adding a tab
        // means extending all five arrays and both counts of 3, or an index will go out of bounds.
        fun generateNavigator(): List<NavigatorBean> {
            val id =
                arrayOf(
                    R.string.home,
                    R.string.cart,
                    R.string.message_title
                )
            val iconDefault = intArrayOf(
                R.mipmap.main_tab_home_normal,
                R.mipmap.cart_tab,
                R.mipmap.main_tab_user_normal
            )
            val iconSelected = intArrayOf(
                R.mipmap.main_tab_home_press,
                R.mipmap.cart_tab_selectted,
                R.mipmap.main_tab_user_press
            )
            val iconTextState = arrayOf("0", "0", "0")
            val appUrl = arrayOf("/home/main", "/home/cart", "/user/main")
            return ArrayList<NavigatorBean>(3)
                .apply {
                    repeat(3) {
                        val navigatorBean = NavigatorBean()
                        navigatorBean.localIconSelect = iconSelected[it]
                        navigatorBean.localIconDefault = iconDefault[it]
                        navigatorBean.localTxtId = id[it]
                        navigatorBean.iconTextState = iconTextState[it]
                        navigatorBean.androidPage = appUrl[it]
                        add(navigatorBean)
                    }
                }

        }
    }

    /**
     * Created from a response with two empty strings and null data, so it holds a value before any
     * fetch finishes.
     */
    var navigatorData: SingleLiveEvent<BaseResponse<BaseListData<NavigatorBean>>> =
        LiveDataUtil.getLiveData<BaseResponse<BaseListData<NavigatorBean>>>(BaseResponse("", "", null))

    fun getNavigators() {
        val observable = CommonApiLoader.getNavigator("YumNow")
        // The success path posts the whole response. The failure path posts only the error
        // message, which may be null. postValue lets the callbacks run off the main thread.
        observable.subscribe({ navigatorData?.postValue(it) }
        ) { e ->
            getRpcErrorInfo?.postValue(
                e.message
            )
        }
    }
}
