/*
 * Resets the fragment's status when the request fails and passes the error to handlerThrowable.
 */
package com.chaos.superapp.home.fragment.login

class SetPswNewFragmentThirdAccountBindError(
    private val fragment: SetPswNewFragment
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        fragment.handlerThrowable(it)
    }

}
