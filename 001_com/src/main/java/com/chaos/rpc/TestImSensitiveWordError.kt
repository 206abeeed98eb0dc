/*
 * Throwable handler with an empty body that discards whatever error it receives.
 */
package com.chaos.rpc

object TestImSensitiveWordError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {

    }

}
