/*
 * Permission callback: when granted, it opens the dialer with newPhone filled in. A denied
 * permission does nothing.
 */
package com.chaos.module_shop.main.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

class GoodsSpecialTopicSubFragmentTakeCallListener(
  private val newPhone: String,
  private val fragment: GoodsSpecialTopicSubFragment
) : (Permission) -> Unit {
  override fun invoke(it: Permission) {
    if (it.granted) {
      // ACTION_DIAL only fills in the number and does not place the call.
      val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$newPhone"))
      fragment.startActivity(intent)
    }
  }
}
