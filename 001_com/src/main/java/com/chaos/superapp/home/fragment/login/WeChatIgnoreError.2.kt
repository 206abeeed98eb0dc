package com.chaos.superapp.home.fragment.login

/**
 * Error consumer that swallows every throwable without any reaction.
 */
object WeChatIgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
