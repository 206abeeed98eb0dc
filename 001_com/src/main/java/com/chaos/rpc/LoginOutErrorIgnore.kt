/*
 * Throwable handler with an empty body, so errors passed to it are discarded.
 */
package com.chaos.rpc

object LoginOutErrorIgnore :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
