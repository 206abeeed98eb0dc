/*
 * Emits the collected list unchanged as a single-item Observable, then completes.
 */
package com.chaos.module_shop.cart.adapter

import io.reactivex.Observable

object AddListToObservable : (List<Any>) -> Observable<List<Any>> {
    override fun invoke(list: List<Any>): Observable<List<Any>> = Observable.just(list)
}
