/*
 * Stateless singleton error handler that discards every throwable and leaves the UI and fragment
 * state unchanged.
 */
package com.chaos.superapp.home.fragment.login

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RegisterNewFragmentIgnoreRegisterCheckError : Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}
