/*
 * Adapts a Kotlin function into a LiveData Observer, passing each value through unchanged.
 */
package com.chaos.taxi.ride.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TaxiRideDetailObserver<T>(val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes only the wrapped function, matching equals, so equal adapters also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
