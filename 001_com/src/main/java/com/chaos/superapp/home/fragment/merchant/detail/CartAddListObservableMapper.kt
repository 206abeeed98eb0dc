/*
 * Wraps the incoming list unchanged in an Observable that emits it once and completes.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import io.reactivex.Observable

internal object CartAddListObservableMapper : Function1<List<Any>, Observable<List<Any>>> {

    override fun invoke(t: List<Any>): Observable<List<Any>> {
        return Observable.just(t)
    }
}
