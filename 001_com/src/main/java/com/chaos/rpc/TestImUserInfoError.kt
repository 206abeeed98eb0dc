package com.chaos.rpc

/**
 * Error handler with an empty body, paired with TestImUserInfo.
 */
object TestImUserInfoError :Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }

}
