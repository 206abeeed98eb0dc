/*
 * Throwable handler with an empty body, so errors passed to it are not reported.
 */
package com.chaos.rpc

object TestImFriendDataError : Function1<Throwable, Unit>{
    override fun invoke(throwable: Throwable) {

    }

}
