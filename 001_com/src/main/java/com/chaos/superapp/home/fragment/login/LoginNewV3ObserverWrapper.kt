/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each change to that function.
 * Equality and hashCode depend only on the wrapped function. A new wrapper around the same
 * function therefore matches an earlier one when observers are compared.
 */
package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LoginNewV3ObserverWrapper(
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can be equal to this one, not only this
            // class.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
