/*
 * Shows the pop-up ads from the response through PopupUtils, tagged with the activity's simple
 * class name, and then calls onPageCollectCoupon on the same activity.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.net_utils.net.BaseResponse

internal class LoginPopListResponseLambda(private val activity: MainActivity) :
    Function1<BaseResponse<List<PopAdvertisementBean>>, Unit> {
    override fun invoke(it: BaseResponse<List<PopAdvertisementBean>>) {
        PopupUtils.showPopUp(activity, it.data, activity.javaClass.simpleName)
        // The coupon step runs after every response, whatever the pop-up list holds.
        activity.onPageCollectCoupon(activity)
    }
}
