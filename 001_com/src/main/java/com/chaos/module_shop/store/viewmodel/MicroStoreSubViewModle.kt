package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

/**
 * <pre>
 *     desc   : 微店 子页面
 * </pre>
 */
class MicroStoreSubViewModle(application: Application): BaseViewModel(application) {
}
