/*
 * Throwable handler that takes no action on the error it receives.
 */
package com.chaos.rpc

object LoginErrorIgnore :Function1<Throwable,Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
