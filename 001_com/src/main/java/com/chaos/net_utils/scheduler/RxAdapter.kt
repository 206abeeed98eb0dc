package com.chaos.net_utils.scheduler

import com.chaos.net_utils.net.BaseResponse
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * The transformers every loader puts on its requests.
 */
object RxAdapter {

    /**
     * A reply whose code is not the success code becomes a [CustException] (code, message and the
     * data as JSON); failures go through [retryWhen] first (token refresh and retry), and what is
     * left is converted with [ExceptionConverter].
     */
    @JvmStatic
    @JvmOverloads
    fun <T> exceptionTransformer(
        retryWhen: Function<Observable<Throwable>, Observable<*>>,
        callBack: ExceptionConverter.ExceptionMsgCallBack? = null
    ): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { t ->
                if (t is BaseResponse<*> && !t.isSuccess) {
                    val data = if (t.data == null) "" else Gson().toJson(t.data)
                    Observable.error<T>(CustException(t.code ?: "", t.message ?: "", data))
                } else {
                    Observable.just(t)
                }
            }
                .retryWhen(retryWhen)
                .onErrorResumeNext(Function<Throwable, Observable<T>> { e ->
                    Observable.error(ExceptionConverter.convert(e, callBack))
                })
        }
    }

    /**
     * Requests run on the io scheduler and deliver on the main thread.
     */
    @JvmStatic
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
