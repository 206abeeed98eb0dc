/*
 * Handles a phone-number tap from an IPhoneClickListener. It asks for the CALL_PHONE permission
 * through RxPermissions on the order detail fragment and, once that is granted, starts a direct
 * call to the filtered number from that fragment.
 */
package com.chaos.superapp.order.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_common_business.view.IPhoneClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

class ContactChannelPhoneCall(private val fragment: OrderDetailFragment) :
    IPhoneClickListener {
    override fun onPhoneCall(phone: String) {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
            .subscribe { permission ->
                if (permission.granted) {
                    // A denied permission skips this block, so no call is placed and nothing else
                    // happens.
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
