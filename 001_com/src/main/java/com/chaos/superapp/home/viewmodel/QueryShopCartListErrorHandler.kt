/*
 * Prints the failure's stack trace, with no retry and no reaction the user can see.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryShopCartListErrorHandler : (Throwable) -> Unit {


    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
