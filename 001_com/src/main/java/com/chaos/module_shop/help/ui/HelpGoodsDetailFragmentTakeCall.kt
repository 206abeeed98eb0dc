/*
 * A permission-result callback that, when the permission is granted, starts an ACTION_CALL intent
 * for "tel:" plus the stored number through the fragment. A denied permission does nothing.
 */
package com.chaos.module_shop.help.ui

import android.content.Intent
import android.net.Uri

import com.tbruyelle.rxpermissions2.Permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HelpGoodsDetailFragmentTakeCall(
  private val phone: String,
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment
) : Lambda<Unit>(1),
    Function1<Permission, Unit> {
  override fun invoke(permission: Permission) {
    if (permission.granted) {
      //用intent启动拨打电话
      val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
      // ACTION_CALL dials directly rather than opening the dialer, which is why the permission is
      // checked first.
      helpGoodsDetailFragment.startActivity(intent)
    }
  }
}
