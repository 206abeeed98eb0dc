/*
 * Throwable handler that takes no action, so failures that reach it go unreported.
 */
package com.chaos.rpc

object SetPswErrorIgnore :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
