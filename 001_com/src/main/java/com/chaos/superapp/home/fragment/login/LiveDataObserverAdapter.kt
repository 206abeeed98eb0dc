/*
 * Wraps a one-argument function as a LiveData Observer and forwards each onChanged value to that
 * function.
 */
package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

//通过 LiveDataObserverAdapter 类来实现 Observer 接口，实例化了一个函数以方便外界调用
internal class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hashCode both use the wrapped function. So two adapters built around the same
     * function are equal and hash alike, even though they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
