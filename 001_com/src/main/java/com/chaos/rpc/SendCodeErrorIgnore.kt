/*
 * Throwable handler with an empty body that ignores any error passed in.
 */
package com.chaos.rpc

object SendCodeErrorIgnore :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
