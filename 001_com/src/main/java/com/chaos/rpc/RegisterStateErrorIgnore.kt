/*
 * Throwable handler that drops every error it is given without logging.
 */
package com.chaos.rpc

object RegisterStateErrorIgnore : Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
