/*
 * Wraps a function as a LiveData Observer that receives each value, with equality based on the
 * wrapped function.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // 以包装的函数判断相等，便于按同一函数移除观察者
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same function that equals compares, so equal wrappers get equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
