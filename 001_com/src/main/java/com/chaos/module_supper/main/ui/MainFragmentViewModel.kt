/*
 * Supplies the main screen's bottom tabs. getNavigators fetches the "SuperApp" navigator list and
 * posts it to navigatorData, or posts the failure message to the inherited getRpcErrorInfo.
 * generateNavigator instead builds a fixed five-tab list from local resources, with no network
 * call.
 */
package com.chaos.module_supper.main.ui

import android.app.Application
import android.util.Log

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_supper.R
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

class MainFragmentViewModel(application: Application): BaseViewModel(application) {

    /**
     * Starts out holding a response made of two empty strings and null data, so it has a value
     * before the first request completes.
     */
    var navigatorData: SingleLiveEvent<BaseResponse<BaseListData<NavigatorBean>>>? = LiveDataUtil.getLiveData(
        BaseResponse<BaseListData<NavigatorBean>>("","", null)
    )

    fun getNavigators() {
        CommonApiLoader.getNavigator("SuperApp")
            .subscribe({
                navigatorData?.apply { postValue(it) }
            },{
                // On failure only the error message is posted, and navigatorData keeps its last
                // value.
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    companion object{
        fun generateNavigator(): List<NavigatorBean>{
            val newMessageCenterSwitch = FirebaseHelper.getInstance().getValue("new_message_center_switch")?.asString()?:"off"
            Log.d("newMessageCenterSwitch","newMessageCenterSwitch----${newMessageCenterSwitch}")
            val txtIds = arrayOf(R.string.main_tab_home, R.string.main_tab_order, R.string.main_tab_discover, R.string.main_tab_message, R.string.main_tab_mine)
            val iconDefaults = intArrayOf(R.mipmap.sp_home_off, R.mipmap.sp_order_off, R.mipmap.sp_discover_off, R.mipmap.tab_message_select, R.mipmap.sp_mine_off)
            val iconSelects = intArrayOf(R.mipmap.sp_home_on, R.mipmap.sp_order_on, R.mipmap.sp_discover_on, R.mipmap.tab_message_selected, R.mipmap.sp_mine_on)
            val androidPages = arrayOf("/sp/home_new", "/sp/order", "/sp/discover", "/supper/message_type_list", "/sp/mine")
            val result = mutableListOf<NavigatorBean>()
            // The four arrays are parallel, and index 3 pairs the message string with the message
            // tab icons and the "/supper/message_type_list" route. Each array needs at least five
            // entries for the range 0..4.
            for (index in 0..4){
                val bean = NavigatorBean()
                bean.localTxtId = txtIds[index]
                bean.localIconDefault = iconDefaults[index]
                bean.localIconSelect = iconSelects[index]
                bean.androidPage = androidPages[index]
                result.add(bean)
            }

            return result
        }
    }

}
