/*
 * Adapts an (Any?) -> Unit function to a LiveData Observer; equals and hashCode follow the wrapped
 * function, so two wrappers around one function compare as the same observer.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverSamWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) = function.invoke(t)
}
