/*
 * Location error callback that drops the throwable, leaving the detail page unchanged.
 */
package com.chaos.module_shop.main.ui

internal object GoodsDetailFragmentGetLocationError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
