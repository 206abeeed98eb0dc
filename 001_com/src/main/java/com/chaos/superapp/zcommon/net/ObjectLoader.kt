/*
 * Lets subclasses wrap a request so its failures pass through ExceptionRetry before RxAdapter's
 * scheduler transformer is applied.
 */
package com.chaos.superapp.zcommon.net

import com.chaos.net_utils.scheduler.RxAdapter
import io.reactivex.Observable

open class ObjectLoader {

    protected fun <T> observe(observable: Observable<T>): Observable<T> {
        return observable
            .compose(RxAdapter.exceptionTransformer(ExceptionRetry()))
            .compose(RxAdapter.schedulersTransformer())
    }
}
