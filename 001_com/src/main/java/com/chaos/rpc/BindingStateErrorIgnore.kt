/*
 * A Throwable handler that ignores its argument and returns Unit without logging.
 */
package com.chaos.rpc

object BindingStateErrorIgnore :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
