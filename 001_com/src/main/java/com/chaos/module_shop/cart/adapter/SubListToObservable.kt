/*
 * Emits the given list unchanged as one Observable item, then completes.
 */
package com.chaos.module_shop.cart.adapter

import io.reactivex.Observable

object SubListToObservable : (List<Any>) -> Observable<List<Any>> {
    override fun invoke(p1: List<Any>): Observable<List<Any>> = Observable.just(p1)
}
