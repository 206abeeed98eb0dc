/*
 * An error consumer that discards every Throwable it receives and does nothing.
 */
package com.chaos.module_supper.web

internal object ShopWebActivityAwlBalanceErrorIgnore : Function1<Throwable?,Unit> {
    override fun invoke(it: Throwable?) {}
}
