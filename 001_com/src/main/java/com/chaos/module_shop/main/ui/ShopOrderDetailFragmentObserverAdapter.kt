/*
 * Wraps a plain Kotlin function as an Observer, forwarding every onChanged value to it.
 */
package com.chaos.module_shop.main.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ShopOrderDetailFragmentObserverAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality goes by the wrapped function, so two wrappers of one function count as the same
   * observer; hashCode matches this.
   */
  override fun equals(other: Any?): Boolean {
    val thisFunction = function
    val otherFunction = when {
      other is Observer<*> && other is FunctionAdapter -> other.functionDelegate
      else -> null
    }
    return thisFunction == otherFunction
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun onChanged(t: Any?) {
    return function.invoke(t)
  }
}
