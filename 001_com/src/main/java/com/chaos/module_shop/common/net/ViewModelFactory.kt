/*
 * Process-wide singleton factory that builds StoreListViewModel with the Application given to the
 * first getInstance call, and rejects any other ViewModel class with IllegalArgumentException.
 */
package com.chaos.module_shop.common.net

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.chaos.module_shop.home.viewmodel.StoreListViewModel

class ViewModelFactory private constructor(
    private val mApplication: Application
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StoreListViewModel::class.java))
            return StoreListViewModel(mApplication) as T

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        @Volatile
        private var instance: ViewModelFactory? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each creating one. Arguments
         * to later calls are ignored.
         */
        fun getInstance(application: Application) =
            instance ?: synchronized(ViewModelFactory::class.java) {
                instance ?: ViewModelFactory(application).also { instance = it }
            }

        /**
         * Drops the cached instance, so the next getInstance call builds a new factory around the
         * Application passed to it.
         */
        fun destroyInstance(){
            instance = null
        }
    }
}
