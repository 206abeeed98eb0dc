/*
 * Maps the current search text to a one-item Observable holding a String snapshot of it.
 */
package com.chaos.module_supper.order.ui

import io.reactivex.Observable

/**
 * 转换为Observable的函数对象
 */
internal object SearchTextToObservable : (CharSequence) -> Observable<String> {
    override fun invoke(charSequence: CharSequence): Observable<String> {
        return Observable.just(charSequence.toString())
    }
}
