/*
 * Wraps the given list, as is, in an Observable that emits it once and then completes.
 */
package com.chaos.superapp.home.adapter

import io.reactivex.Observable

object ListToObservable : Function1<List<Any?>, Observable<List<Any?>>> {
    override fun invoke(p1: List<Any?>): Observable<List<Any?>> {
        return Observable.just(p1)
    }
}
