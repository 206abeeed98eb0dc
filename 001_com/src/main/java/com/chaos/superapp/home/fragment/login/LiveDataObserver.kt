/*
 * Adapts a Kotlin function into a LiveData Observer by forwarding each onChanged value to it.
 * Equality and hashing follow the wrapped function.
 */
package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function compare equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    /**
     * Hashes the delegate so that equal observers also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
