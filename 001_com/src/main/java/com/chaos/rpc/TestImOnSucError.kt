package com.chaos.rpc

/**
 * Error handler with an empty body, paired with TestImOnSuc.
 */
object TestImOnSucError :Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }

}
