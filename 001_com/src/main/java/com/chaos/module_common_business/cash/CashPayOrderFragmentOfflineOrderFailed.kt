/*
 * Failure callback for offline order creation; it only clears the fragment's loading state and
 * ignores the error.
 */
package com.chaos.module_common_business.cash

class CashPayOrderFragmentOfflineOrderFailed(val outer: CashPayOrderFragment): (Throwable) -> kotlin.Unit {
    override fun invoke(p1: Throwable) {
        outer.clearStatus()
    }

}
