package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer]; equal to any other adapter around the same function.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality goes by the wrapped function, so removeObserver with a fresh adapter around the
     * same function finds the registered one.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
