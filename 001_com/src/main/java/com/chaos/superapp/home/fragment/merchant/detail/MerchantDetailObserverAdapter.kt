/*
 * Wraps a lambda as a LiveData Observer. Equality and hash code come from the wrapped function, so
 * two adapters around the same lambda are treated as one observer by anything that compares
 * observers with equals.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveDate观察者
 */
internal class MerchantDetailObserverAdapter<T>(
    private val function: (value: T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
