/*
 * Adapts a plain function into a LiveData Observer, forwarding every value, null included,
 * unchanged.
 */
package com.chaos.module_supper.order.ui

import androidx.lifecycle.Observer

/**
 * 函数观察器类
 */
internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    override fun onChanged(t: T?) {
        function(t)
    }
}
