/*
 * Wraps a received list in an Observable that emits that one list and then completes.
 */
package com.chaos.superapp.home.adapter

import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

object JustObservableMapper : Lambda<Observable<List<Any>>>(1), Function1<List<Any>, Observable<List<Any>>> {
    override fun invoke(p1: List<Any>): Observable<List<Any>> {
        return Observable.just(p1)
    }

}
