package com.chaos.rpc

/**
 * Error handler that ignores the throwable, so a failed request is dropped silently.
 */
object TestEd2 :Function1<Throwable,Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
