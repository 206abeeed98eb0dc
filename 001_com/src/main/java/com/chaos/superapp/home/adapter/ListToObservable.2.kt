package com.chaos.superapp.home.adapter

import io.reactivex.Observable

/**
 * Wraps the whole list as a single emission.
 */
internal object ListToObservable : (List<Any>) -> Observable<List<Any>> {
    override fun invoke(it: List<Any>): Observable<List<Any>> {
        return Observable.just(it)
    }

}
