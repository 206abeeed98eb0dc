/*
 * Success handler for the screen-ad request. It passes the ad list to
 * MainActivity.cacheAdvertising only when the list is non-null and non-empty; otherwise it does
 * nothing.
 */
package com.chaos.module_supper.main.ui

import com.chaos.lib_common.bean.AdverBean
import com.chaos.net_utils.net.BaseResponse

internal class CityCodeAdvertisingResponseLambda(private val activity: MainActivity) :
    Function1<BaseResponse<MutableList<AdverBean>>?, Unit> {
    override fun invoke(t: BaseResponse<MutableList<AdverBean>>?) {
        if (t?.data != null && !t.data?.isEmpty()!!) {
            activity.cacheAdvertising(t.data as List<AdverBean>)
        }
    }
}
