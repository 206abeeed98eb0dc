package com.chaos.superapp.home.fragment.login

/**
 * Only prints the error's stack trace; no other handling is done.
 */
object SetPswNewFragmentPsw2ErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}
