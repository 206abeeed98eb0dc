/*
 * Handles the city-search response on the main lookup path. A non-empty result sets the fragment's
 * city code, falling back to a fixed default when none can be parsed, and an empty or null result
 * always uses the default. The code is copied to GlobalVarUtils.quaneraCityCode before the CMS
 * view is refreshed with true as the first argument.
 */
package com.chaos.module_common_business.view

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.module_common_business.util.LogUtils
import com.chaos.net_utils.net.BaseResponse

internal class BaseCMSFragmentCityCodeResponseHandler(private val owner: BaseCMSFragment<*,*>)
    : (BaseResponse<MutableList<SearchCityBean>>) -> Unit {

    override fun invoke(it: BaseResponse<MutableList<SearchCityBean>>) {
        if(!it.data.isNullOrEmpty()) {
            owner.mCityCode = it.data.getCityCode()
            if(owner.mCityCode.isEmpty()) {
                owner.mCityCode = "855120000"
                LogUtils.d(owner.mLogTag, "getPopDate-获取城市编码解析不到--默认使用金边地区码${owner.mCityCode}---重新拉取CMS数据-当前页面${owner.mCurPageName}")
            } else {
                LogUtils.d(owner.mLogTag, "getPopDate-获取城市编码${owner.mCityCode}成功-重新拉取CMS数据-当前页面${owner.mCurPageName}")
            }
            GlobalVarUtils.quaneraCityCode = owner.mCityCode

            owner.refreshCMSViewData(true, tagDesc = "getPopDate----getCityFromLocation----getCommonConfirmDialog----fuzzyQueryCitylist----if")
        } else {
            // Unlike the fallback handler, this path has no flag check and refreshes even if the
            // code was already the default.
            owner.mCityCode = "855120000"
            LogUtils.d(owner.mLogTag, "getPopDate-获取城市编码失败--默认使用金边地区码${owner.mCityCode}---重新拉取CMS数据-当前页面${owner.mCurPageName}")
            GlobalVarUtils.quaneraCityCode = owner.mCityCode

            owner.refreshCMSViewData(true, tagDesc = "getPopDate----getCityFromLocation----getCommonConfirmDialog----fuzzyQueryCitylist----else")
        }
    }
}
