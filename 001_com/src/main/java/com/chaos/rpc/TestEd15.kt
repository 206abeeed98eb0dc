package com.chaos.rpc

/**
 * Error handler with an empty body, so a failed send goes unnoticed.
 */
object TestEd15 :Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
