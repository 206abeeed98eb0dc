/*
 * Handles an RxPermissions result: when the permission is granted, the fragment starts a direct
 * phone call to the stored number; a denial does nothing.
 */
package com.chaos.module_shop.order.ui

import android.content.Intent
import android.net.Uri
import com.tbruyelle.rxpermissions2.Permission

class CallPermissionHandler(
    private val phone: String,
    private val fragment: OrderSubmitFragment
) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        if (permission.granted) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
            fragment.startActivity(intent)
        }
    }
}
