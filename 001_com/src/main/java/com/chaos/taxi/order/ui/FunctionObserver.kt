/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it. Equality and hash
 * follow the wrapped function, so wrappers of one lambda are interchangeable.
 */
package com.chaos.taxi.order.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    // observers wrapping the same function are equal, so removeObserver finds them
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
