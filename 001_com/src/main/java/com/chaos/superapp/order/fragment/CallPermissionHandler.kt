/*
 * Handles the result of a CALL_PHONE permission request by filtering the order's phone number and
 * dialling it from the fragment; a denied result does nothing.
 */
package com.chaos.superapp.order.fragment

import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_common_business.view.OrderPhoneBean
import com.tbruyelle.rxpermissions2.Permission

/**
 * 拨打电话权限请求结果的回调，授权后直接拨打
 */
internal class CallPermissionHandler(
    private val phoneBean: OrderPhoneBean,
    private val fragment: OrderDetailFragment
) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        if (permission.granted) {
            // 过滤待拨打的号码
            val phoneNum: String = PhoneUtils.callNumFilter(phoneBean.phone)
            // ACTION_CALL dials without opening the dialer, so it only runs inside the granted
            // branch.
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
            fragment.startActivity(callIntent)
        }
    }
}
