/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it, so a
 * lambda can be registered wherever an Observer is expected.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate, so two
     * adapters around the same function compare equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
