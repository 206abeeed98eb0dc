/*
 * Handles the fallback city-search response by setting the fragment's city code, copying it into
 * GlobalVarUtils.quaneraCityCode and refreshing the CMS view with true as the first argument. A
 * missing or unparsable result is replaced by a fixed default code.
 */
package com.chaos.module_common_business.view

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.module_common_business.util.LogUtils
import com.chaos.net_utils.net.BaseResponse

internal class BaseCMSFragmentCityCodeFallbackHandler(private val owner: BaseCMSFragment<*,*>)
    : (BaseResponse<MutableList<SearchCityBean>>) -> Unit {

    override fun invoke(it: BaseResponse<MutableList<SearchCityBean>>) {
        if(!it.data.isNullOrEmpty()) {
            owner.mCityCode = it.data.getCityCode()
            // getCityCode can give an empty string even from a non-empty list, and the default
            // code then stands in.
            if(owner.mCityCode.isEmpty()) {
                owner.mCityCode = "855120000"
                LogUtils.d(owner.mLogTag, "getPopDate-没有城市选择器-获取城市编码解析不到--默认使用金边地区码${owner.mCityCode}---重新拉取CMS数据-当前页面${owner.mCurPageName}")
            } else {
                LogUtils.d(owner.mLogTag, "getPopDate-没有城市选择器-获取城市编码${owner.mCityCode}成功-重新拉取CMS数据-当前页面${owner.mCurPageName}")
            }
            GlobalVarUtils.quaneraCityCode = owner.mCityCode

            owner.refreshCMSViewData(true, tagDesc = "getPopDate----getCityFromLocation----fuzzyQueryCitylist----if")
        } else {
            LogUtils.d(owner.mLogTag, "getPopDate-没有城市选择器-获取城市编码失败--默认使用金边地区码:855120000，原来地区码:${owner.mCityCode}---重新拉取CMS数据-当前页面:${owner.mCurPageName}")
            // When the Firebase flag fixAlwaysRefreshCMS is true and the code already equals the
            // default, the method returns without refreshing, so repeated empty responses do not
            // reload the same data.
            if (FirebaseHelper.getInstance().getValue("fixAlwaysRefreshCMS").asBoolean()) {
                if (owner.mCityCode == "855120000") {
                    LogUtils.d(owner.mLogTag, "getPopDate-没有城市选择器-获取城市编码失败--默认使用金边地区码 == 原来地区码---不重新拉取CMS数据-当前页面:${owner.mCurPageName}")
                    return
                }
            }
            // Reached when the flag is off or the previous code was different.
            owner.mCityCode = "855120000"
            GlobalVarUtils.quaneraCityCode = owner.mCityCode

            owner.refreshCMSViewData(true, tagDesc = "getPopDate----getCityFromLocation----fuzzyQueryCitylist----else")
        }
    }
}
