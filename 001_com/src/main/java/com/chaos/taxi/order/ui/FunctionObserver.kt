package com.chaos.taxi.order.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<Any>(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any?) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    // observers wrapping the same function are equal, so removeObserver finds them
    override fun equals(other: kotlin.Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Must agree with equals, hence the delegate's hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
