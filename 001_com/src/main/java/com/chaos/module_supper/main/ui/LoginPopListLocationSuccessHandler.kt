/*
 * Shows the popup advertisements from the response through PopupUtils, keyed by the activity's
 * simple class name, and then calls onPageCollectCoupon.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.net_utils.net.BaseResponse

internal class LoginPopListLocationSuccessHandler(private val activity: MainActivity) : (BaseResponse<MutableList<PopAdvertisementBean>>) -> Unit {
    override fun invoke(response: BaseResponse<MutableList<PopAdvertisementBean>>) {
        PopupUtils.showPopUp(activity, response.data, activity::class.java.simpleName)
        // This runs after the popups are handed to PopupUtils and is the same step the error
        // handlers call.
        activity.onPageCollectCoupon(activity)
    }
}
