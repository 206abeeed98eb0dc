/*
 * Error handler for cart-count updates that ignores every throwable it receives.
 */
package com.chaos.module_shop.search

internal object UpdateCartNumError : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        return
    }
}
