/*
 * After a successful phone check, clears the fragment's status and routes to /home/register_new
 * with a fixed fragment parameter and the number that was checked.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse

class AddNewAddressCheckPhoneSuccessHandler(
    private val fragment: AddNewAddressFragment,
    private val requestPhoneNum: String
) : (BaseResponse<String>) -> Unit {
    override fun invoke(response: BaseResponse<String>) {
        // The response body is never read; only the number captured at construction is passed on.
        fragment.clearStatus()
        RouterUtil.navigateTo( ARouter.getInstance().build("/home/register_new")
            .withString("fragment_param", "ADDRESSS_PHONE_SMS")
            .withString("phone_param", requestPhoneNum))
    }
}
