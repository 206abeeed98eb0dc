/*
 * Permission callback: a granted permission opens the dialer with newPhone filled in. A denied one
 * is ignored.
 */
package com.chaos.module_shop.main.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

class GoodsSpecialTopicSubStyle2FragmentTakeCallListener(
  private val newPhone: String,
  private val fragment: GoodsSpecialTopicSubStyle2Fragment
) : (Permission) -> Unit {
  override fun invoke(it: Permission) {
    if (it.granted) {
      // ACTION_DIAL shows the number in the dialer without calling it.
      val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$newPhone"))
      fragment.startActivity(intent)
    }
  }
}
