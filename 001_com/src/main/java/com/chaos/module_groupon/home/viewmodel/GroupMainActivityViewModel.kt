/*
 * Supplies bottom navigation data for the group main screen. getNavigators fetches the navigator
 * list for the YumNow type and posts either the response or the error message. The companion's
 * generateNavigator builds a fixed local list of three tabs (home, order, messages) from parallel
 * resource and route arrays. The companion also holds a shared coverEvent and an application
 * reference, which are not tied to any single view model instance.
 */
package com.chaos.module_groupon.home.viewmodel

import android.app.Application

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

/**
 * Type key sent to CommonApiLoader.getNavigator to pick this module's navigator set.
 */
const val GROUP_NITIVATOR_TYPE = "YumNow"

class GroupMainActivityViewModel(application: Application) : BaseViewModel(application) {
    private var mainLoader: GroupDataLoader = GroupDataLoader.getInstance()

    /**
     * 获取navigator数据
     */
    var navigatorData: SingleLiveEvent<BaseResponse<BaseListData<NavigatorBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * 获取底部导航数据
     */
    fun getNavigators() {
        CommonApiLoader.getNavigator(GROUP_NITIVATOR_TYPE).subscribe({
            // The response is posted unchanged, whether or not its list is empty. Failures pass
            // only their message to getRpcErrorInfo.
            navigatorData?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    companion object {
        /**
         * Starts at 0. Because it sits in the companion, every instance and observer shares the
         * same event.
         */
        var coverEvent: SingleLiveEvent<Int> = LiveDataUtil.getLiveData(0)
        var mContext: BaseApplication = BaseApplication.getApplication()
        fun generateNavigator(): List<NavigatorBean> {
            val txtIds = intArrayOf(
                R.string.group_home,
                R.string.group_order,
                R.string.group_msg
            )
            val iconDefualt =
                intArrayOf(
                    R.mipmap.ic_home_group,
                    R.mipmap.ic_order_group,
                    R.mipmap.ic_msg_group
                )
            val iconSelect = intArrayOf(
                R.mipmap.ic_home_primary_group,
                R.mipmap.ic_order_primary,
                R.mipmap.ic_news_primary
            )
            // Only the first tab is marked "1"; the other two get "0".
            val iconTextState = arrayOf("1", "0", "0")
            val pages = arrayOf(
                "/group/home", "/group/order", "/home/messageSystem"
            )
            return ArrayList<NavigatorBean>(3).apply {
                // Index i of every array describes tab i, so all five arrays must match the range
                // 0..2. Adding a tab means extending each array as well as the range.
                for (index in 0..2) {
                    add(NavigatorBean().apply {
                        localIconSelect = iconSelect[index]
                        localIconDefault = iconDefualt[index]
                        localTxtId = txtIds[index]
                        this.iconTextState = iconTextState[index]
                        androidPage = pages[index]
                    })
                }
            }

        }
    }
}
