/*
 * Places a phone call to the held number only when the permission result it is given is granted; a
 * denied result does nothing.
 */
package com.chaos.module_shop.more.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

internal class CallPermissionAction(private val phone: String, private val fragment: ApplyDistributionFragment) : Function1<Permission, Unit> {
    override fun invoke(p: Permission) {
        if (p.granted) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
            fragment.startActivity(intent)
        }
    }
}
