/*
 * Error callback that drops every Throwable it gets, with no logging or display.
 */
package com.chaos.superapp.home.fragment.login

object IgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }

}
