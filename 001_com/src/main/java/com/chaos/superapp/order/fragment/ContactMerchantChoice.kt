/*
 * Acts on a numbered choice for contacting a merchant. Only choice 2 does anything: it requests
 * CALL_PHONE and, when that is granted, starts a direct ACTION_CALL to the stored phone number,
 * while every other value is ignored.
 */
package com.chaos.superapp.order.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class ContactMerchantChoice(
    private val outer: OrderDetailBusinessListener,
    private val fragment: OrderDetailFragment,
    private val phone: String?
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // 2: place a regular phone call
        if (p1 == 2) {
            val rxPermissions = RxPermissions(fragment)
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // phone is nullable and goes to callNumFilter as it is; the tel: URI is
                        // built from whatever that call returns.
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
}
