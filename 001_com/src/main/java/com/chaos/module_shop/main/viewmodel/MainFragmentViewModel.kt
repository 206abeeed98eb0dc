/*
 * Loads the shop's bottom navigation setup from the server and can also build a fixed local set of
 * five tabs. Server results reach observers only through navigatorDataList, which starts as null
 * and is set by getLiveDataStoreList, so observers must call that before getNavigators or the
 * response is dropped. Failures go to both navigatorError and the base class's getRpcErrorInfo.
 * generateNavigator needs no instance and turns parallel resource arrays into NavigatorBean
 * entries.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application
import android.content.Context
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.NameMap
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

class MainFragmentViewModel : BaseViewModel {
    var navigatorData: SingleLiveEvent<BaseResponse<BaseListData<NavigatorBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var navigatorDataList: SingleLiveEvent<BaseResponse<NavigatorBeanList>>? = null
    var navigatorError: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    constructor(application: Application) : super(application)

    fun getNavigators() {
        val observable = ShopDataLoader.getInstance().getNavigator()
        observable.subscribe({
            // The safe call makes this a no-op while navigatorDataList is still null.
            navigatorDataList?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
            navigatorError?.postValue(it.message)
        })
    }

    fun getLiveDataStoreList(): SingleLiveEvent<BaseResponse<NavigatorBeanList>>? {
        // Replaces the field with whatever createLiveData returns when given the current value.
        navigatorDataList = createLiveData(navigatorDataList)
        return navigatorDataList
    }

    fun hasNewApp() {
        val observable = ShopDataLoader.getInstance().hasNewApp()
        // Result and error are both ignored
        observable.subscribe({
        }, {
        })
    }

    companion object {
        /**
         * The four arrays below are read by the same index, so entry i of each describes one tab.
         * The loop runs over integers, so a shorter sibling array would throw. For example, index
         * 2 yields the cart label, the tab_cart_off and tab_cart_on icons, and page
         * "/shop/home_cart".
         */
        fun generateNavigator(context: Context?): List<NavigatorBean> {
            val integers = intArrayOf(
                R.string.main_tab_home,
                R.string.main_tab_classification,
                R.string.detail_bottom_cart,
                R.string.main_tab_order,
                R.string.main_tab_more
            )
            val iconOff = intArrayOf(
                R.mipmap.tab_home_off,
                R.mipmap.tab_cls_off,
                R.mipmap.tab_cart_off,
                R.mipmap.tab_order_off,
                R.mipmap.tab_msg_off
            )
            val iconOn = intArrayOf(
                R.mipmap.tab_home_on,
                R.mipmap.tab_cls_on,
                R.mipmap.tab_cart_on,
                R.mipmap.tab_order_on,
                R.mipmap.tab_msg_on
            )
            val pageName = arrayOf(
                "/shop/homeFrgmnt",
                "/shop/classification",
                "/shop/home_cart",
                "/shop/order",
                "/shop/more"
            )
            val navigatorList = ArrayList<NavigatorBean>(5)
            integers.forEachIndexed { index, _ ->
                val bean = NavigatorBean()
                // A null context gives an empty label, and the same text fills all three NameMap
                // slots.
                val name = context?.getString(integers[index]) ?: ""
                bean.appTabBarName = NameMap(name, name, name)
                bean.localIconDefault = iconOff[index]
                bean.localIconSelect = iconOn[index]
                bean.androidPage = pageName[index]
                navigatorList.add(bean)
            }
            return navigatorList
        }
    }
}
