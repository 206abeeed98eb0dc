/*
 * Throwable handler that ignores its argument and returns without side effects.
 */
package com.chaos.rpc

object TestImSaveMessageError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {

    }

}
