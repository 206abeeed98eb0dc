/*
 * Maps each request failure to a final error. Session-ending server codes open the login page and
 * clear stored preferences, the version-update code yields its own error, and anything else is
 * passed on unchanged. No branch emits an item, so a retryWhen using this handler never
 * resubscribes the source.
 */
package com.chaos.superapp.zcommon.net

import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.Preference
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ExceptionRetry : Function<Observable<Throwable>, Observable<*>> {

    /**
     * Stored through Preference under the key "updateTime", with 0 as its default.
     */
    var updateTime: Long by Preference("updateTime", 0L)

    override fun apply(observable: Observable<Throwable>): Observable<*> {
        // The handler's steps run on the io scheduler; the logout and update observables set the
        // main thread for their own work. The handler subscribes to the failures at once: retryWhen
        // hands a failure on to it as an item, which is lost if the handler is not subscribed yet.
        return observable
            .observeOn(Schedulers.io())
            .flatMap { throwable ->
                when {
                    // Failures that are not CustException are passed on unchanged as errors.
                    throwable is CustException -> {
                        // These four codes share the logout path; for example, G1083 opens the
                        // login page, and the failure becomes a CustException with code "11".
                        when (throwable.code) {
                            ResponseCode.SERVER_CODE_G1016,
                            ResponseCode.SERVER_CODE_G1017,
                            ResponseCode.SERVER_CODE_G1083,
                            ResponseCode.SERVER_CODE_G1086,
                            -> {
                                createLogoutObservable(throwable.msg)
                            }

                            ResponseCode.SERVER_CODE_G1098 -> {//版本更新
                                createCheckUpdateObservable()
                            }

                            else ->
                                Observable.error<String>(throwable)
                        }
                    }
                    else ->
                        Observable.error<String>(throwable)
                }
            }


    }

    /**
     * Emits only a CustException with code "12", so subscribers see that in place of G1098; if the
     * emitter is already disposed, nothing is emitted.
     */
    private fun createCheckUpdateObservable(): Observable<String> {
        return Observable.create<String> { emitter ->
            try {
                if (!emitter.isDisposed) {
                    emitter.onError(CustException("12", ""))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun createLogoutObservable(msg: String?): Observable<String> {
        return Observable.create<String> { emitter ->
            try {
                if (!emitter.isDisposed) {
                    // Navigation and clearing both finish before the error is raised; if either
                    // throws, the catch sends that exception instead of the "11" error.
                    RouterUtil.navigateTo(Constans.Router.Home.F_LOGIN)
                    Preference.clearPreference()
                    emitter.onError(CustException("11", ""))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
