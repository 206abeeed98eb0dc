/*
 * Wraps a Kotlin lambda as a LiveData Observer, taking equality and the hash from the wrapped
 * function.
 */
package com.chaos.superapp.home.fragment.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 将Kotlin函数类型包装成Java接口，以便它可以在LiveData.observe中使用
internal class Function1Observer(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) = function(it)

    /**
     * Two wrappers of the same lambda compare equal, so a fresh wrapper matches one registered
     * earlier.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
