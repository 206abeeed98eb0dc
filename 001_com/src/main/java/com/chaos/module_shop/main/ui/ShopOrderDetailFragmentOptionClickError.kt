/*
 * Error callback for the option click request that ignores the failure.
 */
package com.chaos.module_shop.main.ui

internal object ShopOrderDetailFragmentOptionClickError : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {

  }
}
