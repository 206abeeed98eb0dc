/*
 * Saves the entire response as JSON in BusinessGlobal.popWindowList. It then asks the activity to
 * check its start popup and to run onPageCollectCoupon.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse

internal class PopListLocationSuccessHandler(private val activity: MainActivity) : (BaseResponse<MutableList<PopAdvertisementBean>>) -> Unit {
    override fun invoke(response: BaseResponse<MutableList<PopAdvertisementBean>>) {
        BusinessGlobal.popWindowList = GsonUtils.toJson(response)
        // Runs only after the cache write above, so the stored list is already in place.
        activity.checkShowAppStartPopUp()
        activity.onPageCollectCoupon(activity)
    }
}
