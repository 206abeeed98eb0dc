/*
 * Application subclass that, after base setup, stores itself as BaseApplication.mInstance.
 */
package com.chaos.superapp.zcommon

import com.chaos.lib_common.BaseApplication

class MyApplication : BaseApplication() {
    private val TAG = "MyApplication"
    override fun onCreate() {
        super.onCreate()
        BaseApplication.mInstance = this
    }
}
