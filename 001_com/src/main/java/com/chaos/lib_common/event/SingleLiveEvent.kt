package com.chaos.lib_common.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value set on it to its observers once: an observer that subscribes
 * later, or is re-created after a configuration change, does not get the old value again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Infix so view models can write `event postValue (value)`; delivered on the main thread.
     */
    infix override fun postValue(value: T?) {
        super.postValue(value)
    }

    /**
     * For events without data: delivers null once.
     */
    @MainThread
    fun call() {
        value = null
    }
}
