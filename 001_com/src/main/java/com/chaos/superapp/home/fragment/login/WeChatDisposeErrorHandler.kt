/*
 * Error callback that accepts any Throwable and takes no action on it.
 */
package com.chaos.superapp.home.fragment.login

class WeChatDisposeErrorHandler: (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
    }
}
