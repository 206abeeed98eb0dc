/*
 * Wraps a plain function as a LiveData Observer and passes each value to it. Equality and hash
 * code come from the wrapped function, so two wrappers around one function are equal.
 */
package com.chaos.superapp.home.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeDeliveryObserverWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t);
    }

    override fun equals(other: Any?): Boolean {
        // The other object must also expose a function delegate; only then are the two delegates
        // compared.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode();
    }
}
