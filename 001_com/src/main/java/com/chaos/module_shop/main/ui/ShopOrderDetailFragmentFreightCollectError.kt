/*
 * Freight request error callback: toasts the exception message, showing the text "null" when the
 * message is null.
 */
package com.chaos.module_shop.main.ui

import com.chaos.lib_common.utils.ToastUtil

internal object ShopOrderDetailFragmentFreightCollectError : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    ToastUtil.showToast(it.message.toString())
  }
}
