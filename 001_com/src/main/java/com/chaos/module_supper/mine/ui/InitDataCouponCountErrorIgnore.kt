/*
 * Stateless error callback whose body is empty, so any throwable is discarded.
 */
package com.chaos.module_supper.mine.ui

object InitDataCouponCountErrorIgnore : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
