/*
 * On failure, clears the fragment's status first, then lets handlerThrowable process the error.
 */
package com.chaos.superapp.home.fragment.login

class SetPswNewFragmentResetError(
    private val fragment: SetPswNewFragment
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        fragment.handlerThrowable(it)
    }

}
