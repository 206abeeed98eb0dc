/*
 * Error callback for the promotion list; every throwable is ignored.
 */
package com.chaos.module_common_business.cash

object PromotionListError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
