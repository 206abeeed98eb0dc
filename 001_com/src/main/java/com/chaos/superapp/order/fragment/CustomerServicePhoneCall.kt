/*
 * Handles a phone-number tap for customer service. It requests CALL_PHONE through RxPermissions
 * bound to the order detail fragment and, once that is granted, starts an ACTION_CALL intent for
 * the filtered number from that fragment.
 */
package com.chaos.superapp.order.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_common_business.view.IPhoneClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

class CustomerServicePhoneCall(private val fragment: OrderDetailFragment) :
    IPhoneClickListener {
    override fun onPhoneCall(phone: String) {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEach(
            Manifest.permission.CALL_PHONE
        ).subscribe { permission ->
            if (permission.granted) {
                // This is reached only for a granted permission; a denial places no call.
                val num = PhoneUtils.callNumFilter(phone)
                val intent = Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:$num")
                )
                fragment.startActivity(intent)
            }
        }
    }
}
