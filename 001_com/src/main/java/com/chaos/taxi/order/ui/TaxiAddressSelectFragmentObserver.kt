/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hashCode go by the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
package com.chaos.taxi.order.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TaxiAddressSelectFragmentObserver(private val function: (Any?) -> Unit) : FunctionAdapter, Observer<Any?> {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter, and must hold an equal
        // delegate.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
