/*
 * Runs with the phone-call permission result for a PhoneCallEvent. When the permission is granted,
 * it filters the event's number and starts a direct ACTION_CALL with a tel: URI; a denial does
 * nothing.
 */
package com.chaos.module_supper.web

import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_supper.events.PhoneCallEvent
import com.tbruyelle.rxpermissions2.Permission

internal class ShopWebActivityOnEventPhoneCall(private val event: PhoneCallEvent?, private val activity: ShopWebActivity) : Function1<Permission?,Unit> {
    override fun invoke(permission: Permission?) {
        if (permission!!.granted) {
            // 用户已经同意该权限
            val phoneNum = PhoneUtils.callNumFilter(event!!.phone)
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
            activity.startActivity(intent)
        }
    }
}
