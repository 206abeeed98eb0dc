/*
 * Throwable handler whose invoke body is empty, so any error passed in is dropped.
 */
package com.chaos.rpc

object LoginAgainErrorIgnore :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
