/*
 * Opens the dialer for a store phone number only when CALL_PHONE was granted, then records a
 * store_tel event with the order number.
 */
package com.chaos.module_shop.main.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

internal class ShopOrderDetailFragmentTakeCallPermission(
  private val phone: String,
  private val fragment: ShopOrderDetailFragment
) : Function1<Permission, Unit> {
  override fun invoke(permission: Permission) {
    // A denied request does nothing: no dialer and no event.
    if (permission.granted) {
      val intent = Intent(
          Intent.ACTION_DIAL,
          Uri.parse("tel:" + phone))
      fragment.startActivity(intent)
      fragment.mixpanel("store_tel", "order", hashMapOf("orderId" to fragment.orderNo))
    }
  }
}
