/*
 * Resumes the suspended checkOrder coroutine with the response or null; it must run only once, as
 * a continuation cannot be resumed twice.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.taxi.order.model.TaxiOrderCheckResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// checkOrderSuspend 中用 checkOrder 的结果恢复续体。
internal class OrderCheckResumer(private val cont: Continuation<TaxiOrderCheckResponse?>) : (TaxiOrderCheckResponse?) -> Unit {
    override fun invoke(response: TaxiOrderCheckResponse?) {
        cont.resume(response)
    }
}
