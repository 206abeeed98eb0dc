/*
 * Cart count update error callback that ignores the throwable.
 */
package com.chaos.module_shop.main.ui

internal object GoodsDetailFragmentUpdateCartNumError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
