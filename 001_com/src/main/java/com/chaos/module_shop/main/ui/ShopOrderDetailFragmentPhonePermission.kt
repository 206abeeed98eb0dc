package com.chaos.module_shop.main.ui

import android.content.Intent
import android.net.Uri

import com.chaos.lib_common.utils.PhoneUtils
import com.tbruyelle.rxpermissions2.Permission

internal class ShopOrderDetailFragmentPhonePermission(
  private val phone: String,
  private val fragment: ShopOrderDetailFragment
) : Function1<Permission, Unit> {
  override fun invoke(permission: Permission) {
    // The number goes through PhoneUtils.callNumFilter before it becomes a tel: URI; ACTION_DIAL
    // opens the dialer without placing the call and needs no grant, so it opens whatever the
    // CALL_PHONE answer.
    val intent = Intent(
        Intent.ACTION_DIAL,
        Uri.parse("tel:" + PhoneUtils.callNumFilter(phone)))
    fragment.startActivity(intent)
  }
}
