/*
 * Receives a permission result and places a call to the stored number through the fragment only
 * when the permission was granted.
 */
package com.chaos.module_shop.search

import android.content.Intent
import android.net.Uri
import com.tbruyelle.rxpermissions2.Permission

internal class CallPermissionHandler(
    private val newPhone: String,
    private val fragment: StoreDeatilFragment
) : Function1<Permission, Unit> {
    override fun invoke(p1: Permission) {
        if (p1.granted) {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${newPhone}"))
            fragment.startActivity(intent)
        }
    }
}
