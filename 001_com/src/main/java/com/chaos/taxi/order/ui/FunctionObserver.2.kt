package com.chaos.taxi.order.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers of the same function
     * compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
