/*
 * Error callback for the bulletin request; it does nothing with the throwable.
 */
package com.chaos.module_common_business.cash

object PayBulletinError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
