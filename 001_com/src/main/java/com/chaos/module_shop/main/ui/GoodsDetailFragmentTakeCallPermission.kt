/*
 * Opens the dialer with the given number once the permission result is granted; a denied result
 * does nothing. ACTION_DIAL only fills in the number, and the user still places the call.
 */
package com.chaos.module_shop.main.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

class GoodsDetailFragmentTakeCallPermission(private val newPhone: String, private val fragment: GoodsDetailFragment) : Function1<Permission, Unit> {
    override fun invoke(it: Permission) {
        if (!it.granted) {
            return
        }
        val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$newPhone"))
        fragment.startActivity(intent)
    }
}
