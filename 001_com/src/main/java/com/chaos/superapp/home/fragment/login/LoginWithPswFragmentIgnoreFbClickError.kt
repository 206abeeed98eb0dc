/*
 * Takes any Throwable and discards it without doing anything.
 */
package com.chaos.superapp.home.fragment.login

internal object LoginWithPswFragmentIgnoreFbClickError :(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
    }
}
