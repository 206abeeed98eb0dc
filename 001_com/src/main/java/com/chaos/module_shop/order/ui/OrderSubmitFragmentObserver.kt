/*
 * Adapts a one-argument function to a LiveData Observer that forwards each change to it. Equality
 * and hash code follow the wrapped function, so two wrappers of one function count as the same
 * observer.
 */
package com.chaos.module_shop.order.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class OrderSubmitFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == (other as FunctionAdapter?)!!.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
