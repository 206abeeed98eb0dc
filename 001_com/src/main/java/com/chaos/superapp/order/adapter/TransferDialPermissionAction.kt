/*
 * Handles a permission result by opening the dialer prefilled with the transfer point's phone
 * number; a denied permission does nothing.
 */
package com.chaos.superapp.order.adapter

import android.content.Intent
import android.net.Uri
import com.chaos.module_common_business.model.TransferPointBean
import com.tbruyelle.rxpermissions2.Permission

internal class TransferDialPermissionAction(
    val transferPoint: TransferPointBean,
    val adapter: OrderDetailAdapter
) :
    Function1<Permission, Unit> {
    override fun invoke(p1: Permission) {
        if (p1.granted) {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${transferPoint.transferTelephone}"))
            // The adapter's context starts the activity, and a non-Activity context needs the
            // new-task flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            adapter.mContext.startActivity(intent)
        }
    }
}
