/*
 * Caches the whole response, not only its data, as JSON in BusinessGlobal.popWindowList. It then
 * has the activity check its start popup and collect coupons.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse

internal class PopListLocationFailHandler(private val activity: MainActivity) : (BaseResponse<MutableList<PopAdvertisementBean>>) -> Unit {
    override fun invoke(response: BaseResponse<MutableList<PopAdvertisementBean>>) {
        BusinessGlobal.popWindowList = GsonUtils.toJson(response)
        // The cache is written first, so it is already set when this check runs.
        activity.checkShowAppStartPopUp()
        activity.onPageCollectCoupon(activity)
    }
}
