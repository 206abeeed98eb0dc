/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each changed value, null included,
 * straight to that lambda.
 */
package com.chaos.superapp.home.fragment.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, in line with equals, so two wrappers of one lambda give the
     * same hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
