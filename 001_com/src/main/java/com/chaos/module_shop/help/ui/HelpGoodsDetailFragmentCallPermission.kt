/*
 * A permission-result callback that passes the stored phone number to the fragment's takeCall, but
 * only when the permission was granted. A denied permission does nothing.
 */
package com.chaos.module_shop.help.ui

import com.tbruyelle.rxpermissions2.Permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HelpGoodsDetailFragmentCallPermission(
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment,
  private val phoneNum: String
) :
    Lambda<Unit>(1),
    Function1<Permission, Unit> {
  override fun invoke(permission: Permission) {
    if (permission.granted) {
      helpGoodsDetailFragment.takeCall(phoneNum)
    }
  }
}
