/*
 * Stateless error callback that swallows every throwable passed to it.
 */
package com.chaos.superapp.home.fragment.address

object AddNewAddressErrorIgnoreHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        //do nothing
    }
}
