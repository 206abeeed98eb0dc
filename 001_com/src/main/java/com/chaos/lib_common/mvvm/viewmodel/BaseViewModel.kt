/*
 * Base AndroidViewModel that collects RxJava subscriptions and exposes one-shot UI events. Each
 * event getter builds its SingleLiveEvent on first read and stores it in a private backing field,
 * so later reads return that same instance and observers and posters share it. Subscriptions join
 * one CompositeDisposable through addToClear, the accept() extension, or by passing the view model
 * itself as a Consumer<Disposable>, and onCleared releases them all. onCleared is also tagged to
 * run on ON_DESTROY when the view model is registered as a lifecycle observer.
 */
package com.chaos.lib_common.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.net_utils.scheduler.CustException

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver,
    Consumer<Disposable> {
    private val mDisposables = CompositeDisposable()
    protected var mRouter = ARouter.getInstance()
    var tagName = ""

    private var showInitLoadViewEvent: SingleLiveEvent<Void?>? = null // 初始化数据状态加载view
    val showInitViewEvent: SingleLiveEvent<Void?>
        get() = createLiveData(showInitLoadViewEvent).also {
            showInitLoadViewEvent = it
        }

    private var showLoadingViewEvent: SingleLiveEvent<String?>? = null // 显示加载view
    val showLoadingEvent: SingleLiveEvent<String?>
        get() = createLiveData(showLoadingViewEvent).also {
            showLoadingViewEvent = it
        }

    private var showEmptyViewEvent: SingleLiveEvent<Void?>? = null // 无数据加载view被触发
    val showEmptyEvent: SingleLiveEvent<Void?>
        get() = createLiveData(showEmptyViewEvent).also {
            showEmptyViewEvent = it
        }

    private var showNetErrViewEvent: SingleLiveEvent<Void?>? = null // 加载失败view
    val showErrorEvent: SingleLiveEvent<Void?> // 重载失败view被触发
        get() = createLiveData(showNetErrViewEvent).also {
            showNetErrViewEvent = it
        }

    private var finishSelfEvent: SingleLiveEvent<Void?>? = null // 关闭自己
    val finishEvent: SingleLiveEvent<Void?>
        get() = createLiveData(finishSelfEvent).also {
            finishSelfEvent = it
        }

    private var clearStatusEvent: SingleLiveEvent<String?>? = null // 清除tab的状态view
    val clearStatusViewEvent: SingleLiveEvent<String?> // 清除view被触发
        get() = createLiveData(clearStatusEvent).also {
            clearStatusEvent = it
        }

    // RPC调用失败信息
    private var rpcErrorInfo: SingleLiveEvent<String?>? = null
    var getRpcErrorInfo: SingleLiveEvent<String?>? = null
        get() = createLiveData(rpcErrorInfo).also {
            rpcErrorInfo = it
        }

    // RPC调用失败信息, 不需要显示dialog
    private var rpcErrorInfoNoDialog: SingleLiveEvent<String?>? = null
    var getRpcErrorInfoNoDialog: SingleLiveEvent<String?>? = null
        get() = createLiveData(rpcErrorInfoNoDialog).also {
            rpcErrorInfoNoDialog = it
        }

    // RPC调用失败信息包含code码
    private var rpcErrorCode: SingleLiveEvent<CustException>? = null
    var getRpcErrorWithCode: SingleLiveEvent<CustException>? = null
        get() = createLiveData(rpcErrorCode).also {
            rpcErrorCode = it
        }

    /**
     * Returns the cached event when present, otherwise a new one; each getter writes the result
     * back, so only the first read allocates and every later read gets the same object.
     */
    protected fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
        return liveData ?: SingleLiveEvent()
    }


    /**
     * Extension form for chaining right after subscribe(...); it has the same effect as
     * addToClear(disposable) and accept().
     */
    fun Disposable.addToClear() {
        mDisposables.add(this)
    }

    /**
     * Call form of addToClear: registers [disposable] so onCleared disposes it.
     */
    @JvmName("addDisposableToClear")
    fun addToClear(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    /**
     * As a Consumer<Disposable>, the view model can be handed to RxJava operators such as
     * doOnSubscribe, which then register each new subscription here.
     */
    override fun accept(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    /**
     * `request.subscribe(...).accept()`: registers this subscription so onCleared disposes it.
     */
    @JvmName("acceptDisposable")
    fun Disposable.accept() {
        mDisposables.add(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onCleared() {
        super.onCleared()
        // clear() disposes every held subscription but leaves the container open, so later adds
        // are still accepted, and a second call on an empty container does nothing.
        mDisposables.clear()
    }
}
