package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

/**
 * <pre>
 *     desc   : 预估收益页面
 * </pre>
 */
class EstimateIncomeViewModel constructor(application: Application): BaseViewModel(application) {


}
