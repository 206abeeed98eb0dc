package com.chaos.module_common_business.awl.fragments

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The request form the wallet view model is written in:
 * `this accept observable subscribe { onNext } error { onError }`. The observable is subscribed
 * by `subscribe`, its Disposable handed to the owner (the view model clears it with itself); the
 * handler given to `error` gets the failure.
 */
class AwlRxRequest<T : Any>(private val owner: Consumer<Disposable>, private val observable: Observable<T>) {
    infix fun subscribe(onNext: (T) -> Unit): AwlRxSubscription {
        val subscription = AwlRxSubscription()
        owner.accept(observable.subscribe({ onNext(it) }, { subscription.onError(it) }))
        return subscription
    }
}

class AwlRxSubscription {
    private var errorHandler: ((Throwable) -> Unit)? = null
    private var pendingError: Throwable? = null

    infix fun error(onError: (Throwable) -> Unit) {
        errorHandler = onError
        pendingError?.let {
            pendingError = null
            onError(it)
        }
    }

    internal fun onError(e: Throwable) {
        val handler = errorHandler
        if (handler != null) handler(e) else pendingError = e
    }
}

infix fun <T : Any> Consumer<Disposable>.accept(observable: Observable<T>): AwlRxRequest<T> = AwlRxRequest(this, observable)
