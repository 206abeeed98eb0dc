/*
 * Error handler for the city-code lookup: on any failure it refreshes the fragment's CMS view with
 * default data, prints the stack trace and calls clearStatus.
 */
package com.chaos.module_common_business.view

import com.chaos.module_common_business.util.LogUtils

internal class BaseCMSFragmentCityCodeErrorHandler(private val owner: BaseCMSFragment<*,*>)
    : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        LogUtils.d(owner.mLogTag, "getPopDate-获取编码查询失败-使用默认数据刷新CMS-当前页面${owner.mCurPageName}")

        owner.refreshCMSViewData(tagDesc = "getPopDate----getCityFromLocation----getCommonConfirmDialog----fuzzyQueryCitylist----Throwable")
        e.printStackTrace()
        owner.clearStatus()
    }
}
